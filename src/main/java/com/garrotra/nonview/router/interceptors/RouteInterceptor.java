package com.garrotra.nonview.router.interceptors;

import android.content.Context;
import android.net.Uri;

import com.garrotra.nonview.router.extras.RouteBundleExtras;

public interface RouteInterceptor {

    /**
     * Returns true to stop the route; {@link #onIntercepted} then runs instead.
     */
    boolean intercept(Uri uri, RouteBundleExtras extras, Context context);

    void onIntercepted(Uri uri, RouteBundleExtras extras, Context context);
}
