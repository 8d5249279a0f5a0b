/*
 * Connects CompanySeeActivity to the views of its inflated layout. The constructor looks up each
 * required view by id under a root view, casts it to the field's widget type and stores it on the
 * activity. It also attaches debounced click listeners to the back image and the right image, and
 * both listeners forward to the activity's click method. Those two views are kept in private
 * fields so that unbind, which may run only once, can detach their listeners after nulling every
 * bound field.
 */
package com.galrenex.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.ZzImageBox;

public class CompanySeeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and a null value is how
   * unbind detects a second call.
   */
  private CompanySeeActivity target;

  /**
   * Back image view, kept so that unbind can remove the listener attached to it.
   */
  private View view2131296353;

  /**
   * Right-hand title image view, kept for the same reason as the back image.
   */
  private View view2131296350;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  @UiThread
  public CompanySeeActivity_ViewBinding(CompanySeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup starts from source. Each findRequiredView or findRequiredViewAsType call throws
   * IllegalStateException, quoting its description string, when the id is absent. A cast to the
   * wrong widget type also throws, so a layout mismatch fails here at bind time.
   */
  @UiThread
  public CompanySeeActivity_ViewBinding(final CompanySeeActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used because the same view object is needed for the cast field, the
    // stored listener field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, and the tapped view passed as the argument is what
        // differs between them.
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_imag, "field 'baseRightImag' and method 'click'");
    target.baseRightImag = Utils.castView(view, R.id.base_right_imag, "field 'baseRightImag'", ImageView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // baseLineView is kept as a plain View, so no cast is applied.
    target.baseLineView = Utils.findRequiredView(source, R.id.base_line_view, "field 'baseLineView'");
    // Five LinearLayout containers. The child fields below are looked up from source directly, not
    // from these containers.
    target.includeOne = Utils.findRequiredViewAsType(source, R.id.include_one, "field 'includeOne'", LinearLayout.class);
    target.includeTwo = Utils.findRequiredViewAsType(source, R.id.include_two, "field 'includeTwo'", LinearLayout.class);
    target.includeThree = Utils.findRequiredViewAsType(source, R.id.include_three, "field 'includeThree'", LinearLayout.class);
    target.includeFour = Utils.findRequiredViewAsType(source, R.id.include_four, "field 'includeFour'", LinearLayout.class);
    target.includeFive = Utils.findRequiredViewAsType(source, R.id.include_five, "field 'includeFive'", LinearLayout.class);
    target.companyIncludeOne3 = Utils.findRequiredViewAsType(source, R.id.company_include_one_3, "field 'companyIncludeOne3'", TextView.class);
    // companyIncludeOne4 must be a CircleImageView in the layout, or the cast throws.
    target.companyIncludeOne4 = Utils.findRequiredViewAsType(source, R.id.company_include_one_4, "field 'companyIncludeOne4'", CircleImageView.class);
    target.companyIncludeOne5 = Utils.findRequiredViewAsType(source, R.id.company_include_one_5, "field 'companyIncludeOne5'", TextView.class);
    target.companyIncludeOne6 = Utils.findRequiredViewAsType(source, R.id.company_include_one_6, "field 'companyIncludeOne6'", TextView.class);
    target.companyIncludeOne7 = Utils.findRequiredViewAsType(source, R.id.company_include_one_7, "field 'companyIncludeOne7'", TextView.class);
    target.companyIncludeOne8 = Utils.findRequiredViewAsType(source, R.id.company_include_one_8, "field 'companyIncludeOne8'", TextView.class);
    target.companyIncludeOne9 = Utils.findRequiredViewAsType(source, R.id.company_include_one_9, "field 'companyIncludeOne9'", TextView.class);
    target.companyIncludeOne10 = Utils.findRequiredViewAsType(source, R.id.company_include_one_10, "field 'companyIncludeOne10'", TextView.class);
    // These fields are EditText, so replacing them with plain TextViews in the layout would fail
    // the cast here.
    target.companyIncludeTwo2 = Utils.findRequiredViewAsType(source, R.id.company_include_two_2, "field 'companyIncludeTwo2'", EditText.class);
    target.companyIncludeThree1 = Utils.findRequiredViewAsType(source, R.id.company_include_three_1, "field 'companyIncludeThree1'", EditText.class);
    target.companyIncludeThree2 = Utils.findRequiredViewAsType(source, R.id.company_include_three_2, "field 'companyIncludeThree2'", EditText.class);
    target.companyIncludeThree3 = Utils.findRequiredViewAsType(source, R.id.company_include_three_3, "field 'companyIncludeThree3'", EditText.class);
    target.companyIncludeThree4 = Utils.findRequiredViewAsType(source, R.id.company_include_three_4, "field 'companyIncludeThree4'", EditText.class);
    target.companyIncludeThree5 = Utils.findRequiredViewAsType(source, R.id.company_include_three_5, "field 'companyIncludeThree5'", EditText.class);
    target.companyIncludeFour1 = Utils.findRequiredViewAsType(source, R.id.company_include_four_1, "field 'companyIncludeFour1'", ImageView.class);
    target.companyIncludeFour2 = Utils.findRequiredViewAsType(source, R.id.company_include_four_2, "field 'companyIncludeFour2'", TextView.class);
    target.companyIncludeFour4 = Utils.findRequiredViewAsType(source, R.id.company_include_four_4, "field 'companyIncludeFour4'", FrameLayout.class);
    target.companyIncludeFour5 = Utils.findRequiredViewAsType(source, R.id.company_include_four_5, "field 'companyIncludeFour5'", ImageView.class);
    // zzImageBox is bound to the id company_include_five_1, so its name does not follow its id.
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.company_include_five_1, "field 'zzImageBox'", ZzImageBox.class);
    // companyAddSendBtn is bound as a field only. No click listener is attached to it by this
    // class.
    target.companyAddSendBtn = Utils.findRequiredViewAsType(source, R.id.company_add_send_btn, "field 'companyAddSendBtn'", Button.class);
    // These lookups depend only on source, so their position after the others has no effect on the
    // result.
    target.companyIncludeTwo3 = Utils.findRequiredViewAsType(source, R.id.company_include_two_3, "field 'companyIncludeTwo3'", TextView.class);
    target.companyIncludeThree6 = Utils.findRequiredViewAsType(source, R.id.company_include_three_6, "field 'companyIncludeThree6'", TextView.class);
    target.companyIncludeFour3 = Utils.findRequiredViewAsType(source, R.id.company_include_four_3, "field 'companyIncludeFour3'", TextView.class);
    target.companyIncludeFive2 = Utils.findRequiredViewAsType(source, R.id.company_include_five_2, "field 'companyIncludeFive2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared, so any repeat call fails at the check
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.baseRightImag = null;
    target.baseLineView = null;
    target.includeOne = null;
    target.includeTwo = null;
    target.includeThree = null;
    target.includeFour = null;
    target.includeFive = null;
    target.companyIncludeOne3 = null;
    target.companyIncludeOne4 = null;
    target.companyIncludeOne5 = null;
    target.companyIncludeOne6 = null;
    target.companyIncludeOne7 = null;
    target.companyIncludeOne8 = null;
    target.companyIncludeOne9 = null;
    target.companyIncludeOne10 = null;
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
    target.companyAddSendBtn = null;
    target.companyIncludeTwo3 = null;
    target.companyIncludeThree6 = null;
    target.companyIncludeFour3 = null;
    target.companyIncludeFive2 = null;

    // The listeners capture target, so they are removed from the views; otherwise the views would
    // keep the activity reachable.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
