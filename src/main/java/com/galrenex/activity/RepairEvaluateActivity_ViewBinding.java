/*
 * Finds every view the activity binds, starting from a given root, and stores each one in the
 * matching activity field. The back button and the send button also get click listeners that
 * forward to the activity's click method. unbind reverses all of this: it clears the fields and
 * listeners and forgets the target, so a second call throws.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.StateButton;
import com.galrenex.widget.ZzImageBox;

public class RepairEvaluateActivity_ViewBinding implements Unbinder {
  private RepairEvaluateActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view2131296353;

  /**
   * Kept so unbind can remove the send button's click listener.
   */
  private View view2131296858;

  @UiThread
  public RepairEvaluateActivity_ViewBinding(RepairEvaluateActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairEvaluateActivity_ViewBinding(final RepairEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, when the layout lacks the
    // view; castView also checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // The debouncing listener stops a quick double tap from calling click twice. For the send
    // button this would otherwise mean two PUTs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.repairEvaluateNameTv = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_name_tv, "field 'repairEvaluateNameTv'", TextView.class);
    target.repairEvaluatePersonTv = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_person_tv, "field 'repairEvaluatePersonTv'", TextView.class);
    target.propertyElectricLinear = Utils.findRequiredViewAsType(source, R.id.property_electric_linear, "field 'propertyElectricLinear'", LinearLayout.class);
    target.repairEvaluatePhoneTv = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_phone_tv, "field 'repairEvaluatePhoneTv'", TextView.class);
    target.repairEvaluateContentTv = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_content_tv, "field 'repairEvaluateContentTv'", TextView.class);
    target.repairEvaluateTimeTv = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_time_tv, "field 'repairEvaluateTimeTv'", TextView.class);
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_boxx, "field 'zzImageBox'", ZzImageBox.class);
    view = Utils.findRequiredView(source, R.id.repair_send_btn, "field 'repairSendBtn' and method 'click'");
    target.repairSendBtn = Utils.castView(view, R.id.repair_send_btn, "field 'repairSendBtn'", StateButton.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.evaluateOneRb = Utils.findRequiredViewAsType(source, R.id.evaluate_one_rb, "field 'evaluateOneRb'", RadioButton.class);
    target.evaluateTwoRb = Utils.findRequiredViewAsType(source, R.id.evaluate_two_rb, "field 'evaluateTwoRb'", RadioButton.class);
    target.evaluateThreeRb = Utils.findRequiredViewAsType(source, R.id.evaluate_three_rb, "field 'evaluateThreeRb'", RadioButton.class);
    target.evaluateRg = Utils.findRequiredViewAsType(source, R.id.evaluate_rg, "field 'evaluateRg'", RadioGroup.class);
    target.seatView = Utils.findRequiredViewAsType(source, R.id.seat_view, "field 'seatView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairEvaluateActivity target = this.target;
    // Clearing target first makes any later unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, callbacks that still reach the activity see null in every bound field.
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.repairEvaluateNameTv = null;
    target.repairEvaluatePersonTv = null;
    target.propertyElectricLinear = null;
    target.repairEvaluatePhoneTv = null;
    target.repairEvaluateContentTv = null;
    target.repairEvaluateTimeTv = null;
    target.zzImageBox = null;
    target.repairSendBtn = null;
    target.evaluateOneRb = null;
    target.evaluateTwoRb = null;
    target.evaluateThreeRb = null;
    target.evaluateRg = null;
    target.seatView = null;

    // Removing the listeners stops clicks from reaching the activity once it has been unbound.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
  }
}
