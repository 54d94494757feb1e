/*
 * Holds one special topic: id, title, content, poster, date-time and tag, all strings. The
 * no-argument constructor leaves every field null for later setters or reflection. The
 * six-argument constructor fills them all at once in the declared order.
 */
package com.velnovo.beauty.bean;

/**
 * 专题
 */
public class Special {
	private String id;
	private String title;
	private String content;
	private String poster;
	private String datetime;
	private String tag;

	public Special() {
	}

	/**
	 * All arguments are positional Strings, so swapping two of them compiles without error and
	 * silently misassigns fields.
	 */
	public Special(String id, String title, String content, String poster, String datetime, String tag) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.poster = poster;
		this.datetime = datetime;
		this.tag = tag;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
