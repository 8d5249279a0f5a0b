/*
 * Connects BannerDeltailsActivity's three view fields to its layout and undoes that connection.
 * The constructor finds each required id in the source view, by default the window's decor view,
 * and casts it to the field's type. unbind nulls the fields. No click listener is attached here,
 * because the activity sets the back button's listener itself in init.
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

public class BannerDeltailsActivity_ViewBinding implements Unbinder {
  private BannerDeltailsActivity target;

  @UiThread
  public BannerDeltailsActivity_ViewBinding(BannerDeltailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDeltailsActivity_ViewBinding(BannerDeltailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if an id is missing or the view has
    // the wrong type.
    target.consulationPagerLinear = Utils.findRequiredViewAsType(source, R.id.consulation_pager_linear, "field 'consulationPagerLinear'", LinearLayout.class);
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDeltailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consulationPagerLinear = null;
    target.baseTitleBack = null;
    target.baseTitleTv = null;
  }
}
