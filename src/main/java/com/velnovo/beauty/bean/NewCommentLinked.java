/*
 * Carries the same comment page as NewComment1 but in a LinkedList, which supports cheap insertion
 * and removal at either end.
 */
package com.velnovo.beauty.bean;

import java.util.LinkedList;

public class NewCommentLinked {
	public String result;
	public String count;
	public String count_total;
	public String page;
	public String ts;
//	评论部分
	public LinkedList<Comments1> comments;
}
