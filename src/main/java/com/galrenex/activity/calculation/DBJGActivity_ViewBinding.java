/*
 * Connects DBJGActivity's annotated fields to views in the layout and forwards clicks on four
 * views to the activity's click method. The constructor looks up every view under a root view and
 * assigns it to the target field, wrapping each clickable view in a debouncing listener. unbind
 * later drops the field references and detaches those listeners, and it can run only once per
 * instance.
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

public class DBJGActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private DBJGActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View view2131296353;

  private View view2131296506;

  private View view2131296520;

  private View view2131296505;

  @UiThread
  public DBJGActivity_ViewBinding(DBJGActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DBJGActivity_ViewBinding(final DBJGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent, so
    // a layout missing any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick,
    // which hands the view to click for dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that only need a field and no listener are looked up and cast in one step.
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
    // The ten inputs are bound last. They have no listeners, so unbind only nulls their fields.
    target.gbOne1Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_1_edit, "field 'gbOne1Edit'", EditText.class);
    target.gbOne2Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_2_edit, "field 'gbOne2Edit'", EditText.class);
    target.gbOne3Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_3_edit, "field 'gbOne3Edit'", EditText.class);
    target.gbOne4Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_4_edit, "field 'gbOne4Edit'", EditText.class);
    target.gbOne5Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_5_edit, "field 'gbOne5Edit'", EditText.class);
    target.gbTwo1Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_1_edit, "field 'gbTwo1Edit'", EditText.class);
    target.gbTwo2Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_2_edit, "field 'gbTwo2Edit'", EditText.class);
    target.gbTwo3Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_3_edit, "field 'gbTwo3Edit'", EditText.class);
    target.gbTwo4Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_4_edit, "field 'gbTwo4Edit'", EditText.class);
    target.gbTwo5Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_5_edit, "field 'gbTwo5Edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DBJGActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call stops at the check above.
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
    target.gbTwo1Edit = null;
    target.gbTwo2Edit = null;
    target.gbTwo3Edit = null;
    target.gbTwo4Edit = null;
    target.gbTwo5Edit = null;

    // Listeners are removed through the saved views because the activity fields pointing at them
    // were already nulled above.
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
