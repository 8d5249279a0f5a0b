/*
 * Connects AuthMessageActivity's view fields to its layout and undoes that connection. The
 * constructor finds each id in the source view and casts it to the field's type, then gives the
 * back button a click listener that calls the activity's click method. The one-argument form uses
 * the window's decor view as its source. unbind nulls every field and removes the listener.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;

public class AuthMessageActivity_ViewBinding implements Unbinder {
  private AuthMessageActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view2131296353;

  @UiThread
  public AuthMessageActivity_ViewBinding(AuthMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthMessageActivity_ViewBinding(final AuthMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the layout, so all
    // nine ids must be present.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // Calls target.click only through the debouncing listener, which drops repeated clicks that
    // come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.authFramelayout = Utils.findRequiredViewAsType(source, R.id.auth_framelayout, "field 'authFramelayout'", FrameLayout.class);
    target.authOneImgTv = Utils.findRequiredViewAsType(source, R.id.auth_one_img_tv, "field 'authOneImgTv'", TextView.class);
    target.authTwoImgTv = Utils.findRequiredViewAsType(source, R.id.auth_two_img_tv, "field 'authTwoImgTv'", TextView.class);
    target.authThreeImgTv = Utils.findRequiredViewAsType(source, R.id.auth_three_img_tv, "field 'authThreeImgTv'", TextView.class);
    target.authOneTextTv = Utils.findRequiredViewAsType(source, R.id.auth_one_text_tv, "field 'authOneTextTv'", TextView.class);
    target.authTwoTextTv = Utils.findRequiredViewAsType(source, R.id.auth_two_text_tv, "field 'authTwoTextTv'", TextView.class);
    target.authThreeTextTv = Utils.findRequiredViewAsType(source, R.id.auth_three_text_tv, "field 'authThreeTextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthMessageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.authFramelayout = null;
    target.authOneImgTv = null;
    target.authTwoImgTv = null;
    target.authThreeImgTv = null;
    target.authOneTextTv = null;
    target.authTwoTextTv = null;
    target.authThreeTextTv = null;

    // Removing the listener stops the button from holding the activity through its click handler.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
