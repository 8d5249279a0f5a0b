/*
 * Connects MeUpdataPhoneActivity's @BindView fields and its click method to views in the
 * activity's layout. The constructor finds each id under the root view and casts it to the field's
 * type. For the three clickable views it also installs a listener that forwards to click and keeps
 * a reference to the view. unbind clears the fields and detaches those listeners, and throws if it
 * is called twice.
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

import com.galrenex.R;
import com.galrenex.widget.StateButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MeUpdataPhoneActivity_ViewBinding implements Unbinder {
  private MeUpdataPhoneActivity target;

  /**
   * These fields keep the three clickable views so that unbind can remove their listeners later.
   */
  private View view2131296353;

  private View view2131297088;

  private View view2131297089;

  @UiThread
  public MeUpdataPhoneActivity_ViewBinding(MeUpdataPhoneActivity target) {
    // The decor view serves as the root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeUpdataPhoneActivity_ViewBinding(final MeUpdataPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    view2131296353 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updataphone_code_send_btn, "field 'updataphoneCodeSendBtn' and method 'click'");
    target.updataphoneCodeSendBtn = Utils.castView(view, R.id.updataphone_code_send_btn, "field 'updataphoneCodeSendBtn'", StateButton.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.updataphoneCodeOriginalExit = Utils.findRequiredViewAsType(source, R.id.updataphone_code_original_exit, "field 'updataphoneCodeOriginalExit'", MaterialEditText.class);
    target.updataphoneCodeNewphoneExit = Utils.findRequiredViewAsType(source, R.id.updataphone_code_newphone_exit, "field 'updataphoneCodeNewphoneExit'", MaterialEditText.class);
    target.updataphoneCodeCodeExit = Utils.findRequiredViewAsType(source, R.id.updataphone_code_code_exit, "field 'updataphoneCodeCodeExit'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.updataphone_send_btn, "field 'updataphoneSendBtn' and method 'click'");
    target.updataphoneSendBtn = Utils.castView(view, R.id.updataphone_send_btn, "field 'updataphoneSendBtn'", StateButton.class);
    view2131297089 = view;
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
    MeUpdataPhoneActivity target = this.target;
    // A second call fails fast here instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.updataphoneCodeSendBtn = null;
    target.updataphoneCodeOriginalExit = null;
    target.updataphoneCodeNewphoneExit = null;
    target.updataphoneCodeCodeExit = null;
    target.updataphoneSendBtn = null;

    // Removing the listeners stops these views from keeping a reference to the activity once it is
    // unbound.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
  }
}
