/*
 * One page of orders, with a flag telling whether another page can be requested.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 订单列表 (一页)
 */
public class OrdersListBean {

    private List<OrdersBean> orders;
    private boolean has_more_pages;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public boolean isHas_more_pages() {
        return has_more_pages;
    }
}
