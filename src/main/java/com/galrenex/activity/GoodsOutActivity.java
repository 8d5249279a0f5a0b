/*
 * A menu screen for goods leaving the site, reachable through the router only past
 * LoginInterceptor. Tapping one of its three rows starts the reports, strip or record screen
 * directly with an Intent. Only the reports row first logs a custom StatService event,
 * "click_goods_reports", with empty properties.
 */
package com.galrenex.activity;

import android.content.Intent;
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
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.tencent.stat.StatService;

import java.util.Properties;

@RouteInterceptors(LoginInterceptor.class)
@RouterRule("GoodsOutActivity")
public class GoodsOutActivity extends BaseActivity {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.goods_out_record_liear)
    LinearLayout goodsOutRecordLiear;
    @BindView(R.id.goods_out_reports_liear)
    LinearLayout goodsOutReportsLiear;
    @BindView(R.id.goods_out_strip_liear)
    LinearLayout goodsOutStripLiear;


    @Override
    protected int setLayoutID() {
        return R.layout.activity_goods_out;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("货物出场");
        // The back arrow just closes this screen.
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The ids listed here and the switch cases below must agree; adding a row means adding it to
     * both.
     */
    @OnClick({R.id.goods_out_reports_liear, R.id.goods_out_record_liear, R.id.goods_out_strip_liear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.goods_out_reports_liear:
                // The Properties object is left empty, so the event carries no key-value data,
                // only its name.
                Properties properties = new Properties();
                StatService.trackCustomKVEvent(GoodsOutActivity.this, "click_goods_reports", properties);
                startActivity(new Intent(GoodsOutActivity.this, GoodsReportsActivity.class));
                break;
            case R.id.goods_out_strip_liear:
                startActivity(new Intent(GoodsOutActivity.this, GoodsStripActivity.class));
                break;
            case R.id.goods_out_record_liear:
                startActivity(new Intent(GoodsOutActivity.this, GoodsRecordActivity.class));
                break;
            default:
                break;
        }
    }
}
