package com.galrenex.activity;

import android.view.View;

import com.galrenex.state.LoginInterceptor;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;

/**
 * A finished repair, read only: the rating screen's fields, pictures and the rating it was given,
 * which cannot be changed. Its views and the route's id come through the rating screen's binding and
 * injector.
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("RepairDetailsActivity")
public class RepairDetailsActivity extends RepairEvaluateActivity {

    @Override
    protected void setUpView() {
        super.setUpView();
        baseTitleTv.setText("报修详情");
        evaluateOneRb.setEnabled(false);
        evaluateTwoRb.setEnabled(false);
        evaluateThreeRb.setEnabled(false);
        repairSendBtn.setVisibility(View.GONE);
    }
}
