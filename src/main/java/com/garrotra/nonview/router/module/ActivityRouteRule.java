package com.garrotra.nonview.router.module;

import android.app.Activity;

public class ActivityRouteRule extends RouteRule<ActivityRouteRule> {

    public ActivityRouteRule(Class<? extends Activity> clz) {
        super(clz);
    }

    /**
     * Declares the type of a query parameter: -1 String, 2 int, 6 boolean. Undeclared parameters
     * are passed as Strings.
     */
    public ActivityRouteRule addParam(String name, int type) {
        params.put(name, type);
        return this;
    }
}
