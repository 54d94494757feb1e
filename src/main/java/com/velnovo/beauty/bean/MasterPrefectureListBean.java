/*
 * One page of users for user lists, with a flag telling whether another page can be requested.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.User;

import java.util.List;

/**
 * 用户列表 (达人专区, 关注/粉丝) 一页
 */
public class MasterPrefectureListBean {

    private List<User> users;
    private boolean has_more_pages;

    public List<User> getUsers() {
        return users;
    }

    public boolean isHas_more_pages() {
        return has_more_pages;
    }
}
