/*
 * Finds each view of CompanyCardSeeActivity in its layout, stores it in the matching field, and
 * routes clicks on the back and right icons to click(View). Views are looked up as required, so a
 * missing id or a wrong type fails at bind time with a message naming the field. The two clickable
 * views are also kept here so unbind can detach their listeners. unbind can run only once: it
 * clears the target and every field, and a second call throws.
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
import com.galrenex.widget.ZzImageBox;

public class CompanyCardSeeActivity_ViewBinding implements Unbinder {
  private CompanyCardSeeActivity target;

  private View baseTitleBackView;
  private View baseRightImagView;

  @UiThread
  public CompanyCardSeeActivity_ViewBinding(CompanyCardSeeActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCardSeeActivity_ViewBinding(final CompanyCardSeeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    baseTitleBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_imag, "field 'baseRightImag' and method 'click'");
    target.baseRightImag = Utils.castView(view, R.id.base_right_imag, "field 'baseRightImag'", ImageView.class);
    baseRightImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.seeDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.see_details_name_tv, "field 'seeDetailsNameTv'", TextView.class);
    target.seeDetailsPhoneTv = Utils.findRequiredViewAsType(source, R.id.see_details_phone_tv, "field 'seeDetailsPhoneTv'", TextView.class);
    target.seeDetailsGongsiTv = Utils.findRequiredViewAsType(source, R.id.see_details_gongsi_tv, "field 'seeDetailsGongsiTv'", TextView.class);
    target.seeDetailsPositionTv = Utils.findRequiredViewAsType(source, R.id.see_details_position_tv, "field 'seeDetailsPositionTv'", TextView.class);
    target.seeDetailsBusinessTv = Utils.findRequiredViewAsType(source, R.id.see_details_business_tv, "field 'seeDetailsBusinessTv'", TextView.class);
    target.seeDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.see_details_address_tv, "field 'seeDetailsAddressTv'", TextView.class);
    target.seeDetailsAvatarImg = Utils.findRequiredViewAsType(source, R.id.see_details_avatar_img, "field 'seeDetailsAvatarImg'", CircleImageView.class);
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCardSeeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.baseRightImag = null;
    target.seeDetailsNameTv = null;
    target.seeDetailsPhoneTv = null;
    target.seeDetailsGongsiTv = null;
    target.seeDetailsPositionTv = null;
    target.seeDetailsBusinessTv = null;
    target.seeDetailsAddressTv = null;
    target.seeDetailsAvatarImg = null;
    target.zzImageBox = null;

    // Detaching the listeners drops their reference back to the activity.
    baseTitleBackView.setOnClickListener(null);
    baseTitleBackView = null;
    baseRightImagView.setOnClickListener(null);
    baseRightImagView = null;
  }
}
