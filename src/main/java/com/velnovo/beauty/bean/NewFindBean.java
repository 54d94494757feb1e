/*
 * Holds one page of posts in the first format, shaped like BeautyPieBean but without an author or
 * follow count.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 上面的导航条
 */
public class NewFindBean {
	public String result;
	public String count;
	public String count_total;
	public String ts;
	public String page;
	public List<BeautyPieBeanPosts> posts;
}
