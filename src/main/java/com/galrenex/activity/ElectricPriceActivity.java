/*
 * Lists power-stream records from the server in a pull-to-refresh RecyclerView. Routing here goes
 * through LoginInterceptor. init builds the list, adapter, layout manager and empty view, then
 * turns on the spinner and calls onRefresh itself. Each refresh, whether pulled by hand or from
 * that first call, runs initRecyclerView. It GETs up to 500 records in descending order, replaces
 * the list contents and notifies the adapter. The adapter holds the same list object, so the list
 * is cleared and refilled and never reassigned.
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
import com.galrenex.adapter.ElectricListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.ElectricPriceBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

@RouteInterceptors(LoginInterceptor.class)
@RouterRule("ElectricPriceActivity")
public class ElectricPriceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.water_price_recycler)
    RecyclerView waterPriceRecycler;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by reference with the adapter; the adapter only sees changes made to this same
     * object.
     */
    private List<ElectricPriceBean.DataBean> list;
    private ElectricListAdapter adapter;

    @Override
    protected int setLayoutID() {
        // The layout is the water-price one; the ids water_price_recycler and swipe_refresh_layout
        // come from it.
        return R.layout.activity_water_price;
    }

    @Override
    protected void setUpView() {
        // 设置下拉刷新的|按钮的颜色
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
    }

    @Override
    protected void setUpData() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("电费");

        list = new ArrayList<>();
        adapter = new ElectricListAdapter(ElectricPriceActivity.this, list, false);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        waterPriceRecycler.setLayoutManager(layoutmanager);
        // Inflated against the recycler's parent for layout params but not attached (false); the
        // adapter shows it in place of rows when the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_null_data,
                (ViewGroup) waterPriceRecycler.getParent(), false);
        adapter.setEmptyView(emptyView);
        waterPriceRecycler.setAdapter(adapter);
        // 自动刷新
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }


    @OnClick({R.id.base_title_back})
    public void click(View views) {
        switch (views.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // This is a single request capped at size 500 with no paging, so only the first 500
        // records in descending order are ever listed.
        Kalle.get("https://api.example//management/power-streams")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("order", "desc")
                .param("size", 500)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            ElectricPriceBean epb = GsonUtil.GsonToBean(response.succeed(), ElectricPriceBean.class);
                            // Clearing before addAll replaces the old rows instead of appending
                            // duplicates on each refresh.
                            list.clear();
                            list.addAll(epb.getData());
                            adapter.notifyDataSetChanged();
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            if (response.code() >= 400) {
                                CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            }
                            Toast.makeText(ElectricPriceActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        // The same failure toast as above covers network or parsing exceptions
                        // thrown during the call.
                        Toast.makeText(ElectricPriceActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onEnd() {
                        // The end callback turns the spinner off after failures as well, not only
                        // in the success branch above.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }
}
