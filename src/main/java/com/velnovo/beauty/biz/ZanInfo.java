package com.velnovo.beauty.biz;

/**
 * zan1 表 (点过赞的帖子) 的一行
 */
public class ZanInfo {
	public int _id;
	public String id;
	public String title;
}
