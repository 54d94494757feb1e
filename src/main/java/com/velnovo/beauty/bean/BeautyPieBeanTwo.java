/*
 * Holds one page of a post-list response whose entries use the second post format,
 * BeautyPieBeanPostsTwo.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 大美美丽接口所对应的bean类
 */
public class BeautyPieBeanTwo {
	public String result;
	public String count;
	public String count_total;
	public String page;
	public String ts;
	public List<BeautyPieBeanPostsTwo> posts;
	public String follow_count;//我关注的人的个数
	public NewAuthor author;
}
