/*
 * Connects SearchListActivity's annotated fields to views found by id under a source view, and
 * routes taps on five of those views to the activity's click method. The constructor looks up each
 * view, fails if a required id is absent, casts it and stores it on the activity. For each
 * clickable view it also keeps a private reference and installs a DebouncingOnClickListener.
 * unbind reverses this: it nulls every activity field, clears the five click listeners and drops
 * its own references, and it may be called only once.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SearchListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind, which is how a second unbind is detected.
   */
  private SearchListActivity target;

  /**
   * Kept only so unbind can clear the click listener on the home_search_sao view.
   */
  private View view2131296574;

  /**
   * Same role for search_list_time_linear; the next three fields hold the price, store and
   * home_search_message views.
   */
  private View view2131296901;

  private View view2131296894;

  private View view2131296898;

  private View view2131296573;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Uses the window's decor view as the source, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    target.searchListRecycler = Utils.findRequiredViewAsType(source, R.id.search_list_recycler, "field 'searchListRecycler'", RecyclerView.class);
    // The description string names the field and method, so a failed lookup reports which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.home_search_sao, "field 'homeSearchSao' and method 'click'");
    target.homeSearchSao = Utils.castView(view, R.id.home_search_sao, "field 'homeSearchSao'", ImageView.class);
    view2131296574 = view;
    // Each of the five listeners calls the same click method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_list_time_linear, "field 'searchListTimeLinear' and method 'click'");
    target.searchListTimeLinear = Utils.castView(view, R.id.search_list_time_linear, "field 'searchListTimeLinear'", LinearLayout.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_list_price_linear, "field 'searchListPriceLinear' and method 'click'");
    target.searchListPriceLinear = Utils.castView(view, R.id.search_list_price_linear, "field 'searchListPriceLinear'", LinearLayout.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_list_store_linear, "field 'searchListStoreLinear' and method 'click'");
    target.searchListStoreLinear = Utils.castView(view, R.id.search_list_store_linear, "field 'searchListStoreLinear'", LinearLayout.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Display-only views, bound without listeners.
    target.searchListTimeTv = Utils.findRequiredViewAsType(source, R.id.search_list_time_tv, "field 'searchListTimeTv'", TextView.class);
    target.searchListTimeImg = Utils.findRequiredViewAsType(source, R.id.search_list_time_img, "field 'searchListTimeImg'", ImageView.class);
    target.searchListPriceTv = Utils.findRequiredViewAsType(source, R.id.search_list_price_tv, "field 'searchListPriceTv'", TextView.class);
    target.searchListPriceImg = Utils.findRequiredViewAsType(source, R.id.search_list_price_img, "field 'searchListPriceImg'", ImageView.class);
    target.searchListStoreTv = Utils.findRequiredViewAsType(source, R.id.search_list_store_tv, "field 'searchListStoreTv'", TextView.class);
    target.searchListStoreImg = Utils.findRequiredViewAsType(source, R.id.search_list_store_img, "field 'searchListStoreImg'", ImageView.class);
    target.searchTextTitle = Utils.findRequiredViewAsType(source, R.id.search_text_title, "field 'searchTextTitle'", TextView.class);
    target.maskedEditSearch = Utils.findRequiredViewAsType(source, R.id.masked_edit_search, "field 'maskedEditSearch'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.home_search_message, "field 'homeSearchMessage' and method 'click'");
    target.homeSearchMessage = Utils.castView(view, R.id.home_search_message, "field 'homeSearchMessage'", TextView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no view references after
    // unbind.
    target.searchListRecycler = null;
    target.homeSearchSao = null;
    target.searchListTimeLinear = null;
    target.searchListPriceLinear = null;
    target.searchListStoreLinear = null;
    target.searchListTimeTv = null;
    target.searchListTimeImg = null;
    target.searchListPriceTv = null;
    target.searchListPriceImg = null;
    target.searchListStoreTv = null;
    target.searchListStoreImg = null;
    target.searchTextTitle = null;
    target.maskedEditSearch = null;
    target.homeSearchMessage = null;
    target.swipeRefreshLayout = null;

    // Removing each listener cuts the link from the view back to the activity before the reference
    // is dropped.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
