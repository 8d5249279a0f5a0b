/*
 * Fills an HXGGActivity's view fields from its layout, sends clicks on four views to its click
 * method, and undoes both in unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor searches any root it is given. Each clickable view is
 * also kept in a field of this class so that unbind can detach its listener. unbind may run only
 * once; a second call throws because target is already null.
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

public class HXGGActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HXGGActivity target;

  /**
   * The four clickable views are held here only so unbind can remove their listeners. In binding
   * order they are the back icon, go button, statement text and clear text.
   */
  private View view2131296353;

  private View view2131296506;

  private View view2131296520;

  private View view2131296505;

  @UiThread
  public HXGGActivity_ViewBinding(HXGGActivity target) {
    // Using the decor view as the root means the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HXGGActivity_ViewBinding(final HXGGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method description if the id is not in the
    // source tree. A layout missing any of these ids therefore fails here rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // All four clickable views forward to the same target.click, which tells them apart by view
    // id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no click handler go straight to their field through findRequiredViewAsType, which
    // also checks the view's class.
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
    // Two sets of six inputs follow, so the layout must contain all twelve ids.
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
    // Copies target to a local and clears the field first. A repeated call then hits the null
    // check and throws instead of clearing twice.
    HXGGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references into the view tree.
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

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from the views. Each one is removed before its holding field is cleared.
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
