/*
 * One message entry: text, time, the other user involved, and one of the user's own posts. It
 * extends BaseObservable but has no setters.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

/**
 * 消息 (通知, 新粉丝, 赞, 回复)
 */
public class Message extends BaseObservable {

    private String content;
    private String created_at;
    private User other_user;
    private Post my_post;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getOther_user() {
        return other_user;
    }

    public Post getMy_post() {
        return my_post;
    }
}
