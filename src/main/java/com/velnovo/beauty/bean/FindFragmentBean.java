/*
 * Holds the discover page data, one search block and a list of master users, and extends
 * BaseObservable so layouts can bind to it.
 */
package com.velnovo.beauty.bean;

import android.databinding.BaseObservable;

import com.velnovo.beauty.bean.base.Search;
import com.velnovo.beauty.bean.base.User;

import java.util.List;

/**
 * 发现页数据: 搜索和达人
 */
public class FindFragmentBean extends BaseObservable {

    private Search search;
    private List<User> masters;

    public Search getSearch() {
        return search;
    }

    public List<User> getMasters() {
        return masters;
    }
}
