/*
 * greenDAO entity for one saved search keyword, with a key that the database assigns because the
 * id is autoincrement.
 */
package com.galrenex.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One saved search keyword.
 */
@Entity
public class SearchBean {
    /**
     * Insert with a null id to let the database pick the next key; a set id targets that row
     * instead.
     */
    @Id(autoincrement = true)
    private Long id;
    private String key;

    public SearchBean(Long id, String key) {
        this.id = id;
        this.key = key;
    }

    public SearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
