/*
 * Holds one image URL for a home author entry. It can be set but has no getter.
 */
package com.velnovo.beauty.entity;

/**
 * 首页的作者推荐
 */
public class HomeAuthorEntity {
	private String imgurl;

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
}
