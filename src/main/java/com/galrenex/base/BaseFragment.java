/*
 * Gives each fragment a fixed set-up order. onCreateView inflates the layout from
 * setLayoutResourceID, binds its views with ButterKnife, and joins EventBus when
 * isRegisterEventBus returns true. It then calls init, setUpView and setUpData. Plain and sticky
 * MessageEvents reach the receiveEvent and receiveStickyEvent hooks on the main thread. The view
 * binding ends in onDestroyView, but the bus registrations last until onDestroy.
 */
package com.galrenex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.rxbus.RxBus;
import com.galrenex.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: inflates the layout, binds its views, joins the event bus when
 * asked, then runs init, setUpView and setUpData in that order, and leaves the RxBus at onDestroy.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Set in onAttach and never cleared, so getMContext returns null only before the first attach.
     */
    private Context mContext;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView runs again each time the view is rebuilt while the fragment lives, and
        // EventBus throws on a second register of the same subscriber. The isRegistered check
        // prevents that.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        setUpView();
        setUpData();
        return view;
    }

    protected abstract int setLayoutResourceID();

    protected abstract void setUpView();

    protected abstract void setUpData();

    protected void init() {
    }

    public Context getMContext() {
        return mContext;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        receiveEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent event) {
        receiveStickyEvent(event);
    }

    protected void receiveEvent(MessageEvent event) {
    }

    protected void receiveStickyEvent(MessageEvent event) {
    }

    /**
     * The view can be destroyed while the fragment lives on, so unbinding here drops the
     * references to the old view. unbinder is still null if onCreateView never ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
