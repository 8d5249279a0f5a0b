/*
 * Binds the views of a GoodsStripActivity to its fields and sends clicks on six of them to the
 * activity's click method, using ButterKnife helpers. The constructor looks up each required view
 * under the source view and casts it to the field's type. For each clickable view it also keeps
 * its own reference, so unbind can remove the listener later. unbind nulls the activity's fields,
 * detaches those listeners and clears the target, so calling it a second time throws.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.StateButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class GoodsStripActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills; it is set to null by unbind, and that is how a
   * repeated unbind is detected.
   */
  private GoodsStripActivity target;

  /**
   * This and the other View fields are kept only so unbind can clear the click listeners it
   * attached, because by then the activity's own fields have already been nulled.
   */
  private View baseTitleBackView;

  private View goodsStripCartnumberLinearView;

  private View goodsStripTypeLinearView;

  private View goodsStripAddressLinearView;

  private View goodsStripCodeBtnView;

  private View sendBtnView;

  @UiThread
  public GoodsStripActivity_ViewBinding(GoodsStripActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsStripActivity_ViewBinding(final GoodsStripActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
    // castView throws with the same kind of description if the found view is not an ImageView.
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    baseTitleBackView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before handing the
    // view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.click, so the activity must tell them apart by
        // the view's id.
        target.click(p0);
      }
    });
    // Views without a click handler need no stored reference here, because unbind only has to null
    // the activity's field.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseLineView = Utils.findRequiredView(source, R.id.base_line_view, "field 'baseLineView'");
    view = Utils.findRequiredView(source, R.id.goods_strip_cartnumber_linear, "field 'goodsStripCartnumberLinear' and method 'click'");
    target.goodsStripCartnumberLinear = Utils.castView(view, R.id.goods_strip_cartnumber_linear, "field 'goodsStripCartnumberLinear'", LinearLayout.class);
    goodsStripCartnumberLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_strip_type_linear, "field 'goodsStripTypeLinear' and method 'click'");
    target.goodsStripTypeLinear = Utils.castView(view, R.id.goods_strip_type_linear, "field 'goodsStripTypeLinear'", LinearLayout.class);
    goodsStripTypeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_strip_address_linear, "field 'goodsStripAddressLinear' and method 'click'");
    target.goodsStripAddressLinear = Utils.castView(view, R.id.goods_strip_address_linear, "field 'goodsStripAddressLinear'", LinearLayout.class);
    goodsStripAddressLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_strip_code_btn, "field 'goodsStripCodeBtn' and method 'click'");
    target.goodsStripCodeBtn = Utils.castView(view, R.id.goods_strip_code_btn, "field 'goodsStripCodeBtn'", StateButton.class);
    goodsStripCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.goodsStripCarnumberTv = Utils.findRequiredViewAsType(source, R.id.goods_strip_carnumber_tv, "field 'goodsStripCarnumberTv'", EditText.class);
    target.goodsStripPhoneEdit = Utils.findRequiredViewAsType(source, R.id.goods_strip_phone_edit, "field 'goodsStripPhoneEdit'", MaterialEditText.class);
    // The code field is bound from the masked_edit_text id rather than an id named after the
    // field, so the layout must keep that id.
    target.goodsStripCodeEdit = Utils.findRequiredViewAsType(source, R.id.masked_edit_text, "field 'goodsStripCodeEdit'", MaterialEditText.class);
    target.goodsStripTypeTv = Utils.findRequiredViewAsType(source, R.id.goods_strip_type_tv, "field 'goodsStripTypeTv'", TextView.class);
    target.goodsStripWeightEdit = Utils.findRequiredViewAsType(source, R.id.goods_strip_weight_edit, "field 'goodsStripWeightEdit'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'click'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", StateButton.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.goodsStripTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_strip_title_tv, "field 'goodsStripTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStripActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBack = null;
    target.baseTitleTv = null;
    target.baseLineView = null;
    target.goodsStripCartnumberLinear = null;
    target.goodsStripTypeLinear = null;
    target.goodsStripAddressLinear = null;
    target.goodsStripCodeBtn = null;
    target.goodsStripCarnumberTv = null;
    target.goodsStripPhoneEdit = null;
    target.goodsStripCodeEdit = null;
    target.goodsStripTypeTv = null;
    target.goodsStripWeightEdit = null;
    target.sendBtn = null;
    target.goodsStripTitleTv = null;

    // Listeners are removed through the stored references because the activity fields were nulled
    // in the block above.
    baseTitleBackView.setOnClickListener(null);
    baseTitleBackView = null;
    goodsStripCartnumberLinearView.setOnClickListener(null);
    goodsStripCartnumberLinearView = null;
    goodsStripTypeLinearView.setOnClickListener(null);
    goodsStripTypeLinearView = null;
    goodsStripAddressLinearView.setOnClickListener(null);
    goodsStripAddressLinearView = null;
    goodsStripCodeBtnView.setOnClickListener(null);
    goodsStripCodeBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
