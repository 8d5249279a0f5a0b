/*
 * Binds SearchIndexListActivity's view fields and sends clicks on its search and back buttons to
 * its click method. Each field is found by ID in the source view, the decor view by default, and
 * the lookup fails if the ID is absent or has the wrong type. The two buttons get
 * DebouncingOnClickListener wrappers, which Butter Knife uses to drop repeated clicks fired in
 * quick succession, before calling target.click with the clicked view. unbind clears the fields,
 * removes both listeners and may run only once.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SearchIndexListActivity_ViewBinding implements Unbinder {
  private SearchIndexListActivity target;

  /**
   * The button views are kept here as well as in the activity so that unbind can still remove
   * their listeners after the activity's fields are set to null.
   */
  private View homeSearchMessageView;

  private View homeSearchSaoView;

  @UiThread
  public SearchIndexListActivity_ViewBinding(SearchIndexListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchIndexListActivity_ViewBinding(final SearchIndexListActivity target, View source) {
    this.target = target;

    target.searchIndexRecycler = Utils.findRequiredViewAsType(source, R.id.search_index_recycler, "field 'searchIndexRecycler'", RecyclerView.class);
    target.searchTextTitle = Utils.findRequiredViewAsType(source, R.id.search_text_title, "field 'searchTextTitle'", TextView.class);
    target.maskedEditSearch = Utils.findRequiredViewAsType(source, R.id.masked_edit_search, "field 'maskedEditSearch'", MaterialEditText.class);
    View view;
    // The view is found once and then cast, because the same instance serves both the field and
    // the click listener; the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.home_search_message, "field 'homeSearchMessage' and method 'click'");
    target.homeSearchMessage = Utils.castView(view, R.id.home_search_message, "field 'homeSearchMessage'", TextView.class);
    homeSearchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // click chooses its action from clickedView's ID, so both buttons can share this one
        // method.
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_sao, "field 'homeSearchSao' and method 'click'");
    target.homeSearchSao = Utils.castView(view, R.id.home_search_sao, "field 'homeSearchSao'", ImageView.class);
    homeSearchSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchIndexListActivity target = this.target;
    // A second unbind throws; clearing target first is what makes this check catch later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIndexRecycler = null;
    target.searchTextTitle = null;
    target.maskedEditSearch = null;
    target.homeSearchMessage = null;
    target.homeSearchSao = null;
    target.swipeRefreshLayout = null;

    // Each listener holds the final target, so removing it releases the activity from the views as
    // well as stopping further clicks.
    homeSearchMessageView.setOnClickListener(null);
    homeSearchMessageView = null;
    homeSearchSaoView.setOnClickListener(null);
    homeSearchSaoView = null;
  }
}
