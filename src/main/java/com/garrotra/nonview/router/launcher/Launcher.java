package com.garrotra.nonview.router.launcher;

import android.content.Context;
import android.os.Bundle;

import com.garrotra.nonview.router.extras.RouteBundleExtras;
import com.garrotra.nonview.router.module.RouteRule;

/**
 * Opens one matched route. The router fills it with {@link #set} before calling open.
 */
public abstract class Launcher {

    /** The route's query parameters, typed by the rule. */
    protected Bundle bundle;
    protected RouteBundleExtras extras;
    protected RouteRule<?> rule;

    public final void set(Bundle bundle, RouteBundleExtras extras, RouteRule<?> rule) {
        this.bundle = bundle;
        this.extras = extras;
        this.rule = rule;
    }

    public abstract void open(Context context) throws Exception;
}
