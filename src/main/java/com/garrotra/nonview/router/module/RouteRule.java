package com.garrotra.nonview.router.module;

import com.garrotra.nonview.router.interceptors.RouteInterceptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One entry of a route table: the class it runs, its declared parameters and its interceptors.
 */
public abstract class RouteRule<R extends RouteRule<R>> {

    private final Class<?> ruleClz;
    /** Parameter name to type code: -1 String, 2 int, 6 boolean. */
    protected final Map<String, Integer> params = new HashMap<>();
    private List<Class<? extends RouteInterceptor>> interceptors = Collections.emptyList();

    protected RouteRule(Class<?> ruleClz) {
        this.ruleClz = ruleClz;
    }

    /**
     * Interceptors, each created by its no-argument constructor, that run before the route opens.
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final R setInterceptors(Class<? extends RouteInterceptor>... interceptors) {
        this.interceptors = Arrays.asList(interceptors);
        return (R) this;
    }

    public Class<?> getRuleClz() {
        return ruleClz;
    }

    public Map<String, Integer> getParams() {
        return params;
    }

    public List<Class<? extends RouteInterceptor>> getInterceptors() {
        return interceptors;
    }
}
