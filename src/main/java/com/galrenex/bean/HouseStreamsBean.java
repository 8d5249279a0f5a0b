package com.galrenex.bean;

import java.util.List;

/**
 * Electricity meters of the user's premises, parsed from a bare JSON array wrapped as
 * {data: [...]}.
 */
public class HouseStreamsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String power_doornum;
        private boolean power_ispay;
        private String power_paymoney;

        public String getPower_doornum() {
            return power_doornum;
        }

        public boolean isPower_ispay() {
            return power_ispay;
        }

        public String getPower_paymoney() {
            return power_paymoney;
        }
    }
}
