/*
 * Connects the views of an HWGActivity screen to that activity's fields, routes clicks on eight of
 * those views to its click method, and undoes all of it on unbind. The two-argument constructor
 * does the work, and the one-argument form passes the activity window's decor view as the search
 * root. Each clickable view is also kept in its own field so that unbind can detach its listener
 * later. Construction needs every listed view to exist under source already. Unbind may run only
 * once per instance, because a second call throws.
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

public class HWGActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. Unbind sets it to null, which is also how a repeated
   * unbind is detected.
   */
  private HWGActivity target;

  /**
   * Clickable views held only so unbind can clear their click listeners. Each is assigned in the
   * constructor next to the matching target field.
   */
  private View view2131296353;

  private View view2131296506;

  private View view2131296520;

  private View view2131296505;

  private View view2131296944;

  private View view2131296946;

  private View view2131296948;

  private View view2131296950;

  @UiThread
  public HWGActivity_ViewBinding(HWGActivity target) {
    // Uses the whole window as the lookup root, so every id below must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWGActivity_ViewBinding(final HWGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is missing. The description
    // string names the field and the click method for that error message.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    // castView checks the found view against ImageView and reports the field name if the type
    // differs.
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same click method, which must tell the views apart by
        // id.
        target.click(p0);
      }
    });
    // Views that are only read or written, with no click handling, are found and type-checked in
    // one call and are not kept in this class.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.gbRg = Utils.findRequiredViewAsType(source, R.id.gb_rg, "field 'gbRg'", RadioGroup.class);
    target.gbGroupOneLinear = Utils.findRequiredViewAsType(source, R.id.gb_group_one_linear, "field 'gbGroupOneLinear'", LinearLayout.class);
    target.gbGroupTwoLinear = Utils.findRequiredViewAsType(source, R.id.gb_group_two_linear, "field 'gbGroupTwoLinear'", LinearLayout.class);
    // Repeats the find, cast, remember and listen steps used for the back button; every clickable
    // view below follows the same pattern.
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
    target.gbOne1Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_1_edit, "field 'gbOne1Edit'", EditText.class);
    target.gbOne2Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_2_edit, "field 'gbOne2Edit'", EditText.class);
    target.spinner1Tv = Utils.findRequiredViewAsType(source, R.id.spinner_1_tv, "field 'spinner1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spinner_1, "field 'spinner1' and method 'click'");
    target.spinner1 = Utils.castView(view, R.id.spinner_1, "field 'spinner1'", ImageView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.spinner2Tv = Utils.findRequiredViewAsType(source, R.id.spinner_2_tv, "field 'spinner2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spinner_2, "field 'spinner2' and method 'click'");
    target.spinner2 = Utils.castView(view, R.id.spinner_2, "field 'spinner2'", ImageView.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.spinnerTwo1Tv = Utils.findRequiredViewAsType(source, R.id.spinner_two_1_tv, "field 'spinnerTwo1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spinner_two_1, "field 'spinnerTwo1' and method 'click'");
    target.spinnerTwo1 = Utils.castView(view, R.id.spinner_two_1, "field 'spinnerTwo1'", ImageView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.spinnerTwo2Tv = Utils.findRequiredViewAsType(source, R.id.spinner_two_2_tv, "field 'spinnerTwo2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spinner_two_2, "field 'spinnerTwo2' and method 'click'");
    target.spinnerTwo2 = Utils.castView(view, R.id.spinner_two_2, "field 'spinnerTwo2'", ImageView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.gbTwo1Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_1_edit, "field 'gbTwo1Edit'", EditText.class);
    target.gbTwo2Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_2_edit, "field 'gbTwo2Edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity.
    HWGActivity target = this.target;
    // A second call finds null here and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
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
    target.spinner1Tv = null;
    target.spinner1 = null;
    target.spinner2Tv = null;
    target.spinner2 = null;
    target.spinnerTwo1Tv = null;
    target.spinnerTwo1 = null;
    target.spinnerTwo2Tv = null;
    target.spinnerTwo2 = null;
    target.gbTwo1Edit = null;
    target.gbTwo2Edit = null;

    // Listeners are removed before the stored references are dropped. The anonymous listeners
    // capture target, so leaving them attached would keep the activity reachable from the views.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
