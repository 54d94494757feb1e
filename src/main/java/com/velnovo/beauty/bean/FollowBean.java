/*
 * Holds one user that the current user follows: avatar, description, id, nickname, poster, role
 * and follower count, all strings. The full constructor takes them in this order, not
 * FirstPageAuthor's, so arguments must be matched by position with care.
 */
package com.velnovo.beauty.bean;

/**
 * 我关注的人
 */
public class FollowBean {
	private String avatar;
	private String description;
	private String id;
	private String nickname;
	private String poster;
	private String role;
	private String followme_count;

	/**
	 * Leaves all fields null for filling through setters.
	 */
	public FollowBean() {
	}

	/**
	 * Avatar comes first and id third here; swapping them compiles silently because every
	 * parameter is a String.
	 */
	public FollowBean(String avatar, String description, String id, String nickname, String poster, String role, String followme_count) {
		this.avatar = avatar;
		this.description = description;
		this.id = id;
		this.nickname = nickname;
		this.poster = poster;
		this.role = role;
		this.followme_count = followme_count;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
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
