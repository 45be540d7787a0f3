/*
 * Models a province, city and region tree as nested lists with public fields; a list absent from
 * the data stays null, so a picker must check it before iterating.
 */
package com.project.base.bean;

import java.util.List;

/**
 * 省: its cities, each with its regions (for the three-level region picker).
 */
public class ProvinceBean {
    public int id;
    public String name;
    public List<CityListBean> cityList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {
        public int id;
        public String name;
        public List<RegionListBean> regionList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<RegionListBean> getRegionList() {
            return regionList;
        }

        /**
         * The innermost level exposes only name through a getter; its id is reachable only as the
         * public field.
         */
        public static class RegionListBean {
            public int id;
            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
