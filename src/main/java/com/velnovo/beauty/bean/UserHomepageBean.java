/*
 * Wraps the User shown on a homepage; getUser returns null until the field is set.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.User;

/**
 * 用户主页
 */
public class UserHomepageBean {

    private User user;

    public User getUser() {
        return user;
    }
}
