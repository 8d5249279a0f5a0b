/*
 * Shows the installed version name and routes taps on the version and about rows to their screens.
 * A logout entry clears push registration, the stored tables and LoginState, then sends the user
 * to the login route. All taps go through one @OnClick handler, which switches on the view id.
 */
package com.galrenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.greendao.DaoSession;
import com.galrenex.state.LoginState;
import com.garrotra.nonview.router.Router;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.settings_version_number_tv)
    TextView settingsVersionNumberTv;
    @BindView(R.id.settings_outlogin_tv)
    TextView settingsOutloginTv;
    @BindView(R.id.settings_version_linear)
    LinearLayout settingsVersionLinear;
    @BindView(R.id.settings_about_linear)
    LinearLayout settingsAboutLinear;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_settings;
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
        baseTitleTv.setText("设置");
        // getLocalVersionName is read on every start, so the label follows the installed package.
        settingsVersionNumberTv.setText("当前版本 " + getLocalVersionName(this));
    }

    @OnClick({R.id.settings_version_linear, R.id.settings_about_linear, R.id.settings_outlogin_tv, R.id.base_title_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.settings_version_linear:
                startActivity(new Intent(SettingsActivity.this, VersionActivity.class));
                break;
            case R.id.settings_about_linear:
                startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
                break;
            // Logout. The push alias is removed only when a token exists, because the alias is its
            // user_id. Four tables are then emptied, LoginState is reset, and an RxBus message
            // tagged MainActivity_finish with an empty payload tells that subscriber to close
            // before the login route opens.
            case R.id.settings_outlogin_tv:
                if (LoginState.getTokenBean() != null) {
                    JPushInterface.deleteAlias(BaseApplication.getApplication(), LoginState.getTokenBean().getUser_id());
                    JPushInterface.stopPush(BaseApplication.getApplication());
                }
                DaoSession daoSession = ((BaseApplication) getApplication()).getDaoSession();
                daoSession.getTokenBeanDao().deleteAll();
                daoSession.getStoreHistoryDaoBeanDao().deleteAll();
                daoSession.getStoreSQDaoBeanDao().deleteAll();
                daoSession.getSearchBeanDao().deleteAll();
                LoginState.setIsLogin(false);
                LoginState.setIsTourist(false);
                LoginState.setTokenBean(null);
                LoginState.setUserDetails(null);
                RxBus.getDefault().post("", "MainActivity_finish");
                Router.create("llxg://page/LoginActivity").open(this);

                // Closing this screen keeps the user from returning to settings after logging out.
                finish();
                break;
            case R.id.base_title_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Returns the versionName of this app's own package. If the lookup throws, the stack trace is
     * printed and the initial value is returned unchanged, so the label shows only its prefix.
     */
    public String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
