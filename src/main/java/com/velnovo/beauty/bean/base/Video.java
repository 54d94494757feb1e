/*
 * Holds one video as the API returns it: play URL, cover image, length in seconds, its steps and
 * products, and an optional red packet. Only getters are shown, so nothing in this class sets the
 * fields.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 视频
 */
public class Video extends BaseObservable implements Serializable {

    private String video_url;
    private String image_url;
    /**
     * 时长 (秒)
     */
    private int duration;
    private List<VideoStep> steps;
    private List<Product> products;
    private RedbagBean redbag;

    public String getVideo_url() {
        return video_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getDuration() {
        return duration;
    }

    public List<VideoStep> getSteps() {
        return steps;
    }

    public List<Product> getProducts() {
        return products;
    }

    public RedbagBean getRedbag() {
        return redbag;
    }

    /**
     * 视频红包, amount 为红包的最大金额
     */
    public static class RedbagBean implements Serializable {

        /**
         * The amount is kept as the raw string, and nothing here parses it into a number.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
