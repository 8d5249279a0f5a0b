package com.galrenex.activity;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.sliding.SecondCustomPageSupportFragment;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;

/**
 * The launcher: shows the guide page, then hands over to the start-up ad action, which opens the ad
 * or the main screen and posts "StartActivity_finish".
 */
@RouterRule("StartActivity")
public class StartActivity extends BaseActivity {

    @Override
    protected int setLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    protected void setUpView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.start_frame, new SecondCustomPageSupportFragment()).commit();
    }

    @Override
    protected void setUpData() {
        RxBus.getDefault().subscribe(this, "StartActivity_finish", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                finish();
            }
        });
        Router.create("llxg://page/action/ActionAdvertiseDownload").open(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
