/*
 * Holds one home-page video entry in private fields that are reached only through getters and
 * setters. An entry can be built complete, built partially from incomplete parsed data, or built
 * empty and then filled by setters. Any field a constructor does not set stays null, and its
 * getter returns null.
 */
package com.velnovo.beauty.bean;

/**
 * 首页上面的视频
 */
public class FirstPagePosts {
//	ID唯一对象识别号
	private String id;
	private String title;
	private String datetime;
	private String pageview;
	private String comment_count;
	private String likeit_count;
	private String poster360;
	private String poster640;
	private String poster;
	private String tagcolor;
	private String tag;  //标记显示
	
	/**
	 * Leaves all eleven fields null.
	 */
	public FirstPagePosts(){
	}

	/**
	 * tag comes before tagcolor at the end of this list, the reverse of their declaration order.
	 * Because all eleven parameters are Strings, a swapped call compiles and stores each value in
	 * the other field.
	 */
	public FirstPagePosts(String id, String title, String datetime,
			String pageview, String comment_count, String likeit_count,
			String poster360, String poster640, String poster, String tag,String tagcolor) {
		super();
		this.id = id;
		this.title = title;
		this.datetime = datetime;
		this.pageview = pageview;
		this.comment_count = comment_count;
		this.likeit_count = likeit_count;
		this.poster360 = poster360;
		this.poster640 = poster640;
		this.poster = poster;
		this.tag = tag;  //标记显示
		this.tagcolor = tagcolor;
	}

	//	数据解析不完整的数据
	public FirstPagePosts(String id, String title, String pageview,
			String poster360,String tag,String tagcolor) {
		super();
		// Only six fields are set here. datetime, comment_count, likeit_count, poster640 and
		// poster stay null, so code reading them from such an entry must handle null.
		this.id = id;
		this.title = title;
		this.pageview = pageview;
		this.poster360 = poster360;
		this.tag = tag;  //标记显示
		this.tagcolor = tagcolor;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getPageview() {
		return pageview;
	}

	public void setPageview(String pageview) {
		this.pageview = pageview;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getLikeit_count() {
		return likeit_count;
	}

	public void setLikeit_count(String likeit_count) {
		this.likeit_count = likeit_count;
	}

	public String getPoster360() {
		return poster360;
	}

	public void setPoster360(String poster360) {
		this.poster360 = poster360;
	}

	public String getPoster640() {
		return poster640;
	}

	public void setPoster640(String poster640) {
		this.poster640 = poster640;
	}

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTagcolor() {
		return tagcolor;
	}

	public void setTagcolor(String tagcolor) {
		this.tagcolor = tagcolor;
	}
}
