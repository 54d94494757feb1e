/*
 * Holds one entry of the daily makeup list: post id, title, view count, poster, author id,
 * nickname, avatar and role, plus an optional tag and tag colour, every value a string. The three
 * constructors differ only in how many trailing tag fields they fill, and setters allow any field
 * to change later.
 */
package com.velnovo.beauty.bean;

/**
 * 日常妆容列表的一条
 */
public class DailyAll {
	private String id;
	private String title;
	/**
	 * The view count is a string, so any arithmetic on it needs parsing first.
	 */
	private String pageview;
	private String poster640X360;
	private String authorId;
	private String nickname;
	private String avatar;
	private String role;
	private String tag;
	/**
	 * The tag colour is stored as given; nothing here checks its format.
	 */
	private String tagcolor;

	/**
	 * Leaves every field null for filling through setters.
	 */
	public DailyAll() {
	}

	/**
	 * Fills eight fields; tag and tagcolor stay null.
	 */
	public DailyAll(String id, String title, String pageview, String poster640X360, String authorId, String nickname, String avatar, String role) {
		this.id = id;
		this.title = title;
		this.pageview = pageview;
		this.poster640X360 = poster640X360;
		this.authorId = authorId;
		this.nickname = nickname;
		this.avatar = avatar;
		this.role = role;
	}

	/**
	 * Fills nine fields; only tagcolor stays null.
	 */
	public DailyAll(String id, String title, String pageview, String poster640X360, String authorId, String nickname, String avatar, String role, String tag) {
		this.id = id;
		this.title = title;
		this.pageview = pageview;
		this.poster640X360 = poster640X360;
		this.authorId = authorId;
		this.nickname = nickname;
		this.avatar = avatar;
		this.role = role;
		this.tag = tag;
	}

	/**
	 * Fills all ten fields; all are String, so swapped arguments still compile.
	 */
	public DailyAll(String id, String title, String pageview, String poster640X360, String authorId, String nickname, String avatar, String role, String tag, String tagcolor) {
		this.id = id;
		this.title = title;
		this.pageview = pageview;
		this.poster640X360 = poster640X360;
		this.authorId = authorId;
		this.nickname = nickname;
		this.avatar = avatar;
		this.role = role;
		this.tag = tag;
		this.tagcolor = tagcolor;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPageview() {
		return pageview;
	}

	public void setPageview(String pageview) {
		this.pageview = pageview;
	}

	public String getPoster640X360() {
		return poster640X360;
	}

	public void setPoster640X360(String poster640X360) {
		this.poster640X360 = poster640X360;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTagcolor() {
		return tagcolor;
	}

	public void setTagcolor(String tagcolor) {
		this.tagcolor = tagcolor;
	}
}
