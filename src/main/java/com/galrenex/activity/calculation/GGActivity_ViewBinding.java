/*
 * Connects a GGActivity's view fields to views found by id under a root view, and sends taps on
 * the back, compute, formula-note and clear views to GGActivity.click, which tells them apart by
 * id. The constructor fills the fields and keeps each tapped view in its own field. unbind nulls
 * the fields and detaches the listeners through those kept views, so it needs a finished
 * constructor and may run only once.
 */
package com.galrenex.activity.calculation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.StateButton;

public class GGActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which makes a repeated unbind throw.
   */
  private GGActivity target;

  /**
   * The four view fields keep the views that received listeners, so unbind can reach them without
   * another lookup.
   */
  private View view7f090061;

  private View view7f0900fa;

  private View view7f0900f9;

  private View view7f090108;

  /**
   * Looks views up under the window's decor view, so it must run after the content view is set, or
   * the required lookups throw.
   */
  @UiThread
  public GGActivity_ViewBinding(GGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GGActivity_ViewBinding(final GGActivity target, View source) {
    this.target = target;

    // Holds each view that needs both a typed field and a listener. A missing id or a view of the
    // wrong class throws, and the quoted text names the field in the error.
    View view;
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view7f090061 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, then
    // forwards the view to click, which finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.gbRg = Utils.findRequiredViewAsType(source, R.id.gb_rg, "field 'gbRg'", RadioGroup.class);
    target.gbGroupOneLinear = Utils.findRequiredViewAsType(source, R.id.gb_group_one_linear, "field 'gbGroupOneLinear'", LinearLayout.class);
    target.gbGroupTwoLinear = Utils.findRequiredViewAsType(source, R.id.gb_group_two_linear, "field 'gbGroupTwoLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gb_go_btn, "field 'gbGoBtn' and method 'click'");
    target.gbGoBtn = Utils.castView(view, R.id.gb_go_btn, "field 'gbGoBtn'", StateButton.class);
    view7f0900fa = view;
    // Routed to the compute branch of click, which reads the visible group's inputs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.gbResultTv = Utils.findRequiredViewAsType(source, R.id.gb_result_tv, "field 'gbResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gb_statement_tv, "field 'gbStatementTv' and method 'click'");
    target.gbStatementTv = Utils.castView(view, R.id.gb_statement_tv, "field 'gbStatementTv'", TextView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gb_clear_tv, "field 'gbClearTv' and method 'click'");
    target.gbClearTv = Utils.castView(view, R.id.gb_clear_tv, "field 'gbClearTv'", TextView.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two groups of edits take only typed lookups; both groups are bound even though only one
    // is visible at a time.
    target.gbOne1Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_1_edit, "field 'gbOne1Edit'", EditText.class);
    target.gbOne2Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_2_edit, "field 'gbOne2Edit'", EditText.class);
    target.gbOne3Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_3_edit, "field 'gbOne3Edit'", EditText.class);
    target.gbTwo1Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_1_edit, "field 'gbTwo1Edit'", EditText.class);
    target.gbTwo2Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_2_edit, "field 'gbTwo2Edit'", EditText.class);
    target.gbTwo3Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_3_edit, "field 'gbTwo3Edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the target first makes unbind fail fast on a second call.
    GGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds.
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.gbRg = null;
    target.gbGroupOneLinear = null;
    target.gbGroupTwoLinear = null;
    target.gbGoBtn = null;
    target.gbResultTv = null;
    target.gbStatementTv = null;
    target.gbClearTv = null;
    target.gbOne1Edit = null;
    target.gbOne2Edit = null;
    target.gbOne3Edit = null;
    target.gbTwo1Edit = null;
    target.gbTwo2Edit = null;
    target.gbTwo3Edit = null;

    // The listeners hold the activity, so each is removed and the kept view released.
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
