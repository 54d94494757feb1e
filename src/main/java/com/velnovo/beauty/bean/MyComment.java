/*
 * Holds one comment for comment and message lists: its id, date and text, the post it belongs to
 * with that post's title and poster, the author's id, nickname and avatar, and the parent
 * comment's author. All ten values are strings, set either by the ten-argument constructor or one
 * setter each.
 */
package com.velnovo.beauty.bean;

/**
 * 评论 (评论列表 / 我的消息)
 */
public class MyComment {
	private String id;
	/**
	 * The date is kept as a string; nothing here parses it.
	 */
	private String date;
	private String content;
	private String postid;
	private String post_title;
	private String authorId;
	private String authorNickname;
	private String authorAvatar;
	/**
	 * The parent author is a single string, not an AuthorInfo.
	 */
	private String parent_author;
	private String post_poster640X640;

	/**
	 * Leaves all fields null for filling through setters.
	 */
	public MyComment() {
	}

	/**
	 * Arguments follow field order; all are String, so a swapped pair still compiles.
	 */
	public MyComment(String id, String date, String content, String postid, String post_title, String authorId, String authorNickname, String authorAvatar, String parent_author, String post_poster640X640) {
		this.id = id;
		this.date = date;
		this.content = content;
		this.postid = postid;
		this.post_title = post_title;
		this.authorId = authorId;
		this.authorNickname = authorNickname;
		this.authorAvatar = authorAvatar;
		this.parent_author = parent_author;
		this.post_poster640X640 = post_poster640X640;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPostid() {
		return postid;
	}

	public void setPostid(String postid) {
		this.postid = postid;
	}

	public String getPost_title() {
		return post_title;
	}

	public void setPost_title(String post_title) {
		this.post_title = post_title;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getAuthorNickname() {
		return authorNickname;
	}

	public void setAuthorNickname(String authorNickname) {
		this.authorNickname = authorNickname;
	}

	public String getAuthorAvatar() {
		return authorAvatar;
	}

	public void setAuthorAvatar(String authorAvatar) {
		this.authorAvatar = authorAvatar;
	}

	public String getParent_author() {
		return parent_author;
	}

	public void setParent_author(String parent_author) {
		this.parent_author = parent_author;
	}

	public String getPost_poster640X640() {
		return post_poster640X640;
	}

	public void setPost_poster640X640(String post_poster640X640) {
		this.post_poster640X640 = post_poster640X640;
	}
}
