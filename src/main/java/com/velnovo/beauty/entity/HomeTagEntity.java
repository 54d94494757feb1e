/*
 * Mutable holder for a home tag: int id, slug, title and poster image, each with a getter and
 * setter. Unset strings stay null and the id stays 0.
 */
package com.velnovo.beauty.entity;

/**
 * 首页的标签
 */
public class HomeTagEntity {
	private int id;
	private String slug;
	private String title;
	private String poster;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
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
}
