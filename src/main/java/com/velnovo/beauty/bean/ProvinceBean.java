/*
 * Wraps the list of provinces, each an id and a name; neither class has setters, so values can be
 * set only by reflection, such as a JSON parser.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 省份列表
 */
public class ProvinceBean {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean {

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
