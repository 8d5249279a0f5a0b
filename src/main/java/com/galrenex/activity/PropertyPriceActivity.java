/*
 * Lists property management fee records in a pull-to-refresh list. init attaches a vertical list
 * to an adapter over a list that this activity owns, shows the refresh spinner and starts the
 * first load. Each later swipe calls onRefresh, which repeats the same GET. A successful reply
 * replaces the list contents in place and passes the same list to the adapter, and the spinner is
 * turned off when the request ends.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.adapter.PropertyPriceListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.PropertyPriceBean;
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
@RouterRule("PropertyPriceActivity")
public class PropertyPriceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.water_price_recycler)
    RecyclerView waterPriceRecycler;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared with the adapter from the moment it is built; each successful load clears and refills
     * it rather than replacing it.
     */
    private List<PropertyPriceBean.DataBean> list;
    private PropertyPriceListAdapter adapter;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_water_price;
    }

    @Override
    protected void setUpView() {
        // The spinner cycles through four holo colours while refreshing.
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
    }

    @Override
    protected void setUpData() {
        // Swipe gestures call onRefresh on this activity.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);


        baseTitleTv.setText("物管费");
        list = new ArrayList<>();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);

        waterPriceRecycler.setLayoutManager(layoutmanager);
        // Inflated against the recycler's parent for its layout params without being attached; the
        // adapter receives it through setEmptyView.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_null_data, (ViewGroup) waterPriceRecycler.getParent(), false);

        adapter = new PropertyPriceListAdapter(this, list, false);

        adapter.setEmptyView(emptyView);
        waterPriceRecycler.setAdapter(adapter);

        // setRefreshing(true) only shows the spinner and does not call the listener, so the first
        // load is started explicitly through onRefresh.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }


    @OnClick(R.id.base_title_back)
    public void click(View views) {
        switch (views.getId()) {

            case R.id.base_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {

        // Authenticated GET of the fee records; it runs asynchronously and replaces the rows only
        // when Kalle's success flag is set and the status is below 400.
        Kalle.get("https://api.property-service.example//management/property-streams")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            PropertyPriceBean ppb = GsonUtil.GsonToBean(response.succeed(), PropertyPriceBean.class);

                            // list is the same object the adapter was built with, so clear
                            // followed by addAll updates it in place before setData.
                            list.clear();
                            list.addAll(ppb.getData());
                            adapter.setData(list);
                            // Turned off after the new rows have been handed to the adapter.
                            swipeRefreshLayout.setRefreshing(false);
                        } else if (response.code() >= 400) {
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);

                        }
                    }

                    @Override
                    public void onEnd() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }

    @Override
    public void onRefresh() {
        initRecyclerView();
    }
}
