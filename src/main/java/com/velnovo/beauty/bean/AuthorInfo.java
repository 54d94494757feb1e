/*
 * Plain holder for a comment author's id, avatar and nickname, each a string with a matching
 * getter and setter.
 */
package com.velnovo.beauty.bean;

/**
 * 评论作者 (我的评论)
 */
public class AuthorInfo {
	private String id;
	private String avatar;
	private String nickname;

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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
