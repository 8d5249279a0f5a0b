package com.garrotra.nonview.router.launcher;

import android.content.Context;

import com.garrotra.nonview.router.route.ActionSupport;

/**
 * Creates the rule's action and triggers it on the executor from {@link #getExecutor()}.
 */
public class DefaultActionLauncher extends ActionLauncher {

    @Override
    public void open(final Context context) throws Exception {
        final ActionSupport action = (ActionSupport) rule.getRuleClz().newInstance();
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                action.onRouteTrigger(context, bundle);
            }
        });
    }
}
