package com.velnovo.beauty.biz;

/**
 * info 表 (美妆盒里的产品) 的一行
 */
public class DetailInfo {
	public int _id;
	public String id;
	public String title;
	public String category_name;
}
