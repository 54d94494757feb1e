/*
 * Callback contract reporting sign-in and sign-up results, each returning a boolean.
 */
package com.velnovo.beauty.adapter;

import com.velnovo.beauty.entity.UserInfo;

import java.util.HashMap;

/**
 * 登录回调的监听器
 * */
public interface OnLoginListener {
	boolean onSignin(String name, HashMap<String, Object> data);

	boolean onSignUp(UserInfo userInfo);

}
