/*
 * Carries one SNS-page post, with its own fields and its author's id, nickname, avatar and role
 * flattened into Strings. Three overloaded constructors fill different subsets, and setters cover
 * the rest. Every parameter in every constructor is a String, so the number of arguments alone
 * picks the overload. Adding or dropping one argument therefore silently switches to another
 * version and leaves different fields null. Fields have package access, so code in this package
 * can bypass the accessors.
 */
package com.velnovo.beauty.bean;

/**
 * sns页面帖子列表实体类
 */
public class SNSPosts {
	/** 文章id */
	String id;

	/** 文章题目 */
	String title;

	/** 文章发送时间 */
	String datetime;

	/** 文章浏览量 */
	String pageview;

	/** 文章评论数 */
	String comment_count;

	/** 引用父id(没引用为0) */
	String post_parent;

	/** 文章作者id */
	String authorid;

	/** 文章作者昵称 */
	String nickname;

	/** 文章作者头像 */
	String avatar;

	/** 文章作者 性别 */
	String role;

	/** 引用父标题 */
	String post_parent_title;

	/** 为帖子类型时可用，为视频、系列时为空 */
	String content;
	/**
	 * page is set only by the twelve-argument constructor or setPage; the other constructors leave
	 * it null.
	 */
	String page;

	/**
	 * Leaves all twelve fields null.
	 */
	public SNSPosts() {
	}

	/**
	 * Sets every field except role. Note that page comes before content at the end of the argument
	 * list, the reverse of their declaration order.
	 */
	public SNSPosts(String id, String title, String datetime, String pageview,
			String comment_count, String post_parent, String authorid,
			String nickname, String avatar, String post_parent_title,
			String page, String content) {
		super();
		this.id = id;
		this.title = title;
		this.datetime = datetime;
		this.pageview = pageview;
		this.comment_count = comment_count;
		this.post_parent = post_parent;
		this.authorid = authorid;
		this.nickname = nickname;
		this.avatar = avatar;
		this.post_parent_title = post_parent_title;
		this.page = page;
		this.content = content;
	}

	/**
	 * Sets nine fields and leaves role, post_parent_title, page and content null.
	 */
	public SNSPosts(String id, String title, String datetime, String pageview,
			String comment_count, String post_parent, String authorid,
			String nickname, String avatar) {
		super();
		this.id = id;
		this.title = title;
		this.datetime = datetime;
		this.pageview = pageview;
		this.comment_count = comment_count;
		this.post_parent = post_parent;
		this.authorid = authorid;
		this.nickname = nickname;
		this.avatar = avatar;
	}

	/**
	 * Differs from the nine-argument form only by role, which is taken between nickname and
	 * avatar. A caller who passes avatar in role's position still compiles and mixes up the two
	 * fields.
	 */
	public SNSPosts(String id, String title, String datetime, String pageview,
			String comment_count, String post_parent, String authorid,
			String nickname, String role, String avatar) {
		super();
		this.id = id;
		this.title = title;
		this.datetime = datetime;
		this.pageview = pageview;
		this.comment_count = comment_count;
		this.post_parent = post_parent;
		this.authorid = authorid;
		this.nickname = nickname;
		this.role = role;
		this.avatar = avatar;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getPost_parent() {
		return post_parent;
	}

	public void setPost_parent(String post_parent) {
		this.post_parent = post_parent;
	}

	public String getPost_parent_title() {
		return post_parent_title;
	}

	public void setPost_parent_title(String post_parent_title) {
		this.post_parent_title = post_parent_title;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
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

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getPageview() {
		return pageview;
	}

	public void setPageview(String pageview) {
		this.pageview = pageview;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getAuthorid() {
		return authorid;
	}

	public void setAuthorid(String authorid) {
		this.authorid = authorid;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Prints eight fields: id, title, datetime, pageview, comment_count, authorid, nickname and
	 * avatar.
	 */
	@Override
	public String toString() {
		return "SNSPosts [id=" + id + ", title=" + title + ", datetime="
				+ datetime + ", pageview=" + pageview + ", comment_count="
				+ comment_count + ", authorid=" + authorid + ", nickname="
				+ nickname + ", avatar=" + avatar + "]";
	}

}
