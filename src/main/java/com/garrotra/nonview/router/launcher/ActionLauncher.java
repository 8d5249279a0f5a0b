/*
 * Gives subclasses an Executor: one stored in extras under a fixed key wins, else Cache finds or
 * creates one from the rule's executor setting.
 */
package com.garrotra.nonview.router.launcher;

import com.garrotra.nonview.router.module.ActionRouteRule;
import com.garrotra.nonview.router.tools.Cache;

import java.util.concurrent.Executor;

public abstract class ActionLauncher extends Launcher {

    protected Executor getExecutor() {
        Executor executor = (Executor) extras.getValue("ROUTER-KEY:ACTION_EXECUTOR");
        if (executor == null) {
            // The cast requires rule to be an ActionRouteRule.
            executor = Cache.findOrCreateExecutor(((ActionRouteRule)rule).getExecutor());
        }

        return executor;
    }
}
