/*
 * Connects a PriceDetailsActivity to its layout views: the constructor finds each required view by
 * id, casts it and stores it in the activity's field, and wires the back button to the activity's
 * click method. unbind reverses this by clearing each bound field and the listener, and may be
 * called only once.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.galrenex.R;

public class PriceDetailsActivity_ViewBinding implements Unbinder {
  private PriceDetailsActivity target;

  private View baseTitleBackView;

  @UiThread
  public PriceDetailsActivity_ViewBinding(PriceDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceDetailsActivity_ViewBinding(final PriceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    baseTitleBackView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, then forwards the view to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining views have no listeners and are only looked up and cast to their declared
    // types.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.priceDeailsTitle = Utils.findRequiredViewAsType(source, R.id.price_deails_title, "field 'priceDeailsTitle'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.priceDeailsKucun = Utils.findRequiredViewAsType(source, R.id.price_deails_kucun, "field 'priceDeailsKucun'", TextView.class);
    target.priceDeailsDanjia = Utils.findRequiredViewAsType(source, R.id.price_deails_danjia, "field 'priceDeailsDanjia'", TextView.class);
    target.priceDeailsDuibi = Utils.findRequiredViewAsType(source, R.id.price_deails_duibi, "field 'priceDeailsDuibi'", TextView.class);
    target.priceDeailsGongsi = Utils.findRequiredViewAsType(source, R.id.price_deails_gongsi, "field 'priceDeailsGongsi'", TextView.class);
    target.priceDeailsPhone = Utils.findRequiredViewAsType(source, R.id.price_deails_phone, "field 'priceDeailsPhone'", TextView.class);
    target.priceDeailsTime = Utils.findRequiredViewAsType(source, R.id.price_deails_time, "field 'priceDeailsTime'", TextView.class);
    target.priceDeailsOne = Utils.findRequiredViewAsType(source, R.id.price_deails_one, "field 'priceDeailsOne'", TextView.class);
    target.priceDeailsTwo = Utils.findRequiredViewAsType(source, R.id.price_deails_two, "field 'priceDeailsTwo'", TextView.class);
    target.priceDeailsThree = Utils.findRequiredViewAsType(source, R.id.price_deails_three, "field 'priceDeailsThree'", TextView.class);
    target.priceDeailsFour = Utils.findRequiredViewAsType(source, R.id.price_deails_four, "field 'priceDeailsFour'", TextView.class);
    target.priceDeailsFive = Utils.findRequiredViewAsType(source, R.id.price_deails_five, "field 'priceDeailsFive'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    PriceDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.priceDeailsTitle = null;
    target.labels = null;
    target.priceDeailsKucun = null;
    target.priceDeailsDanjia = null;
    target.priceDeailsDuibi = null;
    target.priceDeailsGongsi = null;
    target.priceDeailsPhone = null;
    target.priceDeailsTime = null;
    target.priceDeailsOne = null;
    target.priceDeailsTwo = null;
    target.priceDeailsThree = null;
    target.priceDeailsFour = null;
    target.priceDeailsFive = null;

    // Removing the listener drops its reference to the activity, so the view can no longer call
    // click after unbinding.
    baseTitleBackView.setOnClickListener(null);
    baseTitleBackView = null;
  }
}
