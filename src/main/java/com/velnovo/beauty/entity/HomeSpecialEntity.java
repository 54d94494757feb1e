/*
 * Mutable holder for a home special topic: int id, title, poster image and a tag string, each with
 * a getter and setter. Unset strings stay null.
 */
package com.velnovo.beauty.entity;

/**
 * 首页的专题
 */
public class HomeSpecialEntity {
	private int id;
	private String title;
	private String poster;
	private String tag;

	public int getId() {
		return id;
	}

	public void setId(int id) {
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

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
