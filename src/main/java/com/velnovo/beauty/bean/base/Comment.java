/*
 * One comment with id, text, timestamps, author and image segments. It is Serializable, so User
 * and Section must stay Serializable as well.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 评论
 */
public class Comment extends BaseObservable implements Serializable {

    private int id;
    private String content;
    private String created_at;
    private String updated_at;
    private User author;
    /**
     * This is base.Section (image plus description), not bean.Section, because both classes share
     * the simple name.
     */
    private List<Section> sections;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getAuthor() {
        return author;
    }

    public List<Section> getSections() {
        return sections;
    }
}
