/*
 * Router interceptor that blocks navigation while LoginState reports no logged-in user. In that
 * case onIntercepted opens the login screen instead of the requested route.
 */
package com.galrenex.state;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galrenex.activity.LoginActivity;
import com.garrotra.nonview.router.extras.RouteBundleExtras;
import com.garrotra.nonview.router.interceptors.RouteInterceptor;

/**
 * description : 登陆拦截器
 */

public class LoginInterceptor implements RouteInterceptor{

    /**
     * The result depends only on the static login flag. The uri, extras and context are ignored,
     * so every route guarded here is treated alike.
     */
    @Override
    public boolean intercept(Uri uri, RouteBundleExtras extras, Context context) {
        //返回true就是已拦截
        return !LoginState.isIsLogin();
    }

    @Override
    public void onIntercepted(Uri uri, RouteBundleExtras extras, Context context) {
        Intent loginIntent = new Intent(context,LoginActivity.class);
        context.startActivity(loginIntent);
    }


}
