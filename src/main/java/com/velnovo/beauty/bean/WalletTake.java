/*
 * Holds the withdrawal result; the amount arrives as a string, not a number.
 */
package com.velnovo.beauty.bean;

/**
 * 提现的返回
 */
public class WalletTake {

    /**
     * 提现金额
     */
    private String value;

    public String getValue() {
        return value;
    }
}
