/*
 * Assigns a HomeChartPager's chart field from the view with the matching id in the source view,
 * throwing if none exists. unbind nulls that field and throws if it is called again.
 */
package com.galrenex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.galrenex.R;

public class HomeChartPager_ViewBinding implements Unbinder {
  private HomeChartPager target;

  @UiThread
  public HomeChartPager_ViewBinding(HomeChartPager target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.quotation_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the field so that a repeat unbind fails on the null check.
    HomeChartPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
  }
}
