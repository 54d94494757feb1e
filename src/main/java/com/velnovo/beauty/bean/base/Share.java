/*
 * One entry in the share panel: an int image value and a name; unlike most beans here, both fields
 * have setters.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

/**
 * 分享面板的一项: 图标和名称
 */
public class Share extends BaseObservable {

    private int image;
    private String name;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
