/*
 * Holds a trial's detail: id, status, title, poster, content sections and a comment page that
 * serves as the list of applications.
 */
package com.velnovo.beauty.bean;

import java.util.List;

public class TestInfoBeanPost {
	public String id;
	public String status;
	public String title;
	public String poster;
	public List<Sections> section;
	public NewComment1 comments;// 申请列表代表评论列表
}
