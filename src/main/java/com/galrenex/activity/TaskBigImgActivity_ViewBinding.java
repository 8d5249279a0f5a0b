/*
 * Fills TaskBigImgActivity's four view fields from its layout, and ButterKnife.bind in that
 * activity reaches the one-argument constructor here. No listeners are set, since the activity
 * attaches its own. unbind nulls the fields and the target and throws on a second call.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.galrenex.R;

public class TaskBigImgActivity_ViewBinding implements Unbinder {
  private TaskBigImgActivity target;

  @UiThread
  public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // Kept as a plain View with no cast, so any widget type under this id is accepted.
    target.baseLineView = Utils.findRequiredView(source, R.id.base_line_view, "field 'baseLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.baseLineView = null;
  }
}
