/*
 * Connects CompanyCardUpdataActivity to its layout. It finds each required view under a root view,
 * stores it in the activity's matching field, and gives five of those views a click listener that
 * forwards to the activity's click(View). The view references are kept so that unbind can detach
 * the listeners and clear every field in one step. Views must be bound before the activity reads
 * its fields, and unbind may be called only once.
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

public class CompanyCardUpdataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a second call can be detected.
   */
  private CompanyCardUpdataActivity target;

  /**
   * One field is kept for each of the five views given a click listener, so unbind can remove
   * them.
   */
  private View view2131296353;

  private View view2131296407;

  private View view2131296396;

  private View view2131296392;

  private View view2131296397;

  @UiThread
  public CompanyCardUpdataActivity_ViewBinding(CompanyCardUpdataActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCardUpdataActivity_ViewBinding(final CompanyCardUpdataActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so every view named here
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // Every listener forwards to the single click(View) method, which branches on the view id. The
    // debouncing listener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_card_send_btn, "field 'companyCardSendBtn' and method 'click'");
    target.companyCardSendBtn = Utils.castView(view, R.id.company_card_send_btn, "field 'companyCardSendBtn'", StateButton.class);
    view2131296407 = view;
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
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    // This view gets only a click listener, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.company_add_three_img, "method 'click'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_card_delete_three_img, "method 'click'");
    view2131296397 = view;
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
    CompanyCardUpdataActivity target = this.target;
    // A second unbind throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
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

    // Removing the listeners stops the views from holding the activity through their callbacks.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
