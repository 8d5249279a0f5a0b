package com.garrotra.nonview.router.module;

import com.garrotra.nonview.router.route.ActionSupport;

import java.util.concurrent.Executor;

public class ActionRouteRule extends RouteRule<ActionRouteRule> {

    private Class<? extends Executor> executor;

    public ActionRouteRule(Class<? extends ActionSupport> clz) {
        super(clz);
    }

    /**
     * The executor the action runs on; one instance per class is shared (see tools.Cache).
     */
    public ActionRouteRule setExecutorClass(Class<? extends Executor> executor) {
        this.executor = executor;
        return this;
    }

    public Class<? extends Executor> getExecutor() {
        return executor;
    }
}
