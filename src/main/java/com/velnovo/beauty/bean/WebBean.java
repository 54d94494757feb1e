/*
 * Describes a page to open: page selects the kind, title is the heading, and content holds the URL
 * when page is web. All three are given at construction, and setters allow changing them later.
 */
package com.velnovo.beauty.bean;

/**
 * 打开网页用: page 为 web 时 content 是网址
 */
public class WebBean {
	private String page;
	private String title;
	private String content;

	public WebBean(String page, String title, String content) {
		this.page = page;
		this.title = title;
		this.content = content;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
