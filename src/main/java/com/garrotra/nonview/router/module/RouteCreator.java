package com.garrotra.nonview.router.module;

import java.util.Map;

/**
 * Supplies route tables, keyed by route URI without its query (e.g. "llxg://page/LoginActivity").
 * Registered with Router.addRouteCreator.
 */
public interface RouteCreator {

    Map<String, ActivityRouteRule> createActivityRouteRules();

    Map<String, ActionRouteRule> createActionRouteRules();

    Map<String, CreatorRouteRule> createCreatorRouteRule();
}
