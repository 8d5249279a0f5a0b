/*
 * Binds views from a CompanyAddActivity layout into the activity's fields and sends taps on seven
 * of them to its click method, then undoes both on unbind. The constructor finds each view by id
 * under a root view, checks it against the field's declared type and assigns it. Each clickable
 * view is also kept in a private field of this class so that unbind can detach its listener later.
 * The required order is one construction on the UI thread, once every id is present under the
 * root, and then a single unbind; a second unbind throws.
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

public class CompanyAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CompanyAddActivity target;

  /**
   * This field and the six like it each hold one clickable view, so that unbind can remove its
   * listener without searching the layout again.
   */
  private View view2131296353;

  private View view2131296422;

  private View view2131296423;

  private View view2131296430;

  private View view2131296390;

  private View view2131296413;

  private View view2131296417;

  @UiThread
  public CompanyAddActivity_ViewBinding(CompanyAddActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched for across the
    // whole window. The activity's content must already be in place or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAddActivity_ViewBinding(final CompanyAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string goes into the message. A layout missing any of these ids therefore fails here, at
    // bind time, rather than later when a field is used.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    // castView throws if the found view is not an ImageView or a subclass of it, so a type change
    // in the layout also fails at bind time.
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    // Kept only so that unbind can clear this view's listener.
    view2131296353 = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the main
    // thread's next pass. That gate is shared by all such listeners, so a fast double tap on two
    // different views runs only one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same click method. It receives the tapped view, so it
        // has to branch on which one fired.
        target.click(p0);
      }
    });
    // findRequiredViewAsType does the required lookup and the type check in one call. It is used
    // for views with no listener, so nothing is kept for unbind.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.baseLineView = Utils.findRequiredView(source, R.id.base_line_view, "field 'baseLineView'");
    target.includeTwo = Utils.findRequiredViewAsType(source, R.id.include_two, "field 'includeTwo'", LinearLayout.class);
    target.includeThree = Utils.findRequiredViewAsType(source, R.id.include_three, "field 'includeThree'", LinearLayout.class);
    target.includeFour = Utils.findRequiredViewAsType(source, R.id.include_four, "field 'includeFour'", LinearLayout.class);
    target.includeFive = Utils.findRequiredViewAsType(source, R.id.include_five, "field 'includeFive'", LinearLayout.class);
    target.companyIncludeOne3 = Utils.findRequiredViewAsType(source, R.id.company_include_one_3, "field 'companyIncludeOne3'", TextView.class);
    // The found view must be a CircleImageView from the project's widget package or a subclass,
    // not just any ImageView.
    target.companyIncludeOne4 = Utils.findRequiredViewAsType(source, R.id.company_include_one_4, "field 'companyIncludeOne4'", CircleImageView.class);
    target.companyIncludeOne5 = Utils.findRequiredViewAsType(source, R.id.company_include_one_5, "field 'companyIncludeOne5'", TextView.class);
    target.companyIncludeOne6 = Utils.findRequiredViewAsType(source, R.id.company_include_one_6, "field 'companyIncludeOne6'", TextView.class);
    target.companyIncludeOne7 = Utils.findRequiredViewAsType(source, R.id.company_include_one_7, "field 'companyIncludeOne7'", TextView.class);
    target.companyIncludeOne8 = Utils.findRequiredViewAsType(source, R.id.company_include_one_8, "field 'companyIncludeOne8'", TextView.class);
    target.companyIncludeOne9 = Utils.findRequiredViewAsType(source, R.id.company_include_one_9, "field 'companyIncludeOne9'", TextView.class);
    target.companyIncludeOne10 = Utils.findRequiredViewAsType(source, R.id.company_include_one_10, "field 'companyIncludeOne10'", TextView.class);
    target.companyIncludeOne11 = Utils.findRequiredViewAsType(source, R.id.company_include_one_11, "field 'companyIncludeOne11'", EditText.class);
    target.companyIncludeOne12 = Utils.findRequiredViewAsType(source, R.id.company_include_one_12, "field 'companyIncludeOne12'", EditText.class);
    // Follows the same find, cast, keep and listen steps as the back button, here for a
    // CircleImageView.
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
    view = Utils.findRequiredView(source, R.id.company_include_one_20, "field 'companyIncludeOne20' and method 'click'");
    target.companyIncludeOne20 = Utils.castView(view, R.id.company_include_one_20, "field 'companyIncludeOne20'", ImageView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The send button is also routed to click, so tapping it goes through the same debounce gate
    // as the image views.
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
    // Bound as a FrameLayout container and not as an image, with no click handling attached.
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
    // The field name does not follow its id: company_include_five_1 is bound to zzImageBox, which
    // must be a ZzImageBox.
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.company_include_five_1, "field 'zzImageBox'", ZzImageBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAddActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the instance counts as unbound from this
    // point on.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Code that uses these
    // fields after unbind gets null and not a stale view.
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.baseLineView = null;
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
    target.companyIncludeOne11 = null;
    target.companyIncludeOne12 = null;
    target.companyIncludeOne13 = null;
    target.companyIncludeOne14 = null;
    target.companyIncludeOne15 = null;
    target.companyIncludeOne16 = null;
    target.companyIncludeOne17 = null;
    target.companyIncludeOne18 = null;
    target.companyIncludeOne19 = null;
    target.companyIncludeOne20 = null;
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

    // The anonymous listeners capture the final target parameter, so removing them cuts the link
    // from each view back to the activity.
    view2131296353.setOnClickListener(null);
    // The view reference is dropped after its listener is removed. Reversing the two steps would
    // throw a NullPointerException.
    view2131296353 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
