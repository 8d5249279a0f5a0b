/*
 * Connects CGActivity's annotated fields and its click method to views found under a root view.
 * The constructor looks up each id, assigns the view to the activity and, for the four clickable
 * views, installs Butter Knife debouncing listeners that call CGActivity.click. Those four views
 * are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind can succeed only once after construction; it nulls every activity field the constructor
 * set and drops its own references.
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

public class CGActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private CGActivity target;

  /**
   * This field and the three after it keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131296353;

  private View view2131296506;

  private View view2131296520;

  private View view2131296505;

  @UiThread
  public CGActivity_ViewBinding(CGActivity target) {
    // The window's decor view is used as the search root, so the activity's content must already
    // be in place when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGActivity_ViewBinding(final CGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView checks
    // that the view is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fields with no click handler are found and type-checked in a single call.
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
    // Each input field is required and must be an EditText.
    target.gbOne1Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_1_edit, "field 'gbOne1Edit'", EditText.class);
    target.gbOne2Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_2_edit, "field 'gbOne2Edit'", EditText.class);
    target.gbOne3Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_3_edit, "field 'gbOne3Edit'", EditText.class);
    target.gbOne4Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_4_edit, "field 'gbOne4Edit'", EditText.class);
    target.gbOne5Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_5_edit, "field 'gbOne5Edit'", EditText.class);
    target.gbOne6Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_6_edit, "field 'gbOne6Edit'", EditText.class);
    target.gbOne7Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_7_edit, "field 'gbOne7Edit'", EditText.class);
    target.gbTwo1Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_1_edit, "field 'gbTwo1Edit'", EditText.class);
    target.gbTwo2Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_2_edit, "field 'gbTwo2Edit'", EditText.class);
    target.gbTwo3Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_3_edit, "field 'gbTwo3Edit'", EditText.class);
    target.gbTwo4Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_4_edit, "field 'gbTwo4Edit'", EditText.class);
    target.gbTwo5Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_5_edit, "field 'gbTwo5Edit'", EditText.class);
    target.gbTwo6Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_6_edit, "field 'gbTwo6Edit'", EditText.class);
    target.gbTwo7Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_7_edit, "field 'gbTwo7Edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CGActivity target = this.target;
    // target is nulled on the next line, so a second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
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
    target.gbOne7Edit = null;
    target.gbTwo1Edit = null;
    target.gbTwo2Edit = null;
    target.gbTwo3Edit = null;
    target.gbTwo4Edit = null;
    target.gbTwo5Edit = null;
    target.gbTwo6Edit = null;
    target.gbTwo7Edit = null;

    // Removing each listener drops the view's hold on the activity before the stored view
    // reference is cleared.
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
