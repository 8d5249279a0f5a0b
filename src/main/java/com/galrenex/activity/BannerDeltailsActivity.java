/*
 * Shows a web page in an AgentWeb view under a title bar, with url and title read from the intent
 * by Parceler. The back arrow and the hardware back key follow the same exit rule. When title
 * equals one fixed literal, the screen routes on before finishing: to the login page if no token
 * row is stored, or to the main page otherwise. For any other title it just finishes. The AgentWeb
 * lifecycle follows the activity's onPause, onResume and onDestroy.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.bean.TokenBean;
import com.galrenex.greendao.DaoSession;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;

@RouterRule("BannerDeltailsActivity")
public class BannerDeltailsActivity extends BaseActivity {

    /**
     * Filled from the intent extras by Parceler.toEntity in init.
     */
    @Arg
    String url;
    @Arg
    String title;
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.consulation_pager_linear)
    LinearLayout consulationPagerLinear;

    private DaoSession daoSession;
    private TokenBean tokenBean;
    //网页视图
    private AgentWeb mAgentWeb;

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
        // This must run before title and url are read below; without it, title is null and the
        // back handlers throw on title.equals.
        Parceler.toEntity(this, getIntent());
        baseTitleTv.setText(title);
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the fixed literal title routes onward; any other title just closes the
                // page.
                if (title.equals("广告")) {
                    daoSession = ((BaseApplication) getApplication()).getDaoSession();
                    // Looks up the token row stored under key 0. A null result means no token is
                    // stored, so the user is sent to login.
                    tokenBean = daoSession.getTokenBeanDao().load((long) 0);
                    if (tokenBean == null) {
                        Router.create("llxg://page/LoginActivity").open(BannerDeltailsActivity.this);
                        finish();
                    } else {
                        Router.create("llxg://page/MainActivity").open(BannerDeltailsActivity.this);
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        // The two -1 values are MATCH_PARENT, so the web view fills consulationPagerLinear in both
        // directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(consulationPagerLinear, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * The web view is paused before the activity's own pause.
     */
    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always ends in finish and never reaches super, so default back handling
        // does not run. Other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (title.equals("广告")) {
                    daoSession = ((BaseApplication) getApplication()).getDaoSession();
                    tokenBean = daoSession.getTokenBeanDao().load((long) 0);
                    if (tokenBean == null) {
                        Router.create("llxg://page/LoginActivity").open(BannerDeltailsActivity.this);
                        finish();
                        return false;
                    } else {
                        Router.create("llxg://page/MainActivity").open(BannerDeltailsActivity.this);
                        finish();
                    }

                } else {
                    finish();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        daoSession = null;
        tokenBean = null;

        // onDestroy assumes mAgentWeb was created in init.
        mAgentWeb.getWebLifeCycle().onDestroy();
        mAgentWeb = null;
    }

}
