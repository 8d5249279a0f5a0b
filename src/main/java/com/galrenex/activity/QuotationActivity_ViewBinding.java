/*
 * Binds QuotationActivity's annotated view fields to views found in its layout and routes clicks
 * on both arrow images to the activity's click method. The constructor fills every field and keeps
 * the two arrow views so unbind can detach their listeners later. unbind nulls the fields and
 * listeners and may run only once.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;

public class QuotationActivity_ViewBinding implements Unbinder {
    private QuotationActivity target;

    private View view2131296628;
    private View view2131296629;

    @UiThread
    public QuotationActivity_ViewBinding(QuotationActivity target) {
        // With no source given, lookups search the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuotationActivity_ViewBinding(final QuotationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when the view is missing or has the
        // wrong type.
        target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.goodsReportsViewpager = Utils.findRequiredViewAsType(source, R.id.goods_reports_viewpager, "field 'goodsReportsViewpager'", ViewPager.class);
        // This view is found untyped first because it both fills a field and receives a click
        // listener.
        view = Utils.findRequiredView(source, R.id.iocn_report_left_img, "field 'iocnReportLeftImg' and method 'click'");
        target.iocnReportLeftImg = Utils.castView(view, R.id.iocn_report_left_img, "field 'iocnReportLeftImg'", ImageView.class);
        // The view is kept so unbind can remove its listener.
        view2131296628 = view;
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap moves the pager only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.iocnReportTextTv = Utils.findRequiredViewAsType(source, R.id.iocn_report_text_tv, "field 'iocnReportTextTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iocn_report_right_img, "field 'iocnReportRightImg' and method 'click'");
        target.iocnReportRightImg = Utils.castView(view, R.id.iocn_report_right_img, "field 'iocnReportRightImg'", ImageView.class);
        view2131296629 = view;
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
        QuotationActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBack = null;
        target.baseTitleTv = null;
        target.goodsReportsViewpager = null;
        target.iocnReportLeftImg = null;
        target.iocnReportTextTv = null;
        target.iocnReportRightImg = null;

        // The listeners capture target, so removing them drops the references these views hold
        // back to the activity.
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
    }
}
