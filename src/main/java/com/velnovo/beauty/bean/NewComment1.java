/*
 * Holds one page of comments, each a Comments1, with result, counts, page and timestamp kept as
 * Strings.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 软件主界面 底部表情评论的 Bean 类
 */
public class NewComment1 {
	public String result;
	public String count;
	public String count_total;
	public String page;
	public String ts;
	public List<Comments1> comments;
}
