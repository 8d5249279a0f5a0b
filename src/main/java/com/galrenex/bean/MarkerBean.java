/*
 * Unlike the reply types, this one is built in code: the caller sets the address text and a list
 * of key/value pairs, one per series. Both strings are kept exactly as given, so any formatting
 * has to happen before the marker is built.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * What the chart marker shows for a picked point: the date and each series' price there.
 */
public class MarkerBean {
    private String priceAddress;
    private List<DataBean> dataBeanList;

    public String getPriceAddress() {
        return priceAddress;
    }

    public void setPriceAddress(String priceAddress) {
        this.priceAddress = priceAddress;
    }

    public List<DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public static class DataBean {
        private String priceKey;
        private String priceValue;

        /**
         * Key and value are set only here and have no setters, so a changed price needs a new
         * entry.
         */
        public DataBean(String priceKey, String priceValue) {
            this.priceKey = priceKey;
            this.priceValue = priceValue;
        }

        public String getPriceKey() {
            return priceKey;
        }

        public String getPriceValue() {
            return priceValue;
        }
    }
}
