// Stand-in for the AllenVersionChecker library: told when the user turns down the offered update.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
