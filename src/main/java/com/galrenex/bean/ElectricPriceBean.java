/*
 * Parsed list of electricity bills. Each bill holds its premises door number in a nested object,
 * the amount, consumption and unit price, two dates and a paid flag. The amounts are strings, so
 * any arithmetic on them has to parse them first.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * Electricity bills.
 */
public class ElectricPriceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private HouseNumberBean houseNumber;
        private String paymoney;
        private String consum;
        private String unitprice;
        private String lastPayDate;
        private String clearPayDate;
        /**
         * A primitive boolean, so it reads false whenever the reply leaves it unset.
         */
        private boolean ispay;

        public HouseNumberBean getHouseNumber() {
            return houseNumber;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public String getConsum() {
            return consum;
        }

        public String getUnitprice() {
            return unitprice;
        }

        public String getLastPayDate() {
            return lastPayDate;
        }

        public String getClearPayDate() {
            return clearPayDate;
        }

        public boolean isIspay() {
            return ispay;
        }

        public static class HouseNumberBean {
            private String doornum;

            public String getDoornum() {
                return doornum;
            }
        }
    }
}
