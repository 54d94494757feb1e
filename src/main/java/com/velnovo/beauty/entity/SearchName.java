/*
 * One search history entry. _id has a getter but no setter, so only name can be changed through
 * this class, and _id reads 0 unless filled another way.
 */
package com.velnovo.beauty.entity;

/**
 * 搜索历史的一条
 */
public class SearchName {
	private int _id;
	private String name;

	public int get_id() {
		return _id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
