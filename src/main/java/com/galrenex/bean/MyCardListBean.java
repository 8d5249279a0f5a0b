package com.galrenex.bean;

/**
 * One tile of the card grid: a card, or the trailing "add" tile.
 */
public class MyCardListBean {
    private String name;
    private String avatar;
    private int id;
    // Whether the delete badge shows.
    private boolean delete;
    // The card id the delete request goes to.
    private int deleteId;
    private boolean add;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getDelete() {
        return deleteId;
    }

    public void setDelete(int id) {
        this.deleteId = id;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
