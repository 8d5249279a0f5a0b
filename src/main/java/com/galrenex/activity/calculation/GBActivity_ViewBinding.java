/*
 * Connects a GBActivity's view fields to views found by id under a root view, and sends taps on
 * four of them to the activity's click method. The constructor fills every field and keeps each
 * tapped view in its own field. unbind uses those kept views to remove the listeners, so it works
 * only after the constructor has finished and only once.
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

public class GBActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private GBActivity target;

  /**
   * Each of the four view fields keeps a view that got a click listener, so unbind can detach the
   * listener without looking the view up again.
   */
  private View view7f090061;

  private View view7f0900fa;

  private View view7f0900f9;

  private View view7f090108;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups below fail.
   */
  @UiThread
  public GBActivity_ViewBinding(GBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GBActivity_ViewBinding(final GBActivity target, View source) {
    this.target = target;

    // Reused for the four views that need both a typed field and a listener. findRequiredView
    // throws with the quoted description when the id is missing under source, and castView throws
    // when the view is not of the given class.
    View view;
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view7f090061 = view;
    // Each listener passes the tapped view on to target.click; the debouncing base class drops a
    // repeat click that arrives before it re-enables itself.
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
    // The six input fields need no listener, so each gets only a typed lookup.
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
    // Clearing this.target before any other work makes a later call hit the exception instead of
    // nulling the fields a second time.
    GBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding the views.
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

    // Each anonymous listener keeps a reference to the activity, so it is removed before the view
    // field is dropped.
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
