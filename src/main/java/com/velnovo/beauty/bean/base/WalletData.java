/*
 * One wallet entry for data binding, exposed read-only: title, subtitle, a float amount and a
 * creation time.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

/**
 * 钱包明细
 */
public class WalletData extends BaseObservable {

    private String title;
    private String subtitle;
    private float value;
    /**
     * The creation time is kept as a string and is not parsed.
     */
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public float getValue() {
        return value;
    }

    public String getCreated_at() {
        return created_at;
    }
}
