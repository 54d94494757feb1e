/*
 * One image segment of a post or comment: URL, description and size. Unlike bean.Section, sizes
 * are ints, and unset sizes read as 0.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 帖子/评论的一段: 图片和描述
 */
public class Section extends BaseObservable implements Serializable {

    private String image_url;
    private String description;
    private int image_width;
    private int image_height;

    public String getImage_url() {
        return image_url;
    }

    public String getDescription() {
        return description;
    }

    public int getImage_width() {
        return image_width;
    }

    public int getImage_height() {
        return image_height;
    }
}
