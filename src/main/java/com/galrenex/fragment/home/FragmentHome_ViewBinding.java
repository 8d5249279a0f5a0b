/*
 * Connects a FragmentHome's view fields to the views found under a source view and sends clicks on
 * three of them to the fragment's click method, and unbind undoes both. The constructor looks up
 * each required view by id and assigns it to the fragment. For the three clickable views it also
 * keeps its own reference, so unbind can later detach their listeners. unbind is meant to run once
 * after binding: the first call clears the target, so a second call throws.
 */
package com.galrenex.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.galrenex.R;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  /**
   * Kept only so unbind can remove the click listener set on the home_search_sao view.
   */
  private View view2131296574;

  /**
   * Kept only so unbind can remove the click listener set on the home_search_linear view.
   */
  private View view2131296572;

  /**
   * Kept only so unbind can remove the click listener set on the home_search_message view.
   */
  private View view2131296573;

  @UiThread
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with a message naming the field if the id is absent
    // or the view has another type, so a layout change shows up here rather than later as a null
    // field.
    target.home_constraintLayout = Utils.findRequiredViewAsType(source, R.id.home_constraintLayout, "field 'home_constraintLayout'", ConstraintLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.gbRg = Utils.findRequiredViewAsType(source, R.id.gb_rg, "field 'gbRg'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'storeHousePtrFrame'", PtrClassicFrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabRRecyclerview = Utils.findRequiredViewAsType(source, R.id.tab_r_recyclerview, "field 'tabRRecyclerview'", RecyclerView.class);
    // Clickable views are first fetched as a plain View, so the same reference can be cast into
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.home_search_sao, "field 'homeSearchSao' and method 'click'");
    target.homeSearchSao = Utils.castView(view, R.id.home_search_sao, "field 'homeSearchSao'", ImageView.class);
    view2131296574 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has run
    // again after the first one, so a rapid double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same click method and pass the clicked view along.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_linear, "field 'homeSearchLinear' and method 'click'");
    target.homeSearchLinear = Utils.castView(view, R.id.home_search_linear, "field 'homeSearchLinear'", LinearLayout.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_message, "field 'homeSearchMessage' and method 'click'");
    target.homeSearchMessage = Utils.castView(view, R.id.home_search_message, "field 'homeSearchMessage'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.messageRedImg = Utils.findRequiredViewAsType(source, R.id.message_red_img, "field 'messageRedImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    // Clearing target at the start is what makes a repeated unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_constraintLayout = null;
    target.rlHead = null;
    target.gbRg = null;
    target.viewpager = null;
    target.scrollableLayout = null;
    target.pagerStrip = null;
    target.vpCoupon = null;
    target.storeHousePtrFrame = null;
    target.banner = null;
    target.tabRRecyclerview = null;
    target.homeSearchSao = null;
    target.homeSearchLinear = null;
    target.homeSearchMessage = null;
    target.messageRedImg = null;

    // The listeners are detached from the stored views because each anonymous listener captures
    // the fragment.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
