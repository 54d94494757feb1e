/*
 * Gathers everything a full-screen post view needs: the post's own fields, its author, video
 * quality variants, a comments page, content sections, a trial-application list and
 * recommendations. The nested types are non-static inner classes, so creating them in code needs
 * an enclosing instance.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 全屏观看Bean类
 */
public class NewPlayAllBean {
	public String result;
	public String id;
	public String tag;
	public String category;
	public String categorys;
	public String datetime;
	public String title;
	public String description;
	public String pageview;
	public String share_count;
	public String comment_count;
	public String post_parent;
	public String favorite_count;
	public String likeit_count;
	public String poster640_360;
	public String poster640_640;
	public String status;
	public String scoreprice;
	public NewAuthor author;
	public List<Video> video;
	public String page;
	public NewComment1 comments;
	public List<Sections> section;
	/**
	 * Reuses TestApplyBean, so trial applications arrive as a page of posts in the first format.
	 */
	public TestApplyBean report;//申请试用
	public List<NewRecommend> recommend;
	//视频嵌套质量，切换选择不同质量播放
	public class Video {
		public String title;
		public String poster;
		// 此处为视频地址
		public String url;
		/**
		 * width and height are Strings; parse them before using them as dimensions.
		 */
		public String width;
		public String height;
		public String subtitle; // 实时展示视频质量
		public String tip; // 描述内容
		public List<Imglist> imglist;
		public List<Product> product;

		/**
		 * Declares no fields, so its instances carry no data.
		 */
		public class Imglist {
		}

		/**
		 * Summarizes a product attached to a video variant: id, title, category and poster.
		 */
		public class Product {
			public String id;
			public String title;
			public String category;
			public String poster;
		}
	}
}
