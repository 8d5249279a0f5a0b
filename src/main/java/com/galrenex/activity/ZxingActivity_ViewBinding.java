/*
 * Connects ZxingActivity's view fields to views looked up by id under a source view, passing each
 * field's name for error messages. unbind nulls every field and refuses a second call.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.galrenex.R;

public class ZxingActivity_ViewBinding implements Unbinder {
  private ZxingActivity target;

  @UiThread
  public ZxingActivity_ViewBinding(ZxingActivity target) {
    // Uses the window's decor view as root, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxingActivity_ViewBinding(ZxingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another view type, so a layout that
    // drops one of these ids fails at bind time.
    target.dbvCustom = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'dbvCustom'", DecoratedBarcodeView.class);
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.captureShoudianImg = Utils.findRequiredViewAsType(source, R.id.capture_shoudian_img, "field 'captureShoudianImg'", ImageView.class);
    // The field is a plain View, so no type check is needed.
    target.baseLineView = Utils.findRequiredView(source, R.id.base_line_view, "field 'baseLineView'");
    target.albumImg = Utils.findRequiredViewAsType(source, R.id.album_img, "field 'albumImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxingActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dbvCustom = null;
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.captureShoudianImg = null;
    target.baseLineView = null;
    target.albumImg = null;
  }
}
