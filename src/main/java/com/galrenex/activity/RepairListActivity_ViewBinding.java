/*
 * Looks up the activity's back button, title, refresh layout and recycler from a given root and
 * stores each one in its field. The back button's clicks are forwarded to click through a
 * debouncing listener. unbind clears the fields and that listener, and throws if it is called a
 * second time.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;

public class RepairListActivity_ViewBinding implements Unbinder {
  private RepairListActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296353;

  @UiThread
  public RepairListActivity_ViewBinding(RepairListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairListActivity_ViewBinding(final RepairListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.adminListRecycler = Utils.findRequiredViewAsType(source, R.id.admin_list_recycler, "field 'adminListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.swipeRefreshLayout = null;
    target.adminListRecycler = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
