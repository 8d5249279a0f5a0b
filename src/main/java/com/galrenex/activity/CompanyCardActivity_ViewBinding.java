/*
 * Butter Knife binding for CompanyCardActivity. The constructor looks up each view by id under the
 * activity's decor view and stores it in the matching field. It gives the five clickable views
 * debounced listeners that forward to the activity's click method. unbind reverses this: it clears
 * the fields, detaches the listeners and drops its hold on the activity. Those five views are kept
 * in their own fields only so unbind can remove their listeners later. A view that cannot be found
 * makes the constructor throw. The message it throws names the field or method that needed that
 * view.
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
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.StateButton;
import com.galrenex.widget.ZzImageBox;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CompanyCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the binding as already released.
   */
  private CompanyCardActivity target;

  private View baseTitleBackView;
  private View companyCardSendBtnView;
  private View companyCardAvatarImgView;
  private View companyAddThreeImgView;
  private View companyCardDeleteThreeImgView;

  @UiThread
  public CompanyCardActivity_ViewBinding(CompanyCardActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the layout the activity
    // has set by this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCardActivity_ViewBinding(final CompanyCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description text becomes part of that error
    // message.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    baseTitleBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive close together, so a fast double
    // tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_card_send_btn, "field 'companyCardSendBtn' and method 'click'");
    target.companyCardSendBtn = Utils.castView(view, R.id.company_card_send_btn, "field 'companyCardSendBtn'", StateButton.class);
    companyCardSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.companyGongsiTv = Utils.findRequiredViewAsType(source, R.id.company_gongsi_tv, "field 'companyGongsiTv'", TextView.class);
    target.companyCardOneEdit = Utils.findRequiredViewAsType(source, R.id.company_card_one_edit, "field 'companyCardOneEdit'", MaterialEditText.class);
    target.companyCardNameEdit = Utils.findRequiredViewAsType(source, R.id.company_card_name_edit, "field 'companyCardNameEdit'", MaterialEditText.class);
    target.companyCardPhoneEdit = Utils.findRequiredViewAsType(source, R.id.company_card_phone_edit, "field 'companyCardPhoneEdit'", MaterialEditText.class);
    target.companyCardTwoEdit = Utils.findRequiredViewAsType(source, R.id.company_card_two_edit, "field 'companyCardTwoEdit'", MaterialEditText.class);
    target.companyCardAddressEdit = Utils.findRequiredViewAsType(source, R.id.company_card_address_edit, "field 'companyCardAddressEdit'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.company_card_avatar_img, "field 'companyCardAvatarImg' and method 'click'");
    target.companyCardAvatarImg = Utils.castView(view, R.id.company_card_avatar_img, "field 'companyCardAvatarImg'", CircleImageView.class);
    companyCardAvatarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    // This id and the next one are bound for their click only and are not stored in an activity
    // field.
    view = Utils.findRequiredView(source, R.id.company_add_three_img, "method 'click'");
    companyAddThreeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_card_delete_three_img, "method 'click'");
    companyCardDeleteThreeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Must be called once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call sees it and stops.
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.companyCardSendBtn = null;
    target.companyGongsiTv = null;
    target.companyCardOneEdit = null;
    target.companyCardNameEdit = null;
    target.companyCardPhoneEdit = null;
    target.companyCardTwoEdit = null;
    target.companyCardAddressEdit = null;
    target.companyCardAvatarImg = null;
    target.zzImageBox = null;

    // Detaching the listeners matters because each one captures the activity as target, so a view
    // left attached would still reach the activity.
    baseTitleBackView.setOnClickListener(null);
    baseTitleBackView = null;
    companyCardSendBtnView.setOnClickListener(null);
    companyCardSendBtnView = null;
    companyCardAvatarImgView.setOnClickListener(null);
    companyCardAvatarImgView = null;
    companyAddThreeImgView.setOnClickListener(null);
    companyAddThreeImgView = null;
    companyCardDeleteThreeImgView.setOnClickListener(null);
    companyCardDeleteThreeImgView = null;
  }
}
