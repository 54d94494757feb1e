/*
 * Holds the first home page in the second post format: top items, a page of BeautyPieBeanPostsTwo
 * and paging fields kept as Strings.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 手机URL 获取第一页的 数据
 */
public class FirstBeanTwo {
	public String result;
	public List<FirstTop> top;
	public List<BeautyPieBeanPostsTwo> posts;
	public String vercode;
	public String count;
	public String count_total;//使用为int
//	当前页码
	public String page;
//	返回数据的时间戳（使用为int）
	public String ts;
}
