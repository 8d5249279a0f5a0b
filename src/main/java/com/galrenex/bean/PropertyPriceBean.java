/*
 * Parsed list of property fee bills. They have the same shape as the electricity bills, but with
 * the billed area in place of consumption and with no paid flag. Amount, area and unit price are
 * strings, so sums need parsing.
 */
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
        private HouseNumberBean houseNumber;
        private String paymoney;
        private String area;
        private String unitprice;
        private String lastPayDate;
        private String clearPayDate;

        public HouseNumberBean getHouseNumber() {
            return houseNumber;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public String getArea() {
            return area;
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

        /**
         * The door number sits in its own nested object, so getHouseNumber can return null if that
         * object is never set.
         */
        public static class HouseNumberBean {
            private String doornum;

            public String getDoornum() {
                return doornum;
            }
        }
    }
}
