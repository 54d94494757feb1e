/*
 * Holds the user name filled in after a third-party login; it can only be set here.
 */
package com.velnovo.beauty.entity;

/**
 * 第三方登录后补填的用户信息
 */
public class UserInfo {
	private String userName;

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
