/*
 * One page of the user's messages; has_more_pages tells the caller whether another page can be
 * requested.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.Message;

import java.util.List;

/**
 * 消息列表 (一页)
 */
public class UserNewsBean {

    private List<Message> messages;
    private boolean has_more_pages;

    public List<Message> getMessages() {
        return messages;
    }

    public boolean isHas_more_pages() {
        return has_more_pages;
    }
}
