/*
 * ButterKnife binding for StoreListActivity. It looks up the back image, title text and recycler
 * in the layout, assigns them to the activity's fields, and routes back-image clicks to the
 * activity's click method. unbind undoes all of this. The one-argument constructor binds against
 * the window's decor view, so the content view must already hold these views, because each
 * required lookup fails if its view is absent.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131296353;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to the
    // activity's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.storeListRecycler = Utils.findRequiredViewAsType(source, R.id.store_list_recycler, "field 'storeListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the state stays marked
    // as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.storeListRecycler = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
