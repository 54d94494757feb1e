/*
 * One page of wallet history plus the current balance. It extends BaseObservable for data binding.
 * setSum only stores the value and raises no change notification.
 */
package com.velnovo.beauty.bean;

import android.databinding.BaseObservable;

import com.velnovo.beauty.bean.base.WalletData;

import java.util.List;

/**
 * 钱包: 余额和明细 (一页)
 */
public class WalletBean extends BaseObservable {

    /**
     * Balance as a double, so decimal amounts may carry binary rounding.
     */
    private double sum;
    private List<WalletData> data;
    private boolean has_more_pages;

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public List<WalletData> getData() {
        return data;
    }

    public boolean isHas_more_pages() {
        return has_more_pages;
    }
}
