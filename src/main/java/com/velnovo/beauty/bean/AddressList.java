/*
 * Wraps one list of delivery addresses, read through a getter only.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.Address;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressList {

    private List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }
}
