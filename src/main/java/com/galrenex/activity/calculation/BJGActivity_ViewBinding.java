/*
 * Connects BJGActivity's annotated fields to views in the activity's layout and routes clicks on
 * four of them to its click method. The constructor looks up each view by id through Butter
 * Knife's Utils, which throw when a required view is missing or has the wrong type. It keeps the
 * four clickable views so that unbind can detach their listeners. unbind may be called only once:
 * it clears every field it filled on the activity and every listener it set.
 */
package com.galrenex.activity.calculation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;
import com.galrenex.widget.StateButton;

public class BJGActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private BJGActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View baseTitleBackView;
    private View gbGoBtnView;
    private View gbStatementTvView;
    private View gbClearTvView;

    @UiThread
    public BJGActivity_ViewBinding(BJGActivity target) {
        // Binds against the window's decor view, so each id is searched in the whole view tree of
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BJGActivity_ViewBinding(final BJGActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView and then castView, because the raw View is also
        // needed for the listener and for unbind; plain fields use findRequiredViewAsType in one
        // step.
        view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
        target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
        baseTitleBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to
        // click, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.gbRg = Utils.findRequiredViewAsType(source, R.id.gb_rg, "field 'gbRg'", RadioGroup.class);
        target.gbGroupOneLinear = Utils.findRequiredViewAsType(source, R.id.gb_group_one_linear, "field 'gbGroupOneLinear'", LinearLayout.class);
        target.gbGroupTwoLinear = Utils.findRequiredViewAsType(source, R.id.gb_group_two_linear, "field 'gbGroupTwoLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gb_go_btn, "field 'gbGoBtn' and method 'click'");
        target.gbGoBtn = Utils.castView(view, R.id.gb_go_btn, "field 'gbGoBtn'", StateButton.class);
        gbGoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.gbResultTv = Utils.findRequiredViewAsType(source, R.id.gb_result_tv, "field 'gbResultTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gb_statement_tv, "field 'gbStatementTv' and method 'click'");
        target.gbStatementTv = Utils.castView(view, R.id.gb_statement_tv, "field 'gbStatementTv'", TextView.class);
        gbStatementTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gb_clear_tv, "field 'gbClearTv' and method 'click'");
        target.gbClearTv = Utils.castView(view, R.id.gb_clear_tv, "field 'gbClearTv'", TextView.class);
        gbClearTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.gbOne1Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_1_edit, "field 'gbOne1Edit'", EditText.class);
        target.gbOne2Edit = Utils.findRequiredViewAsType(source, R.id.gb_one_2_edit, "field 'gbOne2Edit'", EditText.class);
        target.gbTwo1Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_1_edit, "field 'gbTwo1Edit'", EditText.class);
        target.gbTwo2Edit = Utils.findRequiredViewAsType(source, R.id.gb_two_2_edit, "field 'gbTwo2Edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BJGActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, each of the activity's view fields is null, so BJGActivity must not touch
        // them.
        target.baseTitleBack = null;
        target.baseTitleTv = null;
        target.gbRg = null;
        target.gbGroupOneLinear = null;
        target.gbGroupTwoLinear = null;
        target.gbGoBtn = null;
        target.gbResultTv = null;
        target.gbStatementTv = null;
        target.gbClearTv = null;
        target.gbOne1Edit = null;
        target.gbOne2Edit = null;
        target.gbTwo1Edit = null;
        target.gbTwo2Edit = null;
        // Listeners are removed before the stored views are dropped, so the views no longer call
        // back into the activity.
        baseTitleBackView.setOnClickListener(null);
        baseTitleBackView = null;
        gbGoBtnView.setOnClickListener(null);
        gbGoBtnView = null;
        gbStatementTvView.setOnClickListener(null);
        gbStatementTvView = null;
        gbClearTvView.setOnClickListener(null);
        gbClearTvView = null;
    }
}
