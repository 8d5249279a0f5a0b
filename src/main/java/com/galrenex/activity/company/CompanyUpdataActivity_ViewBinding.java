/*
 * Binds CompanyUpdataActivity's fields to the views of its inflated layout and routes taps on six
 * of them to the activity's click method. The constructor looks up each view by id under a root
 * view and casts it to the field's widget type. For each clickable view, it stores the view in a
 * private field and attaches a debounced listener. unbind may be called once: it clears the
 * target, nulls every bound field and removes the six listeners through the stored views.
 */
package com.galrenex.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.ZzImageBox;

public class CompanyUpdataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private CompanyUpdataActivity target;

  /**
   * Back image, kept so that unbind can remove its listener.
   */
  private View view2131296353;

  /**
   * This field and the next four each hold one clickable view for the same reason as the back
   * image. In order they are the one-13 image, the one-14 image, the send button, the four-1 image
   * and the four-5 image.
   */
  private View view2131296422;

  private View view2131296423;

  private View view2131296390;

  private View view2131296413;

  private View view2131296417;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before this
   * constructor runs, or the required lookups throw.
   */
  @UiThread
  public CompanyUpdataActivity_ViewBinding(CompanyUpdataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, quoting its description string, if the id
   * is missing under source or the view is not of the requested type.
   */
  @UiThread
  public CompanyUpdataActivity_ViewBinding(final CompanyUpdataActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, because the same object is needed for the cast
    // field, the stored listener field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // The debounced listener ignores a click that arrives while an earlier debounced click is
    // still pending, so rapid double taps reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseLineView = Utils.findRequiredView(source, R.id.base_line_view, "field 'baseLineView'");
    target.companyIncludeOne3 = Utils.findRequiredViewAsType(source, R.id.company_include_one_3, "field 'companyIncludeOne3'", TextView.class);
    target.companyIncludeOne4 = Utils.findRequiredViewAsType(source, R.id.company_include_one_4, "field 'companyIncludeOne4'", CircleImageView.class);
    target.companyIncludeOne5 = Utils.findRequiredViewAsType(source, R.id.company_include_one_5, "field 'companyIncludeOne5'", TextView.class);
    target.companyIncludeOne6 = Utils.findRequiredViewAsType(source, R.id.company_include_one_6, "field 'companyIncludeOne6'", TextView.class);
    target.companyIncludeOne7 = Utils.findRequiredViewAsType(source, R.id.company_include_one_7, "field 'companyIncludeOne7'", TextView.class);
    target.companyIncludeOne8 = Utils.findRequiredViewAsType(source, R.id.company_include_one_8, "field 'companyIncludeOne8'", TextView.class);
    target.companyIncludeOne9 = Utils.findRequiredViewAsType(source, R.id.company_include_one_9, "field 'companyIncludeOne9'", TextView.class);
    target.companyIncludeOne10 = Utils.findRequiredViewAsType(source, R.id.company_include_one_10, "field 'companyIncludeOne10'", TextView.class);
    // companyIncludeOne11 and companyIncludeOne12 are EditText, while One3 to One10 are TextView.
    // The layout must match these types, or the cast throws.
    target.companyIncludeOne11 = Utils.findRequiredViewAsType(source, R.id.company_include_one_11, "field 'companyIncludeOne11'", EditText.class);
    target.companyIncludeOne12 = Utils.findRequiredViewAsType(source, R.id.company_include_one_12, "field 'companyIncludeOne12'", EditText.class);
    // companyIncludeOne13 is a CircleImageView. Like every clickable view here, it calls the
    // shared click method, which receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.company_include_one_13, "field 'companyIncludeOne13' and method 'click'");
    target.companyIncludeOne13 = Utils.castView(view, R.id.company_include_one_13, "field 'companyIncludeOne13'", CircleImageView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_include_one_14, "field 'companyIncludeOne14' and method 'click'");
    target.companyIncludeOne14 = Utils.castView(view, R.id.company_include_one_14, "field 'companyIncludeOne14'", ImageView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.companyIncludeOne15 = Utils.findRequiredViewAsType(source, R.id.company_include_one_15, "field 'companyIncludeOne15'", EditText.class);
    target.companyIncludeOne16 = Utils.findRequiredViewAsType(source, R.id.company_include_one_16, "field 'companyIncludeOne16'", EditText.class);
    target.companyIncludeOne17 = Utils.findRequiredViewAsType(source, R.id.company_include_one_17, "field 'companyIncludeOne17'", EditText.class);
    target.companyIncludeOne18 = Utils.findRequiredViewAsType(source, R.id.company_include_one_18, "field 'companyIncludeOne18'", EditText.class);
    target.companyIncludeOne19 = Utils.findRequiredViewAsType(source, R.id.company_include_one_19, "field 'companyIncludeOne19'", EditText.class);
    // Here the send button gets a click listener, unlike in CompanySeeActivity's binding, where it
    // is bound as a field only.
    view = Utils.findRequiredView(source, R.id.company_add_send_btn, "field 'companyAddSendBtn' and method 'click'");
    target.companyAddSendBtn = Utils.castView(view, R.id.company_add_send_btn, "field 'companyAddSendBtn'", Button.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.companyIncludeTwo2 = Utils.findRequiredViewAsType(source, R.id.company_include_two_2, "field 'companyIncludeTwo2'", EditText.class);
    target.companyIncludeThree1 = Utils.findRequiredViewAsType(source, R.id.company_include_three_1, "field 'companyIncludeThree1'", EditText.class);
    target.companyIncludeThree2 = Utils.findRequiredViewAsType(source, R.id.company_include_three_2, "field 'companyIncludeThree2'", EditText.class);
    target.companyIncludeThree3 = Utils.findRequiredViewAsType(source, R.id.company_include_three_3, "field 'companyIncludeThree3'", EditText.class);
    target.companyIncludeThree4 = Utils.findRequiredViewAsType(source, R.id.company_include_three_4, "field 'companyIncludeThree4'", EditText.class);
    target.companyIncludeThree5 = Utils.findRequiredViewAsType(source, R.id.company_include_three_5, "field 'companyIncludeThree5'", EditText.class);
    // companyIncludeFour1 and companyIncludeFour5 are clickable. companyIncludeFour2 and
    // companyIncludeFour4, bound between them, are fields only.
    view = Utils.findRequiredView(source, R.id.company_include_four_1, "field 'companyIncludeFour1' and method 'click'");
    target.companyIncludeFour1 = Utils.castView(view, R.id.company_include_four_1, "field 'companyIncludeFour1'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.companyIncludeFour2 = Utils.findRequiredViewAsType(source, R.id.company_include_four_2, "field 'companyIncludeFour2'", TextView.class);
    target.companyIncludeFour4 = Utils.findRequiredViewAsType(source, R.id.company_include_four_4, "field 'companyIncludeFour4'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.company_include_four_5, "field 'companyIncludeFour5' and method 'click'");
    target.companyIncludeFour5 = Utils.castView(view, R.id.company_include_four_5, "field 'companyIncludeFour5'", ImageView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // zzImageBox is bound to the id company_include_five_1, so its name does not follow its id.
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.company_include_five_1, "field 'zzImageBox'", ZzImageBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyUpdataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so a repeat call stops at the check above.
    this.target = null;

    // Drops the activity's reference to each view; the order of these assignments does not matter.
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.baseLineView = null;
    target.companyIncludeOne3 = null;
    target.companyIncludeOne4 = null;
    target.companyIncludeOne5 = null;
    target.companyIncludeOne6 = null;
    target.companyIncludeOne7 = null;
    target.companyIncludeOne8 = null;
    target.companyIncludeOne9 = null;
    target.companyIncludeOne10 = null;
    target.companyIncludeOne11 = null;
    target.companyIncludeOne12 = null;
    target.companyIncludeOne13 = null;
    target.companyIncludeOne14 = null;
    target.companyIncludeOne15 = null;
    target.companyIncludeOne16 = null;
    target.companyIncludeOne17 = null;
    target.companyIncludeOne18 = null;
    target.companyIncludeOne19 = null;
    target.companyAddSendBtn = null;
    target.companyIncludeTwo2 = null;
    target.companyIncludeThree1 = null;
    target.companyIncludeThree2 = null;
    target.companyIncludeThree3 = null;
    target.companyIncludeThree4 = null;
    target.companyIncludeThree5 = null;
    target.companyIncludeFour1 = null;
    target.companyIncludeFour2 = null;
    target.companyIncludeFour4 = null;
    target.companyIncludeFour5 = null;
    target.zzImageBox = null;

    // Each listener captures target, so it is detached from its view. The stored view fields are
    // read only here, for this step.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
