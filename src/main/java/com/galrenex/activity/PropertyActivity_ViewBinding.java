/*
 * Connects PropertyActivity's annotated fields and click handler to its views. The constructor
 * finds each required view by id, checks its type and stores it in the activity's field. For the
 * four clickable views it also installs a listener that forwards to click. It keeps its own
 * reference to each clickable view so that unbind can detach the listeners after the activity
 * fields have been set to null, and unbind works only once.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.StateButton;

public class PropertyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private PropertyActivity target;

  /**
   * Kept apart from the target's fields so that unbind can still reach this view to remove its
   * listener.
   */
  private View baseTitleBackView;

  private View propertyWaterSeeBtnView;

  private View propertyElectricSeeBtnView;

  private View propertyRepairBtnView;

  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not an ImageView; the description string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    baseTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a rapid double tap on any bound button calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click binding are found and type-checked in a single call.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.propertyWaterLinear = Utils.findRequiredViewAsType(source, R.id.property_water_linear, "field 'propertyWaterLinear'", LinearLayout.class);
    target.propertyElectricLinear = Utils.findRequiredViewAsType(source, R.id.property_electric_linear, "field 'propertyElectricLinear'", LinearLayout.class);
    target.propertyRepairLinear = Utils.findRequiredViewAsType(source, R.id.property_repair_linear, "field 'propertyRepairLinear'", LinearLayout.class);
    target.propertyElectricTv = Utils.findRequiredViewAsType(source, R.id.property_electric_tv, "field 'propertyElectricTv'", TextView.class);
    target.propertyWaterTv = Utils.findRequiredViewAsType(source, R.id.property_water_tv, "field 'propertyWaterTv'", TextView.class);
    target.propertyWaterRecycler = Utils.findRequiredViewAsType(source, R.id.property_water_recycler, "field 'propertyWaterRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.property_water_see_btn, "field 'propertyWaterSeeBtn' and method 'click'");
    target.propertyWaterSeeBtn = Utils.castView(view, R.id.property_water_see_btn, "field 'propertyWaterSeeBtn'", StateButton.class);
    propertyWaterSeeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.propertyElectricRecycler = Utils.findRequiredViewAsType(source, R.id.property_electric_recycler, "field 'propertyElectricRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.property_electric_see_btn, "field 'propertyElectricSeeBtn' and method 'click'");
    target.propertyElectricSeeBtn = Utils.castView(view, R.id.property_electric_see_btn, "field 'propertyElectricSeeBtn'", StateButton.class);
    propertyElectricSeeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_repair_btn, "field 'propertyRepairBtn' and method 'click'");
    target.propertyRepairBtn = Utils.castView(view, R.id.property_repair_btn, "field 'propertyRepairBtn'", StateButton.class);
    propertyRepairBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are set to null, so this instance counts as unbound from here on.
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.propertyWaterLinear = null;
    target.propertyElectricLinear = null;
    target.propertyRepairLinear = null;
    target.propertyElectricTv = null;
    target.propertyWaterTv = null;
    target.propertyWaterRecycler = null;
    target.propertyWaterSeeBtn = null;
    target.propertyElectricRecycler = null;
    target.propertyElectricSeeBtn = null;
    target.propertyRepairBtn = null;

    // Listeners are removed through the saved views, because target.baseTitleBack and the other
    // fields were set to null just above.
    baseTitleBackView.setOnClickListener(null);
    baseTitleBackView = null;
    propertyWaterSeeBtnView.setOnClickListener(null);
    propertyWaterSeeBtnView = null;
    propertyElectricSeeBtnView.setOnClickListener(null);
    propertyElectricSeeBtnView = null;
    propertyRepairBtnView.setOnClickListener(null);
    propertyRepairBtnView = null;
  }
}
