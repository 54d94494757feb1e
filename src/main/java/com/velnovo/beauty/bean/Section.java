/*
 * One segment of a post or comment body, where kind tells text from image; Serializable so it can
 * travel inside a serialized SnsItemBeautyCommentsBean.
 */
package com.velnovo.beauty.bean;

import java.io.Serializable;

/**
 * 帖子/评论的一段: kind 为 txt 或 img
 */
public class Section implements Serializable {
	private String kind;
	private String content;
	/**
	 * Width and height are strings, so callers must parse them before any size arithmetic.
	 */
	private String width;
	private String height;

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}
}
