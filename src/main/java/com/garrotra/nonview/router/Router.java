package com.garrotra.nonview.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.garrotra.nonview.router.exception.NotFoundException;
import com.garrotra.nonview.router.extras.RouteBundleExtras;
import com.garrotra.nonview.router.interceptors.RouteInterceptor;
import com.garrotra.nonview.router.launcher.DefaultActionLauncher;
import com.garrotra.nonview.router.launcher.DefaultActivityLauncher;
import com.garrotra.nonview.router.launcher.Launcher;
import com.garrotra.nonview.router.module.ActionRouteRule;
import com.garrotra.nonview.router.module.ActivityRouteRule;
import com.garrotra.nonview.router.module.RouteCreator;
import com.garrotra.nonview.router.module.RouteRule;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens pages and actions by URI, e.g. {@code Router.create("llxg://page/LoginActivity").open(context)}.
 * A route's key is its URI without the query; the query parameters are passed on by name.
 */
public final class Router {

    private static final Map<String, ActivityRouteRule> ACTIVITY_RULES = new HashMap<>();
    private static final Map<String, ActionRouteRule> ACTION_RULES = new HashMap<>();

    private final Uri uri;
    private final RouteBundleExtras extras;

    private Router(Uri uri, RouteBundleExtras extras) {
        this.uri = uri;
        this.extras = extras;
    }

    /**
     * Adds the creator's routes; a key registered again replaces the earlier rule.
     */
    public static void addRouteCreator(RouteCreator creator) {
        ACTIVITY_RULES.putAll(creator.createActivityRouteRules());
        ACTION_RULES.putAll(creator.createActionRouteRules());
    }

    public static Router create(String url) {
        return new Router(Uri.parse(url), new RouteBundleExtras());
    }

    /**
     * Opens an earlier request again with its extras, and so with the interceptors added to it.
     */
    public static Router resume(Uri uri, RouteBundleExtras extras) {
        return new Router(uri, extras == null ? new RouteBundleExtras() : extras);
    }

    /**
     * Runs after the rule's own interceptors.
     */
    public Router addInterceptor(RouteInterceptor interceptor) {
        extras.addInterceptor(interceptor);
        return this;
    }

    /**
     * Runs the interceptors, then starts the route's Activity or triggers its action.
     *
     * @throws NotFoundException when no rule is registered for the route
     */
    public void open(Context context) {
        String key = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        RouteRule<?> rule;
        Launcher launcher;
        if (ACTIVITY_RULES.containsKey(key)) {
            rule = ACTIVITY_RULES.get(key);
            launcher = new DefaultActivityLauncher();
        } else if (ACTION_RULES.containsKey(key)) {
            rule = ACTION_RULES.get(key);
            launcher = new DefaultActionLauncher();
        } else {
            throw new NotFoundException("No route for " + uri);
        }

        try {
            for (Class<? extends RouteInterceptor> clz : rule.getInterceptors()) {
                if (intercepted(clz.newInstance(), context)) {
                    return;
                }
            }
            for (RouteInterceptor interceptor : extras.getInterceptors()) {
                if (intercepted(interceptor, context)) {
                    return;
                }
            }
            launcher.set(createBundle(rule), extras, rule);
            launcher.open(context);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private boolean intercepted(RouteInterceptor interceptor, Context context) {
        if (interceptor.intercept(uri, extras, context)) {
            interceptor.onIntercepted(uri, extras, context);
            return true;
        }
        return false;
    }

    /**
     * Puts each query parameter under its name, typed by the rule's code: 2 int (skipped when
     * not a number), 6 boolean,
     * otherwise (-1 or undeclared) String.
     */
    private Bundle createBundle(RouteRule<?> rule) {
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            Integer type = rule.getParams().get(name);
            if (type != null && type == 2) {
                try {
                    bundle.putInt(name, Integer.parseInt(value));
                } catch (NumberFormatException ignored) {
                    // a value that is not a number is skipped
                }
            } else if (type != null && type == 6) {
                bundle.putBoolean(name, Boolean.parseBoolean(value));
            } else {
                bundle.putString(name, value);
            }
        }
        return bundle;
    }
}
