/*
 * greenDAO entity holding one offer from the last posted batch. It keeps the same fields as the
 * cart row StoreSQDaoBean: text for display plus the numeric ids typeID and addressID. The two
 * entities are separate types with separate tables, so a row moved between them has to be copied
 * field by field, with the id left null so the row gets a new key.
 */
package com.galrenex.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One storage offer from the last batch posted, kept so the form can be refilled.
 */
@Entity
public class StoreHistoryDaoBean {
    /**
     * With autoincrement, a null id makes the database assign the next key; the full constructor
     * takes the id first, so pass null for a new row.
     */
    @Id(autoincrement = true)
    private Long id;
    // Category path, "level1/level2/...".
    private String goodsInformation;
    private String steelMill;
    // Price per ton, or "面议".
    private String price;
    /**
     * Kept as text like price, so it must be parsed before any sum or numeric check.
     */
    private String stock;
    private String address;
    /**
     * Primitive ints, so a row built with the empty constructor carries 0 for both until they are
     * set.
     */
    private int typeID;
    private int addressID;

    public StoreHistoryDaoBean(Long id, String goodsInformation, String steelMill, String price, String stock,
            String address, int typeID, int addressID) {
        this.id = id;
        this.goodsInformation = goodsInformation;
        this.steelMill = steelMill;
        this.price = price;
        this.stock = stock;
        this.address = address;
        this.typeID = typeID;
        this.addressID = addressID;
    }

    public StoreHistoryDaoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsInformation() {
        return goodsInformation;
    }

    public void setGoodsInformation(String goodsInformation) {
        this.goodsInformation = goodsInformation;
    }

    public String getSteelMill() {
        return steelMill;
    }

    public void setSteelMill(String steelMill) {
        this.steelMill = steelMill;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getAddressID() {
        return addressID;
    }

    public void setAddressID(int addressID) {
        this.addressID = addressID;
    }
}
