/*
 * Holds one page of trial-application posts in the first post format, plus the paging Strings.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 申请试用的Bean类
 */
public class TestApplyBean {
	public String result;
	public String page;
	public String ts;
	public String count;
	public String count_total;
	public List<BeautyPieBeanPosts> posts;
}
