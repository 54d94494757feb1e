/*
 * One item in an order: title, price, quantity, cover image and a web URL.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 订单中的商品
 */
public class Goods extends BaseObservable implements Serializable {

    private String title;
    /**
     * Price is a string, so any total must parse it; number is the quantity as an int.
     */
    private String price;
    private int number;
    private Cover cover;
    private String web_url;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public Cover getCover() {
        return cover;
    }

    public String getWeb_url() {
        return web_url;
    }
}
