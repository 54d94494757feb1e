/*
 * Holds one post shown on a user's home page: id, title, poster, date and time, category, view and
 * comment counts, image, content, and a parent post's id and title. All eleven values are strings,
 * set either by the eleven-argument constructor or one setter each.
 */
package com.velnovo.beauty.bean;

/**
 * 个人主页的帖子
 */
public class PeoplePagePosts {
	private String id;
	private String title;
	private String poster;
	private String datetime;
	private String category;
	private String pageview;
	/**
	 * The comment count is a string, so arithmetic on it needs parsing.
	 */
	private String comment_count;
	private String image;
	private String post_parent_title;
	private String content;
	private String post_parent;

	/**
	 * Leaves all fields null for filling through setters.
	 */
	public PeoplePagePosts() {
	}

	/**
	 * Parameters follow field order; all are String, so a misplaced argument compiles without
	 * error.
	 */
	public PeoplePagePosts(String id, String title, String poster, String datetime, String category, String pageview, String comment_count, String image, String post_parent_title, String content, String post_parent) {
		this.id = id;
		this.title = title;
		this.poster = poster;
		this.datetime = datetime;
		this.category = category;
		this.pageview = pageview;
		this.comment_count = comment_count;
		this.image = image;
		this.post_parent_title = post_parent_title;
		this.content = content;
		this.post_parent = post_parent;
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

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getPost_parent_title() {
		return post_parent_title;
	}

	public void setPost_parent_title(String post_parent_title) {
		this.post_parent_title = post_parent_title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPost_parent() {
		return post_parent;
	}

	public void setPost_parent(String post_parent) {
		this.post_parent = post_parent;
	}
}
