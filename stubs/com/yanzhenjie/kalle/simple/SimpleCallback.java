// Stand-in for the Kalle HTTP library: a Callback that needs only onResponse.
package com.yanzhenjie.kalle.simple;

public abstract class SimpleCallback<S> extends Callback<S, String> {

    public SimpleCallback() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }
}
