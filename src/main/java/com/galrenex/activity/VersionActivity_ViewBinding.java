/*
 * Connects VersionActivity's back button, title text and RecyclerView fields to views in its
 * layout and sends back-button clicks to click. Creating it with only the activity searches the
 * window's decor view. A missing or wrongly typed view throws during binding. unbind nulls the
 * three fields and the listener, and throws if called a second time.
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

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  /**
   * Only the back view gets a listener, so it is the only view kept for unbind to detach.
   */
  private View baseTitleBackView;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    baseTitleBackView = view;
    // Clicks go through doClick into the activity's click method, where the back id finishes the
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.upapkRecycler = Utils.findRequiredViewAsType(source, R.id.upapk_recycler, "field 'upapkRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.upapkRecycler = null;

    baseTitleBackView.setOnClickListener(null);
    baseTitleBackView = null;
  }
}
