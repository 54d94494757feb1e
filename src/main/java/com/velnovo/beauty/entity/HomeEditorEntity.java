/*
 * Holds one image URL for a home editor pick, with both a getter and a setter.
 */
package com.velnovo.beauty.entity;

/**
 * 首页的小编推荐
 */
public class HomeEditorEntity {
	private String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
