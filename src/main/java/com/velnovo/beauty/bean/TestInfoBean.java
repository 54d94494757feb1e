/*
 * Wraps a single trial-application detail post together with the result status and timestamp.
 */
package com.velnovo.beauty.bean;

/**
 * 申请试用详情
 */
public class TestInfoBean {
	public String result;
	public String ts;
	public TestInfoBeanPost post;
}
