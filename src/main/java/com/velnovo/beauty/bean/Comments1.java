/*
 * Describes one comment together with its post's id, title and posters, optional mixed-content
 * sections, its own author and the author it replies to.
 */
package com.velnovo.beauty.bean;

import java.io.Serializable;
import java.util.List;

public class Comments1 implements Serializable{
//	评论id
	public String id;
//	评论日期
	public String date;
//	评论文字内容
	public String content;
//	回复id
	public String parent;
//	回复评论的作者
	public NewAuthor parent_author;
//	评论所属帖子id
	public String post_id;
//	评论所属帖子标题
	public String post_title;
//	视频封面图
	public String post_poster;
	/**
	 * The poster variants follow the same 640_360 and 640_640 naming used by the post beans.
	 */
	public String post_poster640_360;
	public String post_poster640_640;
//	图文混排内容
	public List<Sections> section;
//	评论作者
	public NewAuthor author;
	public String pageid;
	public String page;
}
