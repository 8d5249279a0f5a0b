/*
 * Connects FGActivity's view fields and click handling to a view hierarchy, and later disconnects
 * them. The constructor finds each bound id under the source view, casts it to the field's type
 * and stores it on the target. The four clickable views also get a listener that forwards to
 * target.click, and they are kept in fields so unbind can remove those listeners. unbind clears
 * target first, so it works only once and a second call throws.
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

public class FGActivity_ViewBinding implements Unbinder {
  private FGActivity target;

  private View baseTitleBackView;

  private View gbGoBtnView;

  private View gbStatementTvView;

  private View gbClearTvView;

  @UiThread
  public FGActivity_ViewBinding(FGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FGActivity_ViewBinding(final FGActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast for the field, stored for
    // unbind and given its listener.
    View view;
    // The description string names the field and the method and is used in the error raised when
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    baseTitleBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which passes
    // the clicked view on so target.click can branch on its id.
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
    gbGoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.gbResultTv = Utils.findRequiredViewAsType(source, R.id.gb_result_tv, "field 'gbResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gb_statement_tv, "field 'gbStatementTv' and method 'click'");
    target.gbStatementTv = Utils.castView(view, R.id.gb_statement_tv, "field 'gbStatementTv'", TextView.class);
    gbStatementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gb_clear_tv, "field 'gbClearTv' and method 'click'");
    target.gbClearTv = Utils.castView(view, R.id.gb_clear_tv, "field 'gbClearTv'", TextView.class);
    gbClearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.gbOne1Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_1_edit, "field 'gbOne1Edit'", EditText.class);
    target.gbOne2Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_2_edit, "field 'gbOne2Edit'", EditText.class);
    target.gbTwo1Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_1_edit, "field 'gbTwo1Edit'", EditText.class);
    target.gbTwo2Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_2_edit, "field 'gbTwo2Edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else is cleared; this is
    // what makes a repeated call fail with IllegalStateException.
    FGActivity target = this.target;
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
    target.gbTwo1Edit = null;
    target.gbTwo2Edit = null;

    // Each anonymous listener holds the final target reference, so without this removal the views
    // would still reach the activity after unbinding.
    baseTitleBackView.setOnClickListener(null);
    baseTitleBackView = null;
    gbGoBtnView.setOnClickListener(null);
    gbGoBtnView = null;
    gbStatementTvView.setOnClickListener(null);
    gbStatementTvView = null;
    gbClearTvView.setOnClickListener(null);
    gbClearTvView = null;
  }
}
