/*
 * Connects FragmentMe to its layout. The constructor finds each required id in the source view,
 * casts it, and assigns the matching fragment field. For clickable ids it also keeps the view and
 * installs a debouncing listener that forwards taps to FragmentMe.click. A missing id or wrong
 * widget type throws from the lookup helpers. unbind nulls the fragment's fields, removes each
 * listener and drops the kept views; calling it a second time throws IllegalStateException.
 */
package com.galrenex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.StateButton;

public class FragmentMe_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private FragmentMe target;

  /**
   * Each of the nine view fields from here on keeps one click target so unbind can remove its
   * listener; all are set in the constructor and cleared in unbind.
   */
  private View view2131296733;

  private View view2131296746;

  private View view2131296743;

  private View view2131296742;

  private View view2131296749;

  private View view2131296736;

  private View view2131296745;

  private View view2131296737;

  private View view2131296747;

  /**
   * Runs on the UI thread. For each clickable id, the view is stored in its field before the
   * listener is attached.
   */
  @UiThread
  public FragmentMe_ViewBinding(final FragmentMe target, View source) {
    this.target = target;

    View view;
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // An id that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.me_admin_linear, "field 'meAdminLinear' and method 'click'");
    target.meAdminLinear = Utils.castView(view, R.id.me_admin_linear, "field 'meAdminLinear'", LinearLayout.class);
    view2131296733 = view;
    // DebouncingOnClickListener ignores further clicks until the current one is reset, so a fast
    // double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_updataphone_linear, "field 'meUpdataphoneLinear' and method 'click'");
    target.meUpdataphoneLinear = Utils.castView(view, R.id.me_updataphone_linear, "field 'meUpdataphoneLinear'", LinearLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The divider is kept as a plain View, so it needs no cast.
    target.baseLineView = Utils.findRequiredView(source, R.id.base_line_view, "field 'baseLineView'");
    view = Utils.findRequiredView(source, R.id.me_switch_linear, "field 'meSwitchLinear' and method 'click'");
    target.meSwitchLinear = Utils.castView(view, R.id.me_switch_linear, "field 'meSwitchLinear'", LinearLayout.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_share_linear, "field 'meShareLinear' and method 'click'");
    target.meShareLinear = Utils.castView(view, R.id.me_share_linear, "field 'meShareLinear'", LinearLayout.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_user_settings_linear, "field 'me_user_settings_linear' and method 'click'");
    target.me_user_settings_linear = Utils.castView(view, R.id.me_user_settings_linear, "field 'me_user_settings_linear'", LinearLayout.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_auth_linear, "field 'meAuthLinear' and method 'click'");
    target.meAuthLinear = Utils.castView(view, R.id.me_auth_linear, "field 'meAuthLinear'", LinearLayout.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mePhoneZhiweiTv = Utils.findRequiredViewAsType(source, R.id.me_phone_zhiwei_tv, "field 'mePhoneZhiweiTv'", TextView.class);
    target.meGongsiTv = Utils.findRequiredViewAsType(source, R.id.me_gongsi_tv, "field 'meGongsiTv'", TextView.class);
    target.meTitleGroupLinear = Utils.findRequiredViewAsType(source, R.id.me_title_group_linear, "field 'meTitleGroupLinear'", LinearLayout.class);
    // Cast to StateButton to match the field's type; any other widget class at this id makes the
    // cast throw.
    view = Utils.findRequiredView(source, R.id.me_title_on_group_linear, "field 'meTitleOnGroupLinear' and method 'click'");
    target.meTitleOnGroupLinear = Utils.castView(view, R.id.me_title_on_group_linear, "field 'meTitleOnGroupLinear'", StateButton.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.meAuthFrame = Utils.findRequiredViewAsType(source, R.id.me_auth_frame, "field 'meAuthFrame'", FrameLayout.class);
    target.meAuthImg = Utils.findRequiredViewAsType(source, R.id.me_auth_img, "field 'meAuthImg'", ImageView.class);
    target.meAuthTv = Utils.findRequiredViewAsType(source, R.id.me_auth_tv, "field 'meAuthTv'", TextView.class);
    target.meUserAvatar = Utils.findRequiredViewAsType(source, R.id.me_user_avatar, "field 'meUserAvatar'", CircleImageView.class);
    target.meSerialnumTv = Utils.findRequiredViewAsType(source, R.id.me_serialnum_tv, "field 'meSerialnumTv'", TextView.class);
    // The view3 id is stored as viewLines, the divider that isAdmin and receiveEvent show and hide
    // along with the admin row.
    target.viewLines = Utils.findRequiredView(source, R.id.view3, "field 'viewLines'");
    view = Utils.findRequiredView(source, R.id.me_auth_t_linear, "field 'meAuthTLinear' and method 'click'");
    target.meAuthTLinear = Utils.castView(view, R.id.me_auth_t_linear, "field 'meAuthTLinear'", LinearLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The agreement row is only a click target, so it has no fragment field and is kept only so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.me_user_agreement_linear, "method 'click'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * CallSuper means any subclass that overrides unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentMe target = this.target;
    // Copies target to a local and clears the field before anything else, so a second call fails
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the views even if the fragment object outlives its
    // layout.
    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.meAdminLinear = null;
    target.meUpdataphoneLinear = null;
    target.baseLineView = null;
    target.meSwitchLinear = null;
    target.meShareLinear = null;
    target.me_user_settings_linear = null;
    target.meAuthLinear = null;
    target.mePhoneZhiweiTv = null;
    target.meGongsiTv = null;
    target.meTitleGroupLinear = null;
    target.meTitleOnGroupLinear = null;
    target.meAuthFrame = null;
    target.meAuthImg = null;
    target.meAuthTv = null;
    target.meUserAvatar = null;
    target.meSerialnumTv = null;
    target.viewLines = null;
    target.meAuthTLinear = null;

    // Removes the listener from each kept view and then drops the reference. This covers all nine
    // click targets, including the agreement row that has no field.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
  }
}
