/*
 * One page of makeup-box products, with a flag telling whether another page can be requested.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.Product;

import java.util.List;

/**
 * 化妆盒里的产品 (一页)
 */
public class MakeupBoxBean {

    private List<Product> products;
    private boolean has_more_pages;

    public List<Product> getProducts() {
        return products;
    }

    public boolean isHas_more_pages() {
        return has_more_pages;
    }
}
