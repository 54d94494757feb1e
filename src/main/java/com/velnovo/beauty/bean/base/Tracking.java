/*
 * One tracking record of a shipment: description text and time, both kept as strings.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 物流跟踪记录
 */
public class Tracking extends BaseObservable implements Serializable {

    private String text;
    private String time;

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
