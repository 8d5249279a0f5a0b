// Stand-in for the AgentWeb library: passes the screen's pause and resume on to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {

    void onPause();

    void onResume();
}
