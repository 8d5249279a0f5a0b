/*
 * Shows the installed app version and its release notes in a list. init reads the cached "upgrade"
 * JSON from SharedPreferences and parses it into a VersionBean. It then finds the entry whose
 * versionCode equals the installed version code and copies that entry's simpleExplain lines into
 * the list. A header showing the installed version name is added above the rows. getLocalVersion
 * and getLocalVersionName query PackageManager and return 0 or an empty string if the package
 * lookup fails.
 */
package com.galrenex.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.adapter.UpApkListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.VersionBean;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class VersionActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.upapk_recycler)
    RecyclerView upapkRecycler;

    /**
     * Rows for the adapter: the matching release-note lines, followed by one empty string.
     */
    private List<String> list;


    @Override
    protected int setLayoutID() {
        return R.layout.activity_version;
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
        baseTitleTv.setText("当前版本");
        String data = (String) SharedPreferencesHelper.getData(VersionActivity.this, "upgrade", "");
        list = new ArrayList<>();
        // An empty default means nothing was cached, so parsing is skipped and the list ends up
        // holding only the trailing blank entry.
        if (!data.equals("")) {
            VersionBean vb = GsonUtil.GsonToBean(data, VersionBean.class);
            VersionBean.DataBean dataBean = null;
            // The loop does not stop at a match, so when several entries share the installed code,
            // the last one wins. For example, codes 5, 7, 7 with a local code of 7 select the
            // third entry.
            for (int i = 0; i < vb.getData().size(); i++) {
                if (vb.getData().get(i).getVersionCode() == getLocalVersion(VersionActivity.this)) {
                    dataBean = vb.getData().get(i);
                }
            }
            // With no matching entry the list gets no notes, only the blank row added below.
            if (dataBean!=null) {

                for (int i = 0; i < dataBean.getSimpleExplain().size(); i++) {
                    list.add(dataBean.getSimpleExplain().get(i));
                }
            }
        }
        // Appended in every case, so the adapter always receives at least one row.
        list.add("");


        UpApkListAdapter adapter = new UpApkListAdapter(VersionActivity.this,list,false);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(VersionActivity.this);
        upapkRecycler.setLayoutManager(layoutmanager);
        // The parent is passed only for layout params; with attachToRoot false the view is not
        // added to it.
        View emptryVien = LayoutInflater.from(VersionActivity.this).inflate(R.layout.empty_null_data, (ViewGroup)upapkRecycler.getParent(), false);
        adapter.setEmptyView(emptryVien);
        View header = LayoutInflater.from(VersionActivity.this).inflate(R.layout.header_upapk, (ViewGroup)upapkRecycler.getParent(), false);
        TextView tv = (TextView)header.findViewById(R.id.header_num_tv);
        tv.setText("当前版本："+getLocalVersionName(VersionActivity.this));
        adapter.addHeaderView(header);
        upapkRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.base_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
        }
    }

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
    /**
     * If NameNotFoundException is thrown, the result stays 0, which matches a cached entry only if
     * that entry's code is also 0.
     */
    public int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
