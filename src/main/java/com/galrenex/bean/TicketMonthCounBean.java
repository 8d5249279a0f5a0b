package com.galrenex.bean;

import java.util.List;

/**
 * Gate passes per clerk for a month, parsed from a bare JSON array wrapped as {data: [...]}.
 */
public class TicketMonthCounBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private int total;
        private int count;

        public String getUserName() {
            return userName;
        }

        public int getTotal() {
            return total;
        }

        public int getCount() {
            return count;
        }
    }
}
