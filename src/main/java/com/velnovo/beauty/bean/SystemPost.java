/*
 * Describes one system-message post with its counters, tag, category, poster variants, content,
 * parent post and author. Every value except author is a String, and categorys and poster may be
 * empty.
 */
package com.velnovo.beauty.bean;

public class SystemPost {
	public String id;
	public String title;
	public String page;
	public String datetime;
	public String pageid;
	public String pageview;
	public String likeit_count;
	public String tag;
	public String category;
	// 可为空
	public String categorys;
	// 可为空
	public String poster;
	public String poster640_360;
	public String poster640_640;
	public String content;
	public String post_parent;
	public NewAuthor author;
	public String comment_count;
}
