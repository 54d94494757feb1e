/*
 * Counts unread messages by kind, new fans, likes, notifications and replies, each an int that
 * reads zero when unset.
 */
package com.velnovo.beauty.bean;

/**
 * 各类未读消息数
 */
public class NewsCount {

    private int fans;
    private int like;
    private int notification;
    private int reply;

    public int getFans() {
        return fans;
    }

    public int getLike() {
        return like;
    }

    public int getNotification() {
        return notification;
    }

    public int getReply() {
        return reply;
    }
}
