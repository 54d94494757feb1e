/*
 * Search settings for the discover page: placeholder text and a list of hot keywords, both
 * read-only.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.util.List;

/**
 * 发现页的搜索: 默认文字和热门关键词
 */
public class Search extends BaseObservable {

    private String default_text;
    private List<String> hot_keywords;

    public String getDefault_text() {
        return default_text;
    }

    public List<String> getHot_keywords() {
        return hot_keywords;
    }
}
