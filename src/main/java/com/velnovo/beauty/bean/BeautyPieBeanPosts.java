/*
 * Describes one post entry with its counters, tags, poster images at several sizes, mixed-content
 * sections and author. Counts, times and prices are Strings that callers must parse themselves.
 */
package com.velnovo.beauty.bean;

import java.io.Serializable;
import java.util.List;

public class BeautyPieBeanPosts implements Serializable{
	public String id;
	public String category;
	public String tag;
	//商品个数
	public String count;
	public String datetime;
	public String title;
	public String pageview;
	public String comment_count;
	//关注数量
	public String likeit_count;
	public String pageid;
	public String tags;
	public String status;
	public String post_parent;
	public String applycount;
	public String scoreprice;
	public String postflag;
	public String duration;
	public List<Sections> section;
	public String content;
	public List<TagListBean> taglist;
	/**
	 * Image addresses arrive as a plain array, unlike the List used for the other collections
	 * here.
	 */
	public String[] image;
	public String categorys;
	public NewAuthor author;
	public String poster;
	public String poster640_360;
	public String poster640_640;
	public String reportid;
	public String page;
}
