/*
 * Holds one page of score records, each made of a key, a score and a datetime, alongside the usual
 * paging Strings.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 我的金额信息的 Bean类
 */
public class MyScoreInfoBean {
	public String result;
	public String count;
	public String count_total;
	public String page;
	public String ts;

	public List<MyScoreInfoItemBean> posts;

	/**
	 * Non-static inner class: an instance created in code needs an enclosing MyScoreInfoBean.
	 */
	public class MyScoreInfoItemBean {
		public String key;
		public String score;
		public String datetime;
	}
}
