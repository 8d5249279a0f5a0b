/*
 * Holds one cart row: the stored draft as a StoreSQDaoBean, two display strings, and two flags,
 * show and select. Both flags are false until they are set.
 */
package com.galrenex.bean;

/**
 * One row of the storage cart: a stored draft plus its list state.
 */
public class CartListBean {
    private String top;
    private String bottom;
    private boolean show;
    private boolean select;
    /**
     * Held by reference, so changes made through getStoreSQDaoBean reach this same object.
     */
    private StoreSQDaoBean storeSQDaoBean;

    public void setTop(String top) {
        this.top = top;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public StoreSQDaoBean getStoreSQDaoBean() {
        return storeSQDaoBean;
    }

    public void setStoreSQDaoBean(StoreSQDaoBean storeSQDaoBean) {
        this.storeSQDaoBean = storeSQDaoBean;
    }
}
