/*
 * Pairs a tag id with its title; the post beans use it for taglist and categorylist.
 */
package com.velnovo.beauty.bean;

public class TagListBean {
	public String id;
	public String title;
}
