/*
 * Connects UpdateAdminActivity's fields to views in its layout and sends clicks on the back and
 * save views to the activity's click method. The one-argument constructor searches the window's
 * decor view. Both constructors throw if a required view is missing or has the wrong type. unbind
 * reverses this work by clearing the fields and listeners.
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
import com.galrenex.widget.StateButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class UpdateAdminActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private UpdateAdminActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View baseTitleBackView;

  private View saveBtnView;

  @UiThread
  public UpdateAdminActivity_ViewBinding(UpdateAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAdminActivity_ViewBinding(final UpdateAdminActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    baseTitleBackView = view;
    // The listener passes a click to doClick, which hands the view to click so its id picks the
    // back branch. Rapid repeat clicks are filtered by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.maskedEdit = Utils.findRequiredViewAsType(source, R.id.masked_edit, "field 'maskedEdit'", MaterialEditText.class);
    target.updataAdminMessageTv = Utils.findRequiredViewAsType(source, R.id.updata_admin_message_tv, "field 'updataAdminMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'click'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", StateButton.class);
    saveBtnView = view;
    // Save uses the same click method as back; the view id tells the two apart.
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
    UpdateAdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call hits the exception above.
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.maskedEdit = null;
    target.updataAdminMessageTv = null;
    target.saveBtn = null;

    baseTitleBackView.setOnClickListener(null);
    baseTitleBackView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
