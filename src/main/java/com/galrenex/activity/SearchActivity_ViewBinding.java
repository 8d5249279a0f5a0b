/*
 * Connects SearchActivity's @BindView fields to the views in its layout, and disconnects them
 * again. The constructor looks up each view by ID in a source view and assigns it to the
 * activity's package-private field, and Butter Knife's findRequiredViewAsType fails if an ID is
 * absent or has the wrong type. unbind clears those same fields and may run only once per binding.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.galrenex.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The description string is used only in the failure message, to name the field whose view
    // could not be found.
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.labels, "field 'tagGroup'", LabelsView.class);
    target.homeSearchSao = Utils.findRequiredViewAsType(source, R.id.home_search_sao, "field 'homeSearchSao'", ImageView.class);
    target.homeSearchMessage = Utils.findRequiredViewAsType(source, R.id.home_search_message, "field 'homeSearchMessage'", TextView.class);
    target.searchTextTitle = Utils.findRequiredViewAsType(source, R.id.search_text_title, "field 'searchTextTitle'", TextView.class);
    target.maskedEditSearch = Utils.findRequiredViewAsType(source, R.id.masked_edit_search, "field 'maskedEditSearch'", MaterialEditText.class);
    target.searchNullImg = Utils.findRequiredViewAsType(source, R.id.search_null_img, "field 'searchNullImg'", ImageView.class);
    target.searchDeleteImg = Utils.findRequiredViewAsType(source, R.id.search_delete_img, "field 'searchDeleteImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws; the target is cleared before the fields so that this check catches
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagGroup = null;
    target.homeSearchSao = null;
    target.homeSearchMessage = null;
    target.searchTextTitle = null;
    target.maskedEditSearch = null;
    target.searchNullImg = null;
    target.searchDeleteImg = null;
  }
}
