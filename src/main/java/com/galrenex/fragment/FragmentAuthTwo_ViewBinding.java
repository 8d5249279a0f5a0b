/*
 * Looks up each bound view in the given source view and assigns it to the matching FragmentAuthTwo
 * field. Clicks on the send button and on the address row both go to target.click through
 * debouncing listeners. The two clickable views are kept so unbind can detach their listeners.
 * unbind nulls every field, and it may be called only once.
 */
package com.galrenex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.StateButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FragmentAuthTwo_ViewBinding implements Unbinder {
  private FragmentAuthTwo target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View authTwoSendView;
  private View maskedGongsiAddressLinearView;

  @UiThread
  public FragmentAuthTwo_ViewBinding(final FragmentAuthTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.auth_two_send, "field 'authTwoSend' and method 'click'");
    target.authTwoSend = Utils.castView(view, R.id.auth_two_send, "field 'authTwoSend'", StateButton.class);
    authTwoSendView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach click, which handles
    // both views by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.maskedNameEdit = Utils.findRequiredViewAsType(source, R.id.masked_name_edit, "field 'maskedNameEdit'", MaterialEditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.masked_gongsi_address_tv, "field 'addressTv'", TextView.class);
    target.maskedAddressEdit = Utils.findRequiredViewAsType(source, R.id.masked_address_edit, "field 'maskedAddressEdit'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.masked_gongsi_address_linear, "field 'maskedGongsiAddressLinear' and method 'click'");
    target.maskedGongsiAddressLinear = Utils.castView(view, R.id.masked_gongsi_address_linear, "field 'maskedGongsiAddressLinear'", LinearLayout.class);
    maskedGongsiAddressLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAuthTwo target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authTwoSend = null;
    target.maskedNameEdit = null;
    target.addressTv = null;
    target.maskedAddressEdit = null;
    target.maskedGongsiAddressLinear = null;
    target.views = null;

    // Detaching the listeners stops the views from calling into the fragment after unbind.
    authTwoSendView.setOnClickListener(null);
    authTwoSendView = null;
    maskedGongsiAddressLinearView.setOnClickListener(null);
    maskedGongsiAddressLinearView = null;
  }
}
