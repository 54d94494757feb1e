/*
 * A product category holding only an icon URL; Serializable so that a Product holding it can be
 * serialized.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 产品分类
 */
public class Category extends BaseObservable implements Serializable {

    private String icon_url;

    public String getIcon_url() {
        return icon_url;
    }
}
