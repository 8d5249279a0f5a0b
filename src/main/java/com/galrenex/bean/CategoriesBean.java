/*
 * A read-only model of one level of the category tree: a list of entries, each with an int id and
 * a name. Nothing here links a level to its parent.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * One level of the goods category tree.
 */
public class CategoriesBean {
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
