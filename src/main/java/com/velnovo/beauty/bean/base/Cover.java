/*
 * A cover image holding just an image URL; Banner, Goods and Post each hold one.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 封面图
 */
public class Cover extends BaseObservable implements Serializable {

    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
