/*
 * Holds one home-page response: a status string, three integer counters (count_total, count,
 * pages), the special, category and post lists, and one editor and one author object. Every member
 * is a plain field with an unchecked getter and setter. The list getters return the stored list
 * itself, so a caller that edits the returned list changes this object's contents.
 */
package com.velnovo.beauty.entity;

import java.util.ArrayList;

public class HomeEntity{
	private String status;
	private int count_total;
	private int count;
	private int pages;

	public String getStatus() {
		return status;
	}
	public int getCount_total() {
		return count_total;
	}
	public void setCount_total(int count_total) {
		this.count_total = count_total;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getPages() {
		return pages;
	}
	public void setPages(int pages) {
		this.pages = pages;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Until a setter is called these stay null, so readers must handle null as well as an empty
	 * list.
	 */
	private ArrayList<HomeSpecialEntity> specials;
	private ArrayList<HomeCategoryEntity> categorys;
	private ArrayList<HomePostsEntity> posts;
	private HomeEditorEntity editor;
	private HomeAuthorEntity author;
	public ArrayList<HomeSpecialEntity> getSpecials() {
		return specials;
	}
	public void setSpecials(ArrayList<HomeSpecialEntity> specials) {
		this.specials = specials;
	}
	public ArrayList<HomeCategoryEntity> getCategorys() {
		return categorys;
	}
	public void setCategorys(ArrayList<HomeCategoryEntity> categorys) {
		this.categorys = categorys;
	}
	public ArrayList<HomePostsEntity> getPosts() {
		return posts;
	}
	public void setPosts(ArrayList<HomePostsEntity> posts) {
		this.posts = posts;
	}
	public HomeEditorEntity getEditor() {
		return editor;
	}
	public void setEditor(HomeEditorEntity editor) {
		this.editor = editor;
	}
	public HomeAuthorEntity getAuthor() {
		return author;
	}
	public void setAuthor(HomeAuthorEntity author) {
		this.author = author;
	}
	
	
	
}
