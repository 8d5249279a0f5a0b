/*
 * Parsed from the OAuth token reply and stored by greenDAO. The access and refresh tokens are kept
 * together with the user and company ids, so one stored row gives both the credentials and who is
 * signed in. The key is not autoincrement, so the database never assigns one; the default 0 must
 * stay in place.
 */
package com.galrenex.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The OAuth token reply, also kept as the single row of the token table. The key stays 0 for
 * every token, so the stored one is always found under 0.
 */
@Entity
public class TokenBean {
    @Id
    private Long id = 0L;
    private String access_token;
    private String refresh_token;
    private int user_id;
    private int company_id;

    /**
     * The id is taken exactly as passed, so passing null here drops the default 0 and the row no
     * longer sits under that key.
     */
    public TokenBean(Long id, String access_token, String refresh_token, int user_id, int company_id) {
        this.id = id;
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.user_id = user_id;
        this.company_id = company_id;
    }

    /**
     * Leaves id at its default 0, so a token built this way, or parsed through it, lands on the
     * same key.
     */
    public TokenBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }
}
