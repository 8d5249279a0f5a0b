package com.galrenex.bean;

import java.util.List;

/**
 * One city's price series, parsed from a bare JSON array wrapped as {data: [...]}.
 */
public class CityChartBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private double price;
        // Milliseconds since the epoch.
        private long publish_time;

        public double getPrice() {
            return price;
        }

        public long getPublish_time() {
            return publish_time;
        }
    }
}
