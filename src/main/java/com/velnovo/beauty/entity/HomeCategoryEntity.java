/*
 * Mutable holder for a home category's int id, title and slug, each with a getter and setter. The
 * id reads 0 until set.
 */
package com.velnovo.beauty.entity;

/**
 * 首页的分类
 */
public class HomeCategoryEntity {
	private int id;
	private String title;
	private String slug;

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

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}
}
