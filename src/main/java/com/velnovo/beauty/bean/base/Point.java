/*
 * One points record: title, value, creation time, and a list position assigned on the client.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

/**
 * 积分记录
 */
public class Point extends BaseObservable {

    private String title;
    private int value;
    private String created_at;
    /**
     * 列表中的位置 (客户端自用)
     */
    private int position;

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The client sets this; it holds whatever index the caller assigns and raises no notification.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
