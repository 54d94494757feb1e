/*
 * Holds one order: trade number, creation time, total amount, status code and its text, delivery
 * address, goods and shipment. It extends BaseObservable for layout binding and is Serializable so
 * it can be passed whole; serialization then also needs every field type it holds to be
 * serializable.
 */
package com.velnovo.beauty.bean;

import android.databinding.BaseObservable;

import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.bean.base.Express;
import com.velnovo.beauty.bean.base.Goods;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
public class OrdersBean extends BaseObservable implements Serializable {

    private String trade_no;
    private String created_at;
    /**
     * The total stays a string as given; arithmetic on it needs parsing.
     */
    private String total_amount;
    /**
     * 订单状态: 0 待付款, 1 待发货, 2 待收货, 3 已完成, -1 待退款, -2 已退款
     */
    private int status;
    private String status_text;
    private Address address;
    private List<Goods> goods;
    private Express express;

    public String getTrade_no() {
        return trade_no;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public Address getAddress() {
        return address;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public Express getExpress() {
        return express;
    }
}
