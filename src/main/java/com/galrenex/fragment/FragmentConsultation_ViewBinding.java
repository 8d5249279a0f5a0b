/*
 * Finds the tab layout, the pager, the back icon and the title text in the source view, and
 * assigns them to the fragment's fields. Each lookup fails if the id is missing or the view has
 * the wrong type. unbind nulls all four fields. It can run only once, and a second call throws.
 */
package com.galrenex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.R;

public class FragmentConsultation_ViewBinding implements Unbinder {
  private FragmentConsultation target;

  @UiThread
  public FragmentConsultation_ViewBinding(FragmentConsultation target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name appears in that error.
    target.consultationTablayout = Utils.findRequiredViewAsType(source, R.id.consultation_tablayout, "field 'consultationTablayout'", TabLayout.class);
    target.consultationViewpager = Utils.findRequiredViewAsType(source, R.id.consultation_viewpager, "field 'consultationViewpager'", ViewPager.class);
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentConsultation target = this.target;
    // target doubles as the "already unbound" flag, so a repeated unbind is reported instead of
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultationTablayout = null;
    target.consultationViewpager = null;
    target.baseTitleBack = null;
    target.baseTitleTv = null;
  }
}
