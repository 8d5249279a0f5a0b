/*
 * Assigns a FragmentReportsWeightChart's chart field from the view with the matching id in the
 * source view, throwing if it is missing. unbind nulls that field; a second call throws because
 * target is already cleared.
 */
package com.galrenex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.galrenex.R;

public class FragmentReportsWeightChart_ViewBinding implements Unbinder {
  private FragmentReportsWeightChart target;

  @UiThread
  public FragmentReportsWeightChart_ViewBinding(FragmentReportsWeightChart target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.reports_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets this.target be cleared first, so any repeat call is caught
    // by the null check.
    FragmentReportsWeightChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
  }
}
