package com.galrenex.bean;

import java.util.List;

/**
 * Property fee bills.
 */
public class PropertyPriceBean {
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
