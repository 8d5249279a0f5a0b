/*
 * Looks up the views of StoreSendActivity's layout by id, stores each one in the matching activity
 * field, and sends clicks on eight of them to the activity's single click(View) method. Every view
 * that gets a listener is also kept in a private field here, so that unbind can detach it later.
 * The constructor must run on the UI thread after the layout is in place, because every lookup is
 * required. unbind clears the activity's fields and the listeners, and it works only once.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.StateButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class StoreSendActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private StoreSendActivity target;

  /**
   * This field and the seven like it below each hold one view that received a click listener, so
   * unbind can remove exactly those listeners.
   */
  private View view2131296353;

  private View view2131296349;

  private View view2131296978;

  private View view2131296969;

  private View view2131296971;

  private View view2131296976;

  private View view2131296974;

  private View view2131296967;

  @UiThread
  public StoreSendActivity_ViewBinding(StoreSendActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSendActivity_ViewBinding(StoreSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under source, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    // castView checks the found view against ImageView and fails with the same kind of message on
    // a mismatch.
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // Butter Knife's debouncing listener drops any click from these listeners that arrives before
    // the main thread runs the re-enable step posted by the previous click, so rapid double taps
    // reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here passes itself to the same click method, which has to tell them
        // apart by getId().
        target.click(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call for views that need no
    // listener.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_frame, "field 'baseRightFrame' and method 'click'");
    target.baseRightFrame = Utils.castView(view, R.id.base_right_frame, "field 'baseRightFrame'", FrameLayout.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_send_go_sb, "field 'storeSendGoSb' and method 'click'");
    target.storeSendGoSb = Utils.castView(view, R.id.store_send_go_sb, "field 'storeSendGoSb'", StateButton.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_send_add_huowu_linear, "field 'storeSendAddHuowuLinear' and method 'click'");
    target.storeSendAddHuowuLinear = Utils.castView(view, R.id.store_send_add_huowu_linear, "field 'storeSendAddHuowuLinear'", LinearLayout.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.storeSendAddHuowuTv = Utils.findRequiredViewAsType(source, R.id.store_send_add_huowu_tv, "field 'storeSendAddHuowuTv'", TextView.class);
    target.storeSendAddIndexTv = Utils.findRequiredViewAsType(source, R.id.store_send_add_index_tv, "field 'storeSendAddIndexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_send_add_index_linear, "field 'storeSendAddIndexLinear' and method 'click'");
    target.storeSendAddIndexLinear = Utils.castView(view, R.id.store_send_add_index_linear, "field 'storeSendAddIndexLinear'", LinearLayout.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.companyCardPhoneEdit = Utils.findRequiredViewAsType(source, R.id.company_card_phone_edit, "field 'companyCardPhoneEdit'", MaterialEditText.class);
    target.companyCardTwoEdit = Utils.findRequiredViewAsType(source, R.id.company_card_two_edit, "field 'companyCardTwoEdit'", MaterialEditText.class);
    // Bound as a StateButton, so the layout must declare this id with that widget type or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.store_send_go_fb_tv, "field 'storeSendGoFbTv' and method 'click'");
    target.storeSendGoFbTv = Utils.castView(view, R.id.store_send_go_fb_tv, "field 'storeSendGoFbTv'", StateButton.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseRightCar = Utils.findRequiredViewAsType(source, R.id.base_right_car, "field 'baseRightCar'", ImageView.class);
    target.cartGroup = Utils.findRequiredViewAsType(source, R.id.cart_group, "field 'cartGroup'", ConstraintLayout.class);
    target.sendGoImg = Utils.findRequiredViewAsType(source, R.id.send_go_img, "field 'sendGoImg'", ImageView.class);
    target.baseRightNumberTv = Utils.findRequiredViewAsType(source, R.id.base_right_number_tv, "field 'baseRightNumberTv'", TextView.class);
    target.storeSendAddPriceImg = Utils.findRequiredViewAsType(source, R.id.store_send_add_price_img, "field 'storeSendAddPriceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_send_add_price_linear, "field 'storeSendAddPriceLinear' and method 'click'");
    target.storeSendAddPriceLinear = Utils.castView(view, R.id.store_send_add_price_linear, "field 'storeSendAddPriceLinear'", LinearLayout.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.storeSendAddAddressTv = Utils.findRequiredViewAsType(source, R.id.store_send_add_address_tv, "field 'storeSendAddAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_send_add_address_linear, "field 'storeSendAddAddressLinear' and method 'click'");
    target.storeSendAddAddressLinear = Utils.castView(view, R.id.store_send_add_address_linear, "field 'storeSendAddAddressLinear'", LinearLayout.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.companyCardSelectTv = Utils.findRequiredViewAsType(source, R.id.company_card_select_tv, "field 'companyCardSelectTv'", TextView.class);
    target.companyCardFaceTv = Utils.findRequiredViewAsType(source, R.id.company_card_face_tv, "field 'companyCardFaceTv'", TextView.class);
    // Kept as a plain View with no cast, so any widget type under this id is accepted.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy first, then clears the field before anything else, so a repeated unbind
    // throws instead of nulling the fields twice.
    StoreSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to its views lets them be released once the activity is
    // gone, so these fields must not be used after this point.
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.baseRightFrame = null;
    target.storeSendGoSb = null;
    target.storeSendAddHuowuLinear = null;
    target.storeSendAddHuowuTv = null;
    target.storeSendAddIndexTv = null;
    target.storeSendAddIndexLinear = null;
    target.companyCardPhoneEdit = null;
    target.companyCardTwoEdit = null;
    target.storeSendGoFbTv = null;
    target.baseRightCar = null;
    target.cartGroup = null;
    target.sendGoImg = null;
    target.baseRightNumberTv = null;
    target.storeSendAddPriceImg = null;
    target.storeSendAddPriceLinear = null;
    target.storeSendAddAddressTv = null;
    target.storeSendAddAddressLinear = null;
    target.companyCardSelectTv = null;
    target.companyCardFaceTv = null;
    target.views = null;

    // Each listener holds the activity, so detaching it stops a view that is still alive from
    // calling click on an unbound activity.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
