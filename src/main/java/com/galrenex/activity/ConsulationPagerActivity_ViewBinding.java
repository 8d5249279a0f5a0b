/*
 * Binds the activity's three view fields to the views with their ids and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. unbind nulls
 * every field and may be called only once.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.R;

public class ConsulationPagerActivity_ViewBinding implements Unbinder {
  private ConsulationPagerActivity target;

  @UiThread
  public ConsulationPagerActivity_ViewBinding(ConsulationPagerActivity target) {
    // The decor view is the whole window, so the title bar and the web container are both found in
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsulationPagerActivity_ViewBinding(ConsulationPagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class; the quoted
    // text names the field in that error.
    target.consulationPagerLinear = Utils.findRequiredViewAsType(source, R.id.consulation_pager_linear, "field 'consulationPagerLinear'", LinearLayout.class);
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsulationPagerActivity target = this.target;
    // A second unbind throws instead of passing quietly, because target is cleared on the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consulationPagerLinear = null;
    target.baseTitleBack = null;
    target.baseTitleTv = null;
  }
}
