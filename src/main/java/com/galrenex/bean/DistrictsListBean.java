package com.galrenex.bean;

import java.util.List;

/**
 * Administrative districts, one level of the tree or picked by id.
 */
public class DistrictsListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String fullName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullName() {
            return fullName;
        }
    }
}
