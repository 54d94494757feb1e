package com.velnovo.beauty.bean;

/**
 * 手机接口 获得Top数据
 */
public class FirstTop {
//	类型，可为url|post
	public String category;
//	广告标题内容
	public String title;
//	广告内容
	public String content;
	/**
	 * All fields are Strings. category decides whether page can be used.
	 */
	public String id;
//	广告图
	public String poster;
//	小标签，可为空
	public String tag;
//	跳转页面，仅当category为post时可用
	public String page;
}
