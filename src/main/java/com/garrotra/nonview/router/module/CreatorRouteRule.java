package com.garrotra.nonview.router.module;

/**
 * Entry type of RouteCreator.createCreatorRouteRule(). The app defines no such routes, so the
 * router does not read them.
 */
public class CreatorRouteRule {
}
