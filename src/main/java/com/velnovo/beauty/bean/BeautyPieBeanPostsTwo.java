/*
 * Holds a post entry in the second list format, which adds categorylist and lets entries be
 * compared by id alone.
 */
package com.velnovo.beauty.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 人气美丽
 */
public class BeautyPieBeanPostsTwo implements Serializable{
	public String id;
	public String category;
	public String tag;
	public String count;
	public String datetime;
	public String title;
	public String pageview;
	public String comment_count;
	public String likeit_count;
	public String pageid;
	public String status;
	public String post_parent;
	public String postflag;
	public String duration;
	public List<TagListBean> categorylist ;
	public List<Sections> section;
	public String content;
	public List<TagListBean> taglist;
	public NewAuthor author;
	public String categorys;
	public String[] image;
	public String poster;
	public String poster640_360;
	public String poster640_640;
	public String tags;
	public String scoreprice;
	public String page;
	
	/**
	 * Two entries are equal when their ids are the same reference, including both null, or equal
	 * Strings. For example, ids "42" and "42" built separately match, while null and "42" do not.
	 * Every other field is ignored.
	 */
	@Override
	public boolean equals(Object o) {
		BeautyPieBeanPostsTwo bean = (BeautyPieBeanPostsTwo) o;
		return bean.id==id || (bean.id != null && bean.id.equals(id));
	}
}
