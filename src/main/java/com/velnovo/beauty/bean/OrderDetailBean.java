/*
 * Wraps one order for the detail page; it extends BaseObservable for data binding.
 */
package com.velnovo.beauty.bean;

import android.databinding.BaseObservable;

/**
 * 订单详情
 */
public class OrderDetailBean extends BaseObservable {

    private OrdersBean order;

    public OrdersBean getOrder() {
        return order;
    }
}
