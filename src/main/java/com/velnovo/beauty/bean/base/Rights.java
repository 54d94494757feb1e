/*
 * The current user's permissions on a post; both flags read false when absent.
 */
package com.velnovo.beauty.bean.base;

import java.io.Serializable;

/**
 * 当前用户对帖子的权限
 */
public class Rights implements Serializable {

    private boolean allow_deleting;
    private boolean allow_report;

    public boolean isAllow_deleting() {
        return allow_deleting;
    }

    public boolean isAllow_report() {
        return allow_report;
    }
}
