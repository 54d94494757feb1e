/*
 * Wraps a list of districts, each holding only a numeric id and a display name, with getters and
 * no setters.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 区县列表
 */
public class AreaBean {

    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public static class AreasBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
