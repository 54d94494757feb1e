package com.velnovo.beauty.biz;

/**
 * store 表 (收藏) 的一行
 */
public class StoreInfo {
	public int _id;
	public String id;
	public String title;
}
