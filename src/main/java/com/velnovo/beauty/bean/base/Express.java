/*
 * Shipping information for an order: a tracking number and a list of Tracking records, which are
 * Serializable as Express is.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 订单的物流信息
 */
public class Express extends BaseObservable implements Serializable {

    private String express_no;
    private List<Tracking> tracking;

    public String getExpress_no() {
        return express_no;
    }

    public List<Tracking> getTracking() {
        return tracking;
    }
}
