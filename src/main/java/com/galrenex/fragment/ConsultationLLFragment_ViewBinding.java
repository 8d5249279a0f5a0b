/*
 * Binds the fragment's recycler and refresh views from the inflated view by id, and clears those
 * fields on unbind.
 */
package com.galrenex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.R;

public class ConsultationLLFragment_ViewBinding implements Unbinder {
  private ConsultationLLFragment target;

  @UiThread
  public ConsultationLLFragment_ViewBinding(ConsultationLLFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, so a
    // wrong layout fails as soon as binding runs.
    target.consultationRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_pager_consultation_recycler, "field 'consultationRecycler'", RecyclerView.class);
    target.consultationRefresh = Utils.findRequiredViewAsType(source, R.id.consultation_refresh, "field 'consultationRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationLLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind a second time throws at the check
    // above instead of acting again.
    this.target = null;

    target.consultationRecycler = null;
    target.consultationRefresh = null;
  }
}
