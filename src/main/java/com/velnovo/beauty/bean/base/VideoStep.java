/*
 * Describes one step of a video: a title, the second at which it starts, and its products.
 * lastItem is the only field with a setter, so it is the only value a caller changes after the
 * object is filled.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 视频的步骤
 */
public class VideoStep extends BaseObservable implements Serializable {

    private String title;
    /**
     * 步骤开始的时间 (秒)
     */
    private int start_time;
    private List<Product> products;
    /**
     * 是否列表最后一项 (客户端自用, 不来自接口)
     */
    private boolean lastItem;

    public String getTitle() {
        return title;
    }

    public int getStart_time() {
        return start_time;
    }

    public List<Product> getProducts() {
        return products;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    /**
     * The flag stays false until a caller marks the step. Nothing here clears it on the other
     * steps.
     */
    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }
}
