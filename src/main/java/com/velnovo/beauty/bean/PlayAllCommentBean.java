/*
 * Holds one comment shown on a video page: its id and text, the commenting user's id, nickname and
 * avatar, and the title and numeric id of the post it belongs to. Each field is a plain private
 * value with a matching getter and setter, and nothing is validated or derived.
 */
package com.velnovo.beauty.bean;

/**
 * 视频页的评论
 */
public class PlayAllCommentBean {
	private String id;
	private String avatar;
	private String content;
	private String userId;
	private String nickname;
	private String post_title;
	/**
	 * Unlike the String ids above, this is an int, so an unset value reads as 0.
	 */
	private int videoId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPost_title() {
		return post_title;
	}

	public void setPost_title(String post_title) {
		this.post_title = post_title;
	}

	public int getVideoId() {
		return videoId;
	}

	public void setVideoId(int videoId) {
		this.videoId = videoId;
	}
}
