/*
 * Holds one page of a post-list response: result, counts, page and timestamp as Strings, the posts
 * in the first post format, and an author.
 */
package com.velnovo.beauty.bean;

import java.util.List;

public class BeautyPieBean {
	public String result;
	public String count;
	public String count_total;
	public String page;
	public String ts;
	public List<BeautyPieBeanPosts> posts;
	public String follow_count;//我关注的人的个数
	public NewAuthor author;
}
