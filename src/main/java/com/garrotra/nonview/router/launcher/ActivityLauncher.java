/*
 * Abstract launcher whose subclasses build an Intent and open from a platform Fragment.
 */
package com.garrotra.nonview.router.launcher;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public abstract class ActivityLauncher extends Launcher {

    public abstract Intent createIntent(Context context);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void open(Fragment fragment) throws Exception {

    }

    public abstract void open(android.app.Fragment fragment) throws Exception;
}
