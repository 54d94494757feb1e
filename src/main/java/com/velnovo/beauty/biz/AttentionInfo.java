package com.velnovo.beauty.biz;

/**
 * attention 表 (关注的人) 的一行
 */
public class AttentionInfo {
	public int _id;
	public String id;
	public String name;
}
