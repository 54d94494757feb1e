/*
 * One tag holding only a name; it is settable, and Post.setTags accepts a list of them.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 标签
 */
public class Tag extends BaseObservable implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
