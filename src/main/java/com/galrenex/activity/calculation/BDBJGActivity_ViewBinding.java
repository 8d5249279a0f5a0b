/*
 * Looks up the views the target activity needs under a root view, casts each to its declared type
 * and stores it in the activity's fields. Clicks on four of these views are routed to the
 * activity's click method. The constructor does all lookups and listener setup at once; unbind
 * reverses both, and the target field doubles as the flag that says whether bindings are still
 * live. Twelve input fields are bound, six per group, alongside the title, radio group, group
 * containers, button and text views.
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

public class BDBJGActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; while non-null, the fields and listeners set by the constructor are
   * in place.
   */
  private BDBJGActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other three view fields do the same
   * for the go button, statement text and clear text.
   */
  private View view2131296353;

  private View view2131296506;

  private View view2131296520;

  private View view2131296505;

  @UiThread
  public BDBJGActivity_ViewBinding(BDBJGActivity target) {
    // The decor view as root makes every view of the window reachable, but the content must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BDBJGActivity_ViewBinding(final BDBJGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, with the quoted text naming the field and
    // method in the message; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // All four clickable views share one click method, which tells them apart by view id; the
    // debouncing listener drops further clicks posted in the same frame.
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
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.gbResultTv = Utils.findRequiredViewAsType(source, R.id.gb_result_tv, "field 'gbResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gb_statement_tv, "field 'gbStatementTv' and method 'click'");
    target.gbStatementTv = Utils.castView(view, R.id.gb_statement_tv, "field 'gbStatementTv'", TextView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gb_clear_tv, "field 'gbClearTv' and method 'click'");
    target.gbClearTv = Utils.castView(view, R.id.gb_clear_tv, "field 'gbClearTv'", TextView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These inputs get no listener and so no view field; unbind only nulls their fields on the
    // target.
    target.gbOne1Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_1_edit, "field 'gbOne1Edit'", EditText.class);
    target.gbOne2Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_2_edit, "field 'gbOne2Edit'", EditText.class);
    target.gbOne3Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_3_edit, "field 'gbOne3Edit'", EditText.class);
    target.gbOne4Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_4_edit, "field 'gbOne4Edit'", EditText.class);
    target.gbOne5Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_5_edit, "field 'gbOne5Edit'", EditText.class);
    target.gbOne6Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_6_edit, "field 'gbOne6Edit'", EditText.class);
    target.gbTwo1Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_1_edit, "field 'gbTwo1Edit'", EditText.class);
    target.gbTwo2Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_2_edit, "field 'gbTwo2Edit'", EditText.class);
    target.gbTwo3Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_3_edit, "field 'gbTwo3Edit'", EditText.class);
    target.gbTwo4Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_4_edit, "field 'gbTwo4Edit'", EditText.class);
    target.gbTwo5Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_5_edit, "field 'gbTwo5Edit'", EditText.class);
    target.gbTwo6Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_6_edit, "field 'gbTwo6Edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before anything else, so a second call hits the check below and
    // throws instead of clearing twice.
    BDBJGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.gbOne4Edit = null;
    target.gbOne5Edit = null;
    target.gbOne6Edit = null;
    target.gbTwo1Edit = null;
    target.gbTwo2Edit = null;
    target.gbTwo3Edit = null;
    target.gbTwo4Edit = null;
    target.gbTwo5Edit = null;
    target.gbTwo6Edit = null;

    // Each anonymous listener captures the activity, so detaching them stops the views from
    // keeping it reachable after unbind.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
