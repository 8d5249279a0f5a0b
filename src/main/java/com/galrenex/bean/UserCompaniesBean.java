/*
 * Holds the companies a user belongs to, each reduced to its integer id; getData() can return
 * null.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * The companies a user belongs to.
 */
public class UserCompaniesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int companyId;

        public int getCompanyId() {
            return companyId;
        }
    }
}
