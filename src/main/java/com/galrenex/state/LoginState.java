/*
 * Holds the session for the whole process in static fields: the current user, the token, and the
 * login, admin and tourist flags. The setters are independent, so callers must keep the fields
 * consistent themselves. The fields start as null or false and are not persisted here, so they
 * return to those values when the process restarts.
 */
package com.galrenex.state;

import com.galrenex.bean.TokenBean;
import com.galrenex.bean.UserDetails;

/**
 * description : 登陆状态
 */

public class LoginState {

    /**
     * 当前登录用户信息
     */
    private static UserDetails userDetails;

    /**
     * 游客模式
     */
    private static boolean isTourist=false;

    /**
     * 是否管理员
     */
    private static boolean isAdmin;

    /**
     * 是否登录
     */
    private static boolean isLogin;

    /**
     * token信息
     */
    private static TokenBean tokenBean;


    /**
     * Returns null until setTokenBean has been called.
     */
    public static TokenBean getTokenBean() {
        return tokenBean;
    }

    public static void setTokenBean(TokenBean tokenBean) {
        LoginState.tokenBean = tokenBean;
    }

    /**
     * Returns null until setUserDetails has been called.
     */
    public static UserDetails getUserDetails() {
        return userDetails;
    }

    public static void setUserDetails(UserDetails userDetails) {
        LoginState.userDetails = userDetails;
    }


    public static boolean isIsAdmin() {
        return isAdmin;
    }

    public static void setIsAdmin(boolean isAdmin) {
        LoginState.isAdmin = isAdmin;
    }

    public static boolean isIsTourist() {
        return isTourist;
    }

    public static void setIsTourist(boolean isTourist) {
        LoginState.isTourist = isTourist;
    }


    /**
     * False by default. Until setIsLogin(true) runs, LoginInterceptor sends guarded routes to the
     * login screen.
     */
    public static boolean isIsLogin() {
        return isLogin;
    }

    public static void setIsLogin(boolean isLogin) {
        LoginState.isLogin = isLogin;
    }


}
