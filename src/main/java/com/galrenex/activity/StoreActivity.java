package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.state.LoginInterceptor;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;

/**
 * 仓储: a menu page that opens publishing and the publish records.
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("StoreActivity")
public class StoreActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.store_send_linear)
    LinearLayout storeSendLinear;
    @BindView(R.id.store_record_linear)
    LinearLayout storeRecordLinear;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_store;
    }

    /**
     * Left empty because the only view set-up, the title, is done in init, which runs just before
     * this.
     */
    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    /**
     * BaseActivity binds the views before it calls init, so baseTitleTv is already set when the
     * title is written here.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("仓储");
    }

    /**
     * One handler serves all three bound views, and it tells them apart by id.
     */
    @OnClick({R.id.base_title_back, R.id.store_send_linear, R.id.store_record_linear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.store_send_linear:
                Router.create("llxg://page/StoreSendActivity").open(this);
                break;
            case R.id.store_record_linear:
                Router.create("llxg://page/StoreRecordActivity").open(this);
                break;
        }
    }
}
