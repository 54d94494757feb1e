/*
 * One product with id, title, category, and whether it is already in the user's makeup box.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 产品 (视频里用到的产品, 化妆盒里的产品)
 */
public class Product extends BaseObservable implements Serializable {

    private int id;
    private String title;
    private Category category;
    /**
     * 是否已加入化妆盒
     */
    private boolean has_favorited;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isHas_favorited() {
        return has_favorited;
    }

    /**
     * Only stores the flag, with no binding notification.
     */
    public void setHas_favorited(boolean has_favorited) {
        this.has_favorited = has_favorited;
    }
}
