/*
 * Binds MessageDetailsActivity's five views to its fields and routes back-button clicks to the
 * activity's click method. unbind reverses this: it clears the fields and removes the listener.
 * unbind works once only, because it nulls target and throws when called again.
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

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  private View view2131296353;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field and
    // method for that case.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    // Keeps the back view so unbind can remove its listener.
    view2131296353 = view;
    // Repeated clicks that arrive in quick succession are collapsed into one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each lookup fails if the view is missing or is not a TextView.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.messageDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.message_details_title_tv, "field 'messageDetailsTitleTv'", TextView.class);
    target.messageDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.message_details_time_tv, "field 'messageDetailsTimeTv'", TextView.class);
    target.messageDetailsDesTv = Utils.findRequiredViewAsType(source, R.id.message_details_des_tv, "field 'messageDetailsDesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.messageDetailsTitleTv = null;
    target.messageDetailsTimeTv = null;
    target.messageDetailsDesTv = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
