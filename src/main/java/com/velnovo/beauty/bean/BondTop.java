/*
 * Carries the home page's pull-up summary: a title, content, a total count, a comment count and a
 * view count, all as Strings set through the constructor or setters.
 */
package com.velnovo.beauty.bean;

/**
 * 首页的 上拉动态  实体类
 */
public class BondTop {
	String bondtitle;
	String content;
	String count_total;
	String comment_count;
	String pageview;

	/**
	 * Leaves all five fields null for setter-based filling.
	 */
	public BondTop() {
	}

	/**
	 * All five parameters are Strings, so argument order alone decides which field receives which
	 * value.
	 */
	public BondTop(String bondtitle, String content, String count_total,
			String comment_count, String pageview) {
		super();
		this.bondtitle = bondtitle;
		this.content = content;
		this.count_total = count_total;
		this.comment_count = comment_count;
		this.pageview = pageview;
	}

	public String getBondtitle() {
		return bondtitle;
	}

	public void setBondtitle(String bondtitle) {
		this.bondtitle = bondtitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCount_total() {
		return count_total;
	}

	public void setCount_total(String count_total) {
		this.count_total = count_total;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getPageview() {
		return pageview;
	}

	public void setPageview(String pageview) {
		this.pageview = pageview;
	}

	/**
	 * Prints four fields: bondtitle, content, comment_count and pageview.
	 */
	@Override
	public String toString() {
		return "BondTop [bondtitle=" + bondtitle + ", content=" + content
				+ ", comment_count=" + comment_count + ", pageview=" + pageview
				+ "]";
	}

}
