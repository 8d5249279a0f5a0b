/*
 * Parsed list of steel mills, each carrying just a name and no id to key it by.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * Steel mills, by name.
 */
public class IndexBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
