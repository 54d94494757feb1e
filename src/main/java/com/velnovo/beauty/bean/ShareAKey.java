/*
 * Holds one-tap share content from a web page: title, description, link and image, plus a return
 * URL and title. Only getters exist, so fields are set by reflection.
 */
package com.velnovo.beauty.bean;

/**
 * 网页里一键分享的内容
 */
public class ShareAKey {
	private String title;
	private String desc;
	private String link;
	private String imgUrl;
	private String returnUrl;
	private String returnTitle;

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getLink() {
		return link;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public String getReturnTitle() {
		return returnTitle;
	}
}
