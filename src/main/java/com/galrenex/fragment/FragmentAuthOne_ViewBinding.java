/*
 * Binds the views of FragmentAuthOne's layout into its fields and routes clicks on the send button
 * and the photo frame to its click method; unbind reverses this once.
 */
package com.galrenex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.StateButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FragmentAuthOne_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which uses it to detect a second unbind call.
   */
  private FragmentAuthOne target;

  /**
   * Kept so that unbind can remove the click listener added here.
   */
  private View authOneSendView;

  private View authOneFrameView;

  @UiThread
  public FragmentAuthOne_ViewBinding(final FragmentAuthOne target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.auth_one_send, "field 'authOneSend' and method 'click'");
    target.authOneSend = Utils.castView(view, R.id.auth_one_send, "field 'authOneSend'", StateButton.class);
    authOneSendView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks across all such listeners, so a quick
    // double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_one_frame, "field 'authOneFrame' and method 'click'");
    target.authOneFrame = Utils.castView(view, R.id.auth_one_frame, "field 'authOneFrame'", FrameLayout.class);
    authOneFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.authOneImg = Utils.findRequiredViewAsType(source, R.id.auth_one_img, "field 'authOneImg'", ImageView.class);
    target.maskedNameEdit = Utils.findRequiredViewAsType(source, R.id.masked_name_edit, "field 'maskedNameEdit'", MaterialEditText.class);
    target.maskedNumberEdit = Utils.findRequiredViewAsType(source, R.id.masked_number_edit, "field 'maskedNumberEdit'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAuthOne target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authOneSend = null;
    target.authOneFrame = null;
    target.authOneImg = null;
    target.maskedNameEdit = null;
    target.maskedNumberEdit = null;

    // Clearing the listeners drops the views' references to the fragment.
    authOneSendView.setOnClickListener(null);
    authOneSendView = null;
    authOneFrameView.setOnClickListener(null);
    authOneFrameView = null;
  }
}
