/*
 * Describes one recommended item: id, category, title, content, poster, tag and target page, all
 * as Strings.
 */
package com.velnovo.beauty.bean;

/**
 * 视频推荐
 */
public class NewRecommend {
	public String id;
	public String category;
	public String title;
	public String content;
	public String poster;
	public String tag;
	public String page;
}
