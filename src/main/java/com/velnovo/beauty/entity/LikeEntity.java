/*
 * Stores the like count and status string from a like result. Both can be set, but neither has a
 * getter.
 */
package com.velnovo.beauty.entity;

/**
 * 点赞结果
 */
public class LikeEntity {
	private int likes;
	private String statu;

	public void setLikes(int likes) {
		this.likes = likes;
	}

	public void setStatu(String statu) {
		this.statu = statu;
	}
}
