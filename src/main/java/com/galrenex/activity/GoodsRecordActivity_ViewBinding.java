/*
 * Binds GoodsRecordActivity's four view fields (the tab layout, view pager, back arrow and title)
 * to the views with their ids and clears them on unbind. The one-argument constructor searches the
 * window's decor view, and unbind may run only once.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.R;

public class GoodsRecordActivity_ViewBinding implements Unbinder {
  private GoodsRecordActivity target;

  @UiThread
  public GoodsRecordActivity_ViewBinding(GoodsRecordActivity target) {
    // Searching the decor view covers the whole window, including the shared title bar with
    // base_title_back and base_title_tv.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRecordActivity_ViewBinding(GoodsRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view is of another class, naming the
    // field in the error.
    target.goodsRecordTablayout = Utils.findRequiredViewAsType(source, R.id.goods_record_tablayout, "field 'goodsRecordTablayout'", TabLayout.class);
    target.goodsRecordViewpager = Utils.findRequiredViewAsType(source, R.id.goods_record_viewpager, "field 'goodsRecordViewpager'", ViewPager.class);
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRecordActivity target = this.target;
    // target is cleared below, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsRecordTablayout = null;
    target.goodsRecordViewpager = null;
    target.baseTitleBack = null;
    target.baseTitleTv = null;
  }
}
