/*
 * Connects a FragmentReportsNumber's view fields and its click handler to views found inside a
 * source view, and undoes that connection on unbind. The constructor looks up each required view
 * by id, casts it to the declared type, and stores it in the target's field. It also gives the
 * picker image a click listener that forwards to target.click. unbind may run only once: it nulls
 * the target's fields and detaches that listener.
 */
package com.galrenex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FragmentReportsNumber_ViewBinding implements Unbinder {
  private FragmentReportsNumber target;

  /**
   * Keeps the picker image view so unbind can remove its click listener after the target's field
   * has been nulled.
   */
  private View view2131296501;

  @UiThread
  public FragmentReportsNumber_ViewBinding(final FragmentReportsNumber target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names both
    // the field and the click method so that error message says what needed the view.
    view = Utils.findRequiredView(source, R.id.fragment_reports_picker_img, "field 'fragmentReportsPickerImg' and method 'click'");
    target.fragmentReportsPickerImg = Utils.castView(view, R.id.fragment_reports_picker_img, "field 'fragmentReportsPickerImg'", ImageView.class);
    view2131296501 = view;
    // The debouncing listener holds back repeated clicks that arrive before an earlier one has
    // been handled, then calls doClick, which passes the clicked view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.goodsReportsNumberRecycler = Utils.findRequiredViewAsType(source, R.id.goods_reports_number_recycler, "field 'goodsReportsNumberRecycler'", SwipeMenuRecyclerView.class);
    target.goodsReportsNumberOne = Utils.findRequiredViewAsType(source, R.id.goods_reports_number_one, "field 'goodsReportsNumberOne'", TextView.class);
    target.goodsReportsNumberTwo = Utils.findRequiredViewAsType(source, R.id.goods_reports_number_two, "field 'goodsReportsNumberTwo'", TextView.class);
    target.goodsReportsNumberThree = Utils.findRequiredViewAsType(source, R.id.goods_reports_number_three, "field 'goodsReportsNumberThree'", TextView.class);
    target.goodsReportsNumberFour = Utils.findRequiredViewAsType(source, R.id.goods_reports_number_four, "field 'goodsReportsNumberFour'", TextView.class);
    target.fragmentReportsPickerTv = Utils.findRequiredViewAsType(source, R.id.fragment_reports_picker_tv, "field 'fragmentReportsPickerTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentReportsNumber target = this.target;
    // this.target is cleared before the fields are, so a second unbind call lands here and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentReportsPickerImg = null;
    target.goodsReportsNumberRecycler = null;
    target.goodsReportsNumberOne = null;
    target.goodsReportsNumberTwo = null;
    target.goodsReportsNumberThree = null;
    target.goodsReportsNumberFour = null;
    target.fragmentReportsPickerTv = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer keeps it reachable.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
