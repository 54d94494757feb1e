/*
 * One shipping address: recipient name, phone number, address text and a default flag. Only
 * is_default has a setter, so the client can change which address is default without new data.
 * Serializable so it can be written out whole.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address extends BaseObservable implements Serializable {

    private int id;
    private String true_name;
    private String phone_number;
    private String address;
    /**
     * 是否默认地址: 1 是, 0 否
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }

    /**
     * Expects 1 for default or 0 otherwise; other values are stored unchecked, and no binding
     * notification is raised.
     */
    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
