/*
 * Parsed list of companies, each reduced to a numeric id and a name, both read-only here.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * Companies, by id and name.
 */
public class CompanyListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
