/*
 * Carries an author's profile: id, nickname, description, avatar, role, poster and three counters
 * as Strings. It is filled either by the nine-argument constructor or by the empty constructor
 * followed by setters.
 */
package com.velnovo.beauty.bean;

/**
 * 作者信息的 实体类
 */
public class PeoplePageAuthorBean {

	/**
	 * Fields have package access, so classes in this package can read or change them without the
	 * accessors.
	 */
	String id;
	String nickname;
	String description;
	String avatar;
	String role;
	String poster;
	String favorite_count;
	String follow_count;
	String followme_count;

	/**
	 * Leaves all nine fields null for setter-based filling.
	 */
	public PeoplePageAuthorBean() {
	}


	/**
	 * role comes between avatar and poster here. With nine String parameters, a call that swaps
	 * two of them compiles and stores each value in the wrong field.
	 */
	public PeoplePageAuthorBean(String id, String nickname, String description,
			String avatar, String role, String poster,
			String favorite_count, String follow_count,
			String followme_count) {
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

	/**
	 * Prints all nine fields under the label PeoplePageAuthor rather than the class name, which
	 * matters when searching log output.
	 */
	@Override
	public String toString() {
		return "PeoplePageAuthor [id=" + id + ", nickname=" + nickname
				+ ", description=" + description + ", avatar=" + avatar
				+ ", role=" + role + ", poster=" + poster
				+ ", favorite_count=" + favorite_count + ", follow_count="
				+ follow_count + ", followme_count=" + followme_count + "]";
	}
	
	

}
