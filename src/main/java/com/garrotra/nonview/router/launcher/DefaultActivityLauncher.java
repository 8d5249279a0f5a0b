/*
 * Builds an Intent for the matched rule's Activity class that carries the typed route parameters,
 * then starts it either from a Context or from a Fragment, using the Fragment's Activity as the
 * context.
 */
package com.garrotra.nonview.router.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the rule's Activity with the route parameters as extras.
 */
public class DefaultActivityLauncher extends ActivityLauncher {

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, rule.getRuleClz());
        intent.putExtras(bundle);
        // Android needs a new task to start an Activity from a context that is not an Activity,
        // such as an Application or a Service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public void open(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public void open(android.app.Fragment fragment) {
        fragment.startActivity(createIntent(fragment.getActivity()));
    }
}
