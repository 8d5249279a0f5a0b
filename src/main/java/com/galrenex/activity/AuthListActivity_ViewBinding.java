/*
 * Looks up the list screen's back button, title, swipe-menu recycler, add row and pull-to-refresh
 * layout under a root view and assigns them to the activity's fields. Clicks on the back button
 * and the add row both go to the activity's click method. unbind clears those fields and both
 * listeners, and throws if it is called a second time.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AuthListActivity_ViewBinding implements Unbinder {
  private AuthListActivity target;

  private View view7f090080;

  private View view7f090095;

  @UiThread
  public AuthListActivity_ViewBinding(AuthListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthListActivity_ViewBinding(final AuthListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing under source.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view7f090080 = view;
    // The debouncing listener ignores a repeat click arriving before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.authListRecycler = Utils.findRequiredViewAsType(source, R.id.auth_list_recycler, "field 'authListRecycler'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.auth_add_linear, "field 'authAddLinear' and method 'click'");
    target.authAddLinear = Utils.castView(view, R.id.auth_add_linear, "field 'authAddLinear'", LinearLayout.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound without a listener, because the activity attaches its own refresh listener when it
    // sets up its views.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthListActivity target = this.target;
    // target is cleared just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.authListRecycler = null;
    target.authAddLinear = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops the anonymous callbacks that hold the activity.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
