/*
 * Holds one skin-test result item in one of two shapes: a recommended post (id, title, page views,
 * poster) or a description with an avatar.
 */
package com.velnovo.beauty.bean;

/**
 * 测试结果: 推荐的帖子, 或结果说明 (desc, avatar)
 */
public class ResultTest {
	private String id;
	private String title;
	private String pageview;
	private String poster640X360;
	private String desc;
	private String avatar;

	/**
	 * Post shape: desc and avatar stay null.
	 */
	public ResultTest(String id, String title, String pageview, String poster640X360) {
		this.id = id;
		this.title = title;
		this.pageview = pageview;
		this.poster640X360 = poster640X360;
	}

	/**
	 * Description shape: id, title, pageview and poster640X360 stay null, so callers must know
	 * which constructor was used.
	 */
	public ResultTest(String desc, String avatar) {
		this.desc = desc;
		this.avatar = avatar;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPageview() {
		return pageview;
	}

	public String getPoster640X360() {
		return poster640X360;
	}

	public String getDesc() {
		return desc;
	}

	public String getAvatar() {
		return avatar;
	}
}
