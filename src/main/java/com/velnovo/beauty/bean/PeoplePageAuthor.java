/*
 * Holds one author's profile as plain strings: an id, display texts, image references, a role and
 * three counts. It offers a full constructor, a no-argument constructor with setters, and a
 * toString that prints every field.
 */
package com.velnovo.beauty.bean;

public class PeoplePageAuthor {
	String id;
	String nickname;
	String description;
	String avatar;
	String role;
	String poster;
	/**
	 * All three counts are kept as strings, so callers must parse them before doing arithmetic;
	 * nothing here checks that they are numeric.
	 */
	String favorite_count;
	String follow_count;
	String followme_count;
	/**
	 * Leaves every field null until the setters fill them in.
	 */
	public PeoplePageAuthor() {
		super();
	}
	public PeoplePageAuthor(String id, String nickname,
			String description, String avatar, String role, String poster,
			String favorite_count, String follow_count, String followme_count) {
		super();
		this.id = id;
		this.nickname = nickname;
		this.description = description;
		this.avatar = avatar;
		this.role = role;
		this.poster = poster;
		this.favorite_count = favorite_count;
		this.follow_count = follow_count;
		this.followme_count = followme_count;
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
	public String getPoster() {
		return poster;
	}
	public void setPoster(String poster) {
		this.poster = poster;
	}
	public String getFavorite_count() {
		return favorite_count;
	}
	public void setFavorite_count(String favorite_count) {
		this.favorite_count = favorite_count;
	}
	public String getFollow_count() {
		return follow_count;
	}
	public void setFollow_count(String follow_count) {
		this.follow_count = follow_count;
	}
	public String getFollowme_count() {
		return followme_count;
	}
	public void setFollowme_count(String followme_count) {
		this.followme_count = followme_count;
	}
	@Override
	public String toString() {
		return "PeoplePageAuthor [id=" + id + ", nickname=" + nickname
				+ ", description=" + description + ", avatar=" + avatar
				+ ", role=" + role + ", poster=" + poster
				+ ", favorite_count=" + favorite_count + ", follow_count="
				+ follow_count + ", followme_count=" + followme_count + "]";
	}
	
}
