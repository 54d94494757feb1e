package com.velnovo.beauty.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论内容集合
 */
public class Comments2 implements Serializable{
	/*评论id*/
	public String id;
	/*评论内容*/
	public String content;
	/*评论用户ID*/
	public String user_id;
	/*发布时间 */
	public String date;
	/*回复评论id（如果不是回复则为0）*/
	public String comment_parent;
	/*图文混排内容（如果为空可不显示）*/
	public List<Sections> section;
}
