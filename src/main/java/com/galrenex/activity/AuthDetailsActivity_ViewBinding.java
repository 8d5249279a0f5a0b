/*
 * Looks up the detail screen's back button, title text, two images and five text views under a
 * root view and stores them in the activity's fields. Clicks on the back button and on both images
 * all go to the activity's single click method, which tells them apart by view. The one-argument
 * constructor uses the window's decor view as that root. unbind reverses the work by clearing the
 * fields and detaching the three listeners, and it may run only once per binding.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;

public class AuthDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private AuthDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later.
   */
  private View view7f090080;

  private View view7f090155;

  private View view7f09007b;

  @UiThread
  public AuthDetailsActivity_ViewBinding(AuthDetailsActivity target) {
    // Binds against the whole window, so the activity's content view must already be set or every
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthDetailsActivity_ViewBinding(final AuthDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view7f090080 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards to the activity's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that only display text need no listener, so lookup and cast happen in one call.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_see_top_img, "field 'authSeeTopImg' and method 'click'");
    target.authSeeTopImg = Utils.castView(view, R.id.auth_see_top_img, "field 'authSeeTopImg'", ImageView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.authSeeNameTv = Utils.findRequiredViewAsType(source, R.id.auth_see_name_tv, "field 'authSeeNameTv'", TextView.class);
    target.authSeeNumberTv = Utils.findRequiredViewAsType(source, R.id.auth_see_number_tv, "field 'authSeeNumberTv'", TextView.class);
    target.authSeeGongsiNameTv = Utils.findRequiredViewAsType(source, R.id.auth_see_gongsi_name_tv, "field 'authSeeGongsiNameTv'", TextView.class);
    target.authSeeAddressTv = Utils.findRequiredViewAsType(source, R.id.auth_see_address_tv, "field 'authSeeAddressTv'", TextView.class);
    target.authSeeDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.auth_see_details_address_tv, "field 'authSeeDetailsAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_see_bottom_img, "field 'authSeeBottomImg' and method 'click'");
    target.authSeeBottomImg = Utils.castView(view, R.id.auth_see_bottom_img, "field 'authSeeBottomImg'", ImageView.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthDetailsActivity target = this.target;
    // Throws on a second call because target was already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.authSeeTopImg = null;
    target.authSeeNameTv = null;
    target.authSeeNumberTv = null;
    target.authSeeGongsiNameTv = null;
    target.authSeeAddressTv = null;
    target.authSeeDetailsAddressTv = null;
    target.authSeeBottomImg = null;

    // Detaching the listeners drops the anonymous callbacks, which each hold a reference to the
    // activity.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
