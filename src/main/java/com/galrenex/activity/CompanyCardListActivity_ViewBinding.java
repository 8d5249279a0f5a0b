/*
 * Connects CompanyCardListActivity's annotated view fields to views found under a root view, and
 * sends clicks on base_right_text to the activity's click method through a debouncing listener.
 * unbind reverses this by nulling the fields and removing that listener, and it may run only once.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;

public class CompanyCardListActivity_ViewBinding implements Unbinder {
  private CompanyCardListActivity target;

  private View baseRightTextView;

  @UiThread
  public CompanyCardListActivity_ViewBinding(CompanyCardListActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCardListActivity_ViewBinding(final CompanyCardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // error message names the field it was for.
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.companyCardListRecycler = Utils.findRequiredViewAsType(source, R.id.company_card_list_recycler, "field 'companyCardListRecycler'", RecyclerView.class);
    target.companyAdminCardListRecycler = Utils.findRequiredViewAsType(source, R.id.company_admin_card_list_recycler, "field 'companyAdminCardListRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.base_right_text, "field 'baseRightText' and method 'click'");
    target.baseRightText = Utils.castView(view, R.id.base_right_text, "field 'baseRightText'", TextView.class);
    // Keeps the clicked view so unbind can detach its listener after the activity's field has been
    // nulled.
    baseRightTextView = view;
    // The debouncing listener suppresses repeated clicks delivered in quick succession before it
    // calls target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.companyCardAdminTv = Utils.findRequiredViewAsType(source, R.id.company_card_admin_tv, "field 'companyCardAdminTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCardListActivity target = this.target;
    // Clearing target before releasing the fields makes a second unbind fail here instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.companyCardListRecycler = null;
    target.companyAdminCardListRecycler = null;
    target.baseRightText = null;
    target.companyCardAdminTv = null;

    baseRightTextView.setOnClickListener(null);
    baseRightTextView = null;
  }
}
