/*
 * Wires MainActivity's view fields to views under a root view and routes clicks on the four tab
 * containers to MainActivity.click. The one-argument constructor uses the window's decor view as
 * the root. Each lookup fails at once if a view is missing or of the wrong type. The clickable
 * views are kept so unbind can detach their listeners, and unbind clears all fields and may
 * succeed only once per binding.
 */
package com.galrenex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * The four fields below hold the tab containers that received click listeners, so unbind can
   * remove those listeners later.
   */
  private View view2131296990;

  private View view2131296993;

  private View view2131296997;

  private View view2131297000;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view cannot be cast, so a layout change
    // shows up on binding and not on later use.
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", FrameLayout.class);
    target.tab1Img = Utils.findRequiredViewAsType(source, R.id.tab1_img, "field 'tab1Img'", ImageView.class);
    target.tab1Text = Utils.findRequiredViewAsType(source, R.id.tab1_text, "field 'tab1Text'", TextView.class);
    // Each tab container is looked up once, cast to its field type, kept for unbind and given a
    // listener that forwards to click.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'click'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    view2131296990 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tab2ImgRead = Utils.findRequiredViewAsType(source, R.id.tab2_img_read, "field 'tab2ImgRead'", ImageView.class);
    target.tab2Img = Utils.findRequiredViewAsType(source, R.id.tab2_img, "field 'tab2Img'", ImageView.class);
    target.tab2Text = Utils.findRequiredViewAsType(source, R.id.tab2_text, "field 'tab2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'click'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", ConstraintLayout.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tab3Img = Utils.findRequiredViewAsType(source, R.id.tab3_img, "field 'tab3Img'", ImageView.class);
    target.tab3Text = Utils.findRequiredViewAsType(source, R.id.tab3_text, "field 'tab3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'click'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", LinearLayout.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tab4Img = Utils.findRequiredViewAsType(source, R.id.tab4_img, "field 'tab4Img'", ImageView.class);
    target.tab4Text = Utils.findRequiredViewAsType(source, R.id.tab4_text, "field 'tab4Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'click'");
    target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", LinearLayout.class);
    view2131297000 = view;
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
    MainActivity target = this.target;
    // Calling unbind a second time throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyContent = null;
    target.tab1Img = null;
    target.tab1Text = null;
    target.tab1 = null;
    target.tab2ImgRead = null;
    target.tab2Img = null;
    target.tab2Text = null;
    target.tab2 = null;
    target.tab3Img = null;
    target.tab3Text = null;
    target.tab3 = null;
    target.tab4Img = null;
    target.tab4Text = null;
    target.tab4 = null;

    // Removing each listener drops the reference it holds to the activity.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
  }
}
