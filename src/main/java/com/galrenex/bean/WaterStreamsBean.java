package com.galrenex.bean;

import java.util.List;

/**
 * Water meters of the user's premises, parsed from a bare JSON array wrapped as {data: [...]}.
 */
public class WaterStreamsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String water_doornum;
        private boolean water_ispay;
        private String water_paymoney;

        public String getWater_doornum() {
            return water_doornum;
        }

        public boolean isWater_ispay() {
            return water_ispay;
        }

        public String getWater_paymoney() {
            return water_paymoney;
        }
    }
}
