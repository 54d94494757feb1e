/*
 * Holds one saved post: id, title, favourite count, poster and author nickname, all strings, each
 * with a getter and a setter.
 */
package com.velnovo.beauty.bean;

/**
 * 我的收藏
 */
public class MyStoreupEntity {
	private String id;
	private String title;
	/**
	 * The favourite count is a string, so arithmetic on it needs parsing.
	 */
	private String favorite_count;
	private String poster640X640;
	private String nickname;

	/**
	 * Leaves all fields null.
	 */
	public MyStoreupEntity() {
	}

	/**
	 * Arguments follow field order; all are String.
	 */
	public MyStoreupEntity(String id, String title, String favorite_count, String poster640X640, String nickname) {
		this.id = id;
		this.title = title;
		this.favorite_count = favorite_count;
		this.poster640X640 = poster640X640;
		this.nickname = nickname;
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

	public String getFavorite_count() {
		return favorite_count;
	}

	public void setFavorite_count(String favorite_count) {
		this.favorite_count = favorite_count;
	}

	public String getPoster640X640() {
		return poster640X640;
	}

	public void setPoster640X640(String poster640X640) {
		this.poster640X640 = poster640X640;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
