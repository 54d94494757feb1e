/*
 * Wraps a list of cities, each holding only a numeric id and a display name, read through getters
 * with no setters.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 城市列表
 */
public class CityBean {

    private List<CitiesBean> cities;

    public List<CitiesBean> getCities() {
        return cities;
    }

    public static class CitiesBean {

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
