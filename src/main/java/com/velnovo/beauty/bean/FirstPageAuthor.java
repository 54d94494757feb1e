/*
 * Holds an author shown on the first page: author id, nickname, link url, description, avatar,
 * role and follower count, all strings. The two constructors differ only in whether the follower
 * count is filled, and every field also has a setter.
 */
package com.velnovo.beauty.bean;

/**
 * 小Q/达人
 */
public class FirstPageAuthor {
	private String authorId;
	private String nickname;
	private String url;
	private String description;
	private String avatar;
	private String role;
	/**
	 * The follower count is a string, and stays null when the six-argument constructor is used.
	 */
	private String followme_count;

	/**
	 * Leaves every field null for filling through setters.
	 */
	public FirstPageAuthor() {
	}

	/**
	 * Fills six fields in field order, leaving followme_count null.
	 */
	public FirstPageAuthor(String authorId, String nickname, String url, String description, String avatar, String role) {
		this.authorId = authorId;
		this.nickname = nickname;
		this.url = url;
		this.description = description;
		this.avatar = avatar;
		this.role = role;
	}

	/**
	 * Fills all seven fields; all are String, so a misplaced argument still compiles.
	 */
	public FirstPageAuthor(String authorId, String nickname, String url, String description, String avatar, String role, String followme_count) {
		this.authorId = authorId;
		this.nickname = nickname;
		this.url = url;
		this.description = description;
		this.avatar = avatar;
		this.role = role;
		this.followme_count = followme_count;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getFollowme_count() {
		return followme_count;
	}

	public void setFollowme_count(String followme_count) {
		this.followme_count = followme_count;
	}
}
