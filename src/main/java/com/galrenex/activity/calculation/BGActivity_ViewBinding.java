/*
 * Binds BGActivity's views from a root view into its fields and forwards clicks on the back icon,
 * go button, statement text and clear text to its click method. The constructor does every lookup
 * and listener registration at once, and unbind undoes them, using a null target to mark that it
 * has already run. Each input group has three fields here. The four view fields exist only so
 * unbind can detach the listeners set up here.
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

public class BGActivity_ViewBinding implements Unbinder {
  private BGActivity target;

  private View view2131296353;

  private View view2131296506;

  private View view2131296520;

  private View view2131296505;

  @UiThread
  public BGActivity_ViewBinding(BGActivity target) {
    // The decor view as root reaches every view of the window; the layout must already be set,
    // since each lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BGActivity_ViewBinding(final BGActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw, with the quoted text
    // naming the field in the message.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // All four listeners call the same click, which switches on the view id; the debouncing base
    // class drops further clicks posted in the same frame.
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
    // These six inputs are only assigned; they get no listener and so no view field.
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
    // Target is read and set to null first, so calling unbind a second time throws rather than
    // touching nulled fields.
    BGActivity target = this.target;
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
    target.gbTwo1Edit = null;
    target.gbTwo2Edit = null;
    target.gbTwo3Edit = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity reachable after unbind.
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
