/*
 * Lists the vehicles found for a plate, each exposing only an int type; getData() may be null.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * Vehicles found under a plate number.
 */
public class VehicleNumberBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;

        public int getType() {
            return type;
        }
    }
}
