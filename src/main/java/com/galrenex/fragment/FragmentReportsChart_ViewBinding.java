/*
 * Binds the chart view of an inflated layout into FragmentReportsChart and clears it on unbind.
 * The constructor resolves reports_chart as a LineChart and fails if it is absent. unbind nulls
 * the field and throws if it is called a second time.
 */
package com.galrenex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.galrenex.R;

public class FragmentReportsChart_ViewBinding implements Unbinder {
  private FragmentReportsChart target;

  @UiThread
  public FragmentReportsChart_ViewBinding(FragmentReportsChart target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.reports_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentReportsChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
  }
}
