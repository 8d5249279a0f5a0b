package com.garrotra.nonview.router.anno;

import com.garrotra.nonview.router.interceptors.RouteInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The interceptors of a page or action. The table the router reads is RouterRuleCreator.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RouteInterceptors {
    Class<? extends RouteInterceptor>[] value();
}
