/*
 * One page of points records; has_more_pages tells the caller whether another page can be
 * requested.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.Point;

import java.util.List;

/**
 * 积分记录列表 (一页)
 */
public class PointsList {

    private List<Point> points;
    private boolean has_more_pages;

    public List<Point> getPoints() {
        return points;
    }

    public boolean isHas_more_pages() {
        return has_more_pages;
    }
}
