/*
 * Holds the reply to publishing a comment: a result status, the post id and the stored comment as
 * a Comments2.
 */
package com.velnovo.beauty.bean;

import java.io.Serializable;

/**
 * 发布评论返回数据解析
 */
public class CommentResult implements Serializable{
	public String result;
//	本次评论的视频ID
	public String post_id;
//	本次评论内容
	public Comments2 comment;
}
