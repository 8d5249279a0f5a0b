/*
 * A model of a reply listing gate passes. Each record holds the vehicle's number, the user's name,
 * a phone, a weight, type ids, an int status, and opening, approval and expiry times as strings.
 * Besides the parsed fields, each record carries typesData, a list that the app fills.
 */
package com.galrenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of gate passes (vehicle entry records).
 */
public class BarRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private VehicleBean vehicle;
        private String phone;
        /**
         * Type ids as numbers; their display names go into typesData.
         */
        private List<Integer> types;
        // Not in the reply: filled by the app with the names of the type ids.
        private List<String> typesData = new ArrayList<>();
        /**
         * The weight is kept as the reply's text, not as a number.
         */
        private String weight;
        private UserBean user;
        private String openTime;
        private int status;
        private String approveTime;
        private String expireTime;

        public VehicleBean getVehicle() {
            return vehicle;
        }

        public String getPhone() {
            return phone;
        }

        public List<Integer> getTypes() {
            return types;
        }

        /**
         * Returns the list itself, not a copy, so names that a caller adds are kept on this
         * record.
         */
        public List<String> getTypesData() {
            return typesData;
        }

        public String getWeight() {
            return weight;
        }

        public UserBean getUser() {
            return user;
        }

        public String getOpenTime() {
            return openTime;
        }

        public int getStatus() {
            return status;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public static class VehicleBean {
            private String number;

            public String getNumber() {
                return number;
            }
        }

        public static class UserBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
