package com.galrenex.bean;

/**
 * The first two verification steps together, handed to the last step.
 */
public class AuthThreeDataBean {
    private AuthOneDataBean authOneDataBean;
    private AuthTwoDataBean authTwoDataBean;

    public AuthThreeDataBean(AuthOneDataBean authOneDataBean, AuthTwoDataBean authTwoDataBean) {
        this.authOneDataBean = authOneDataBean;
        this.authTwoDataBean = authTwoDataBean;
    }

    public AuthOneDataBean getAuthOneDataBean() {
        return authOneDataBean;
    }

    public AuthTwoDataBean getAuthTwoDataBean() {
        return authTwoDataBean;
    }
}
