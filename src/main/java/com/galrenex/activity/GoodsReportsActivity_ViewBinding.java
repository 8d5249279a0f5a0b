/*
 * Binds the report screen's views into GoodsReportsActivity fields, looked up by ID under the
 * activity's view tree, and routes clicks on the left and right report images to the activity's
 * click method. The constructor fills every field and attaches listeners. unbind() then nulls
 * those fields and detaches the listeners, so it must run exactly once after binding.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;

public class GoodsReportsActivity_ViewBinding implements Unbinder {
  private GoodsReportsActivity target;

  /**
   * The left and right image views are kept here, not only in the target, so unbind() can still
   * remove their click listeners after the target's fields are nulled.
   */
  private View iocnReportLeftImgView;

  private View iocnReportRightImgView;

  @UiThread
  public GoodsReportsActivity_ViewBinding(GoodsReportsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsReportsActivity_ViewBinding(final GoodsReportsActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.goodsReportsViewpager = Utils.findRequiredViewAsType(source, R.id.goods_reports_viewpager, "field 'goodsReportsViewpager'", ViewPager.class);
    // The lookup fails at bind time if the ID is absent from the layout. The returned view is then
    // cast, stored, and given a click listener.
    view = Utils.findRequiredView(source, R.id.iocn_report_left_img, "field 'iocnReportLeftImg' and method 'click'");
    target.iocnReportLeftImg = Utils.castView(view, R.id.iocn_report_left_img, "field 'iocnReportLeftImg'", ImageView.class);
    iocnReportLeftImgView = view;
    // Both images share one debounced listener type, so rapid repeat taps are collapsed before
    // reaching target.click, which tells the two apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iocnReportTextTv = Utils.findRequiredViewAsType(source, R.id.iocn_report_text_tv, "field 'iocnReportTextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iocn_report_right_img, "field 'iocnReportRightImg' and method 'click'");
    target.iocnReportRightImg = Utils.castView(view, R.id.iocn_report_right_img, "field 'iocnReportRightImg'", ImageView.class);
    iocnReportRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsReportsActivity target = this.target;
    // Clearing target first makes a second unbind() call hit this check and throw instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.goodsReportsViewpager = null;
    target.iocnReportLeftImg = null;
    target.iocnReportTextTv = null;
    target.iocnReportRightImg = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    iocnReportLeftImgView.setOnClickListener(null);
    iocnReportLeftImgView = null;
    iocnReportRightImgView.setOnClickListener(null);
    iocnReportRightImgView = null;
  }
}
