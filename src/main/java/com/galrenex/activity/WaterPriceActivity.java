/*
 * Lists water fee records fetched from the server, with pull-to-refresh. init builds the adapter
 * over the list, turns the spinner on and calls onRefresh, which sends a GET through
 * initRecyclerView; later swipe gestures use the same path. On success the callback replaces the
 * list contents with the parsed WaterPriceBean data and notifies the adapter. On an error status
 * or an exception it stops the spinner and shows a load-failure toast. Each request carries the
 * bearer token from LoginState.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.adapter.WaterListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.WaterPriceBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 水费
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("WaterPriceActivity")
public class WaterPriceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.water_price_recycler)
    RecyclerView waterPriceRecycler;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private WaterListAdapter adapter;
    /**
     * Handed to the adapter at construction; each refresh changes this same list in place and then
     * calls notifyDataSetChanged.
     */
    private List<WaterPriceBean.DataBean> list;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_water_price;
    }

    @Override
    protected void setUpView() {
        // The refresh spinner cycles through these four holo colours while loading.
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
    }

    @Override
    protected void setUpData() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("水费");
        //RecyclerView初始化
        list = new ArrayList<>();
        // The adapter is created before any data arrives, so it starts over an empty list until
        // the first response.
        adapter = new WaterListAdapter(WaterPriceActivity.this, list, false);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(WaterPriceActivity.this);
        waterPriceRecycler.setLayoutManager(layoutmanager);
        View emptryVien = LayoutInflater.from(WaterPriceActivity.this).inflate(R.layout.empty_null_data, (ViewGroup) waterPriceRecycler.getParent(), false);
        adapter.setEmptyView(emptryVien);
        waterPriceRecycler.setAdapter(adapter);
        // setRefreshing(true) only shows the spinner and does not fire onRefresh, so the first
        // load is started by hand on the next line.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @OnClick({R.id.base_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
        }
    }

    /**
     * 下拉刷新调用接口
     */
    @Override
    public void onRefresh() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        SimpleCallback<String> simpleCallback = new SimpleCallback<String>() {

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Every outcome turns the spinner off; failures also show a message.
                if (response.isSucceed() && response.code() < 400) {
                    WaterPriceBean wpb = GsonUtil.GsonToBean(response.succeed(), WaterPriceBean.class);
                    // Clearing before addAll keeps the same list object and makes each refresh
                    // replace rows instead of appending them.
                    list.clear();
                    list.addAll(wpb.getData());
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    // The spinner is turned off on this path too; otherwise a failed load would
                    // leave it spinning.
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(WaterPriceActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    if (response.code() >= 400) {
                        CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    }
                }
            }

            // Failures raised during the request arrive here instead of in onResponse, so the
            // spinner is reset here as well.
            @Override
            public void onException(Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(WaterPriceActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        };
        // Asks for a single page of at most 500 records, newest first by the server's desc
        // ordering, with the bearer token from LoginState.
        SimpleUrlRequest.Api gstringApi = Kalle
                .get("https://api.service.example//management/water-streams")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("order","desc")
                .param("size",500);
        gstringApi.perform(simpleCallback);
    }
}
