package com.garrotra.nonview.router.route;

import android.content.Context;
import android.os.Bundle;

/**
 * An action route: created by its no-argument constructor and triggered on the rule's executor.
 */
public abstract class ActionSupport {

    /**
     * data holds the route's query parameters as Strings.
     */
    public abstract void onRouteTrigger(Context context, Bundle data);
}
