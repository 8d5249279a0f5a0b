/*
 * Shows a web page inside the activity, taking the page URL and the header title from intent
 * arguments. init injects url and title, sets the header text, makes the back arrow finish the
 * activity, and attaches an AgentWeb view that fills the container before loading url. setUpView
 * and setUpData are empty, so all setup happens in init.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.anno.RouterRule;

@RouterRule({"AgreementActivity"})
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.consulation_pager_linear)
    LinearLayout consulationPagerLinear;
    @Arg
    String url;
    @Arg
    String title;


    @Override
    protected int setLayoutID() {
        return R.layout.activity_consulation_pager;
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
        // Injection has to come before title and url are read; otherwise both are still null.
        Parceler.toEntity(this,getIntent());
        baseTitleTv.setText(title);
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // LayoutParams(-1, -1) is MATCH_PARENT for width and height, so the web view fills the
        // whole container.
        AgentWeb.with(this)
                .setAgentWebParent(consulationPagerLinear, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);


    }
}
