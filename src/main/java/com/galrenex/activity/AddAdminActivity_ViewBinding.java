/*
 * Wires AddAdminActivity's layout views into its fields and sends their clicks to its click
 * method, and unbind undoes both. The constructor finds each view by resource ID under a source
 * root and casts it to the field's type. For seven of those views it also installs a
 * DebouncingOnClickListener that forwards to target.click, and keeps the view in a private field
 * so unbind can detach that listener. unbind belongs on the UI thread once the activity is done
 * with its views, and a second call throws.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.StateButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddAdminActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private AddAdminActivity target;

  /**
   * Keeps the back-arrow view so unbind can remove its listener; each of the six view fields below
   * does the same for one other clickable view.
   */
  private View view2131296353;

  private View view2131296298;

  private View view2131296352;

  private View view2131296723;

  private View view2131296299;

  private View view2131296727;

  private View view2131296730;

  @UiThread
  public AddAdminActivity_ViewBinding(AddAdminActivity target) {
    // Uses the window's decor view as the search root, so every bound ID must exist somewhere in
    // the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdminActivity_ViewBinding(final AddAdminActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this ID; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    // castView throws if the view found is not an ImageView, so the layout and the field type must
    // agree.
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, because
    // unbind has no listener to remove from them.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.admin_add_img, "field 'adminAddImg' and method 'click'");
    target.adminAddImg = Utils.castView(view, R.id.admin_add_img, "field 'adminAddImg'", CircleImageView.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three masked labels and the three MaterialEditText inputs below get no listener; only
    // their fields are set.
    target.maskedNameTv = Utils.findRequiredViewAsType(source, R.id.masked_name_tv, "field 'maskedNameTv'", TextView.class);
    target.maskedPhoneTv = Utils.findRequiredViewAsType(source, R.id.masked_phone_tv, "field 'maskedPhoneTv'", TextView.class);
    target.maskedPositionTv = Utils.findRequiredViewAsType(source, R.id.masked_position_tv, "field 'maskedPositionTv'", TextView.class);
    target.maskedNameEdit = Utils.findRequiredViewAsType(source, R.id.masked_name_edit, "field 'maskedNameEdit'", MaterialEditText.class);
    target.maskedPhoneEdit = Utils.findRequiredViewAsType(source, R.id.masked_phone_edit, "field 'maskedPhoneEdit'", MaterialEditText.class);
    target.maskedPositionEdit = Utils.findRequiredViewAsType(source, R.id.masked_position_edit, "field 'maskedPositionEdit'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.admin_add_send_btn, "field 'adminAddSendBtn' and method 'click'");
    target.adminAddSendBtn = Utils.castView(view, R.id.admin_add_send_btn, "field 'adminAddSendBtn'", StateButton.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.adminAddTitle = Utils.findRequiredViewAsType(source, R.id.admin_add_title, "field 'adminAddTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_text, "field 'baseRightText' and method 'click'");
    target.baseRightText = Utils.castView(view, R.id.base_right_text, "field 'baseRightText'", TextView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three row layouts are clickable too; all seven listeners call the same click method,
    // which must tell them apart by view ID.
    view = Utils.findRequiredView(source, R.id.masked_name_linear, "field 'maskedNameLinear' and method 'click'");
    target.maskedNameLinear = Utils.castView(view, R.id.masked_name_linear, "field 'maskedNameLinear'", LinearLayout.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.masked_phone_linear, "field 'maskedPhoneLinear' and method 'click'");
    target.maskedPhoneLinear = Utils.castView(view, R.id.masked_phone_linear, "field 'maskedPhoneLinear'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.masked_position_linear, "field 'maskedPositionLinear' and method 'click'");
    target.maskedPositionLinear = Utils.castView(view, R.id.masked_position_linear, "field 'maskedPositionLinear'", LinearLayout.class);
    view2131296730 = view;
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
    AddAdminActivity target = this.target;
    // Reading and clearing target first means a second unbind fails here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.adminAddImg = null;
    target.maskedNameTv = null;
    target.maskedPhoneTv = null;
    target.maskedPositionTv = null;
    target.maskedNameEdit = null;
    target.maskedPhoneEdit = null;
    target.maskedPositionEdit = null;
    target.adminAddSendBtn = null;
    target.adminAddTitle = null;
    target.baseRightText = null;
    target.maskedNameLinear = null;
    target.maskedPhoneLinear = null;
    target.maskedPositionLinear = null;

    // Removing each listener drops the anonymous class that holds the target; the order differs
    // from the bind order, but every stored view is cleared once.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
  }
}
