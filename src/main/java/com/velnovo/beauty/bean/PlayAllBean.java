/*
 * Holds one video on the video page: id, video url, tip, title, the uploader's avatar, nickname,
 * url and id, date and time, view count, poster and a position. All but the position are strings;
 * with only the default constructor, every field is null or zero until a setter runs.
 */
package com.velnovo.beauty.bean;

/**
 * 视频页的一段视频
 */
public class PlayAllBean {
	private String id;
	private String url;
	private String tip;
	private String title;
	private String avatar;
	private String nikeName;
	private String userUrl;
	private String userId;
	private String datatime;
	private String pageview;
	private String poster;
	/**
	 * The position is an int, so it reads zero until set; nothing here checks its range.
	 */
	private int position;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNikeName() {
		return nikeName;
	}

	public void setNikeName(String nikeName) {
		this.nikeName = nikeName;
	}

	/**
	 * userUrl has a setter but no getter, so other classes cannot read it through this type.
	 */
	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDatatime() {
		return datatime;
	}

	public void setDatatime(String datatime) {
		this.datatime = datatime;
	}

	public String getPageview() {
		return pageview;
	}

	public void setPageview(String pageview) {
		this.pageview = pageview;
	}

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
