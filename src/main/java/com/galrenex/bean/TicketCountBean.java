package com.galrenex.bean;

import java.util.List;

/**
 * A daily series of gate-pass counts or weights, parsed from a bare JSON array wrapped as
 * {data: [...]}.
 */
public class TicketCountBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private double count;
        // "yyyy-MM-dd".
        private String time;

        public double getCount() {
            return count;
        }

        public String getTime() {
            return time;
        }
    }
}
