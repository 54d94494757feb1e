package com.velnovo.beauty.bean;

import java.io.Serializable;

/**
 * 页面的作者源对象
 */
public class NewAuthor implements Serializable{
//	作者ID
	public String id;
//	性别role
	public String role; 
//	作者名称
	public String name;
//	作者Nickname
	public String nickname;
//	作者个人头像地址
	public String avatar;
	/**
	 * Counts such as favorite_count and score are Strings. Parse them before comparing or adding.
	 */
	public String favorite_count;
//	可以查看我关注了多少人
	public String follow_count;
//	可以查看多少人关注我
	public String followme_count;
//	可以查看认证资格和简介
	public String description;
//	可以查看认证资格和标签
	public String nice;
//	当前视频封面图(可能为空)
	public String poster;
	public String score;
//	作者个人主页地址
	public String url;
//	作者的邮箱地址
	public String email;
//	当前作者所有者级别
	public String rank;
//	所在地址(可能为空)
	public String address;
//	作者个人设置背景图(可能为空)
	public String background;
}
