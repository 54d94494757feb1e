/*
 * Holds one page of system messages as SystemPost entries; unlike the other page beans it has no
 * ts field.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 系统消息的 Bean 类
 */
public class SystemMessage {
	public String result;
	public String count;
	public String count_total;
	public String page;
	public List<SystemPost> posts;
}
