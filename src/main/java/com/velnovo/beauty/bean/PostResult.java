/*
 * Holds the reply to publishing a post: result status, id, title, content and its mixed-content
 * sections.
 */
package com.velnovo.beauty.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子返回数据
 */
public class PostResult implements Serializable{
	public String result;
	public String id;
	public String title;
	public String content;
	public List<Sections>section;
}
