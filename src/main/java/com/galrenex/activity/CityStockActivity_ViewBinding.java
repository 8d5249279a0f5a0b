/*
 * Connects CityStockActivity's view fields and arrow click handler to the views under a given
 * root, and releases them again in unbind. The constructor looks up each required view by id,
 * assigns it to the activity's field and routes both arrow clicks to click. unbind reverses this
 * and may be called only once.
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

public class CityStockActivity_ViewBinding implements Unbinder {
  private CityStockActivity target;

  private View iocnReportLeftImgView;
  private View iocnReportRightImgView;

  @UiThread
  public CityStockActivity_ViewBinding(CityStockActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityStockActivity_ViewBinding(final CityStockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // field text names the field in that error.
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.goodsReportsViewpager = Utils.findRequiredViewAsType(source, R.id.goods_reports_viewpager, "field 'goodsReportsViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iocn_report_left_img, "field 'iocnReportLeftImg' and method 'click'");
    target.iocnReportLeftImg = Utils.castView(view, R.id.iocn_report_left_img, "field 'iocnReportLeftImg'", ImageView.class);
    // The arrow views are kept here so unbind can detach their click listeners later.
    iocnReportLeftImgView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, then
    // forwards the clicked view to click.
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
    CityStockActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.goodsReportsViewpager = null;
    target.iocnReportLeftImg = null;
    target.iocnReportTextTv = null;
    target.iocnReportRightImg = null;

    // Listeners are removed from the stored views so they stop calling into the activity.
    iocnReportLeftImgView.setOnClickListener(null);
    iocnReportLeftImgView = null;
    iocnReportRightImgView.setOnClickListener(null);
    iocnReportRightImgView = null;
  }
}
