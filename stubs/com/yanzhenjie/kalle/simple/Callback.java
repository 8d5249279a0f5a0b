// Stand-in for the Kalle HTTP library: the request callback, called on the main thread as onStart, onResponse or onException, onEnd.
package com.yanzhenjie.kalle.simple;

public abstract class Callback<S, F> {

    public Callback() {
    }

    public abstract void onStart();

    public abstract void onResponse(SimpleResponse<S, F> response);

    public abstract void onException(Exception e);

    public abstract void onCancel();

    public abstract void onEnd();
}
