package com.galrenex.bean;

/**
 * One storage offer in a batch post. Sent as JSON, so the field names are the API's keys.
 */
public class StorageMultipleBean {
    private int categoryId;
    private String price;
    private String steelMill;
    private String weight;
    private int warehouseId;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSteelMill(String steelMill) {
        this.steelMill = steelMill;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }
}
