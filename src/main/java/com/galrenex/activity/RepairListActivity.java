/*
 * Lists repair requests fetched with the user's token in a pull-to-refresh RecyclerView. init
 * attaches an adapter over the shared list, with an empty view for when it has no items, and
 * starts the first load. Each load, whether from a swipe, from init or from the RxBus event sent
 * by the evaluation screen, goes through onRefresh to getManagementRepairs, which replaces the
 * list's contents. Tapping an item opens the details page when its status is true and the
 * evaluation page otherwise.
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

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.adapter.RepairListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.RepairListBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.ArrayList;
import java.util.List;

@RouteInterceptors(LoginInterceptor.class)
@RouterRule("RepairListActivity")
public class RepairListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener<RepairListBean.DataBean> {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.admin_list_recycler)
    RecyclerView adminListRecycler;

    private RepairListAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is changed in place and then the adapter is
     * notified.
     */
    private List<RepairListBean.DataBean> list;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_repair_list;
    }

    @Override
    protected void setUpView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // The key matches the one posted by RepairEvaluateActivity after a successful rating. The
        // spinner is turned on by hand because calling onRefresh directly does not show it.
        RxBus.getDefault().subscribe(this, "RepairListActivity_Refresh_data", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String sTr) {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void setUpData() {
        // The refresh spinner cycles through these four colours.
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("报修记录");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        adminListRecycler.setLayoutManager(layoutmanager);
        list = new ArrayList<>();
        // Inflated against the recycler's parent for layout params but not attached to it; the
        // adapter shows it when the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_null_data, (ViewGroup) adminListRecycler.getParent(), false);
        adapter = new RepairListAdapter(this, list, false);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(emptyView);
        adminListRecycler.setAdapter(adapter);
        // setRefreshing does not call onRefresh by itself, so both calls are needed for the first
        // load.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }


    @OnClick({R.id.base_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        getManagementRepairs();
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, RepairListBean.DataBean dataBean, int i) {
        // status true opens the read-only details route; false opens the evaluation route with the
        // same id.
        if (dataBean.isStatus()) {
            Router.create("llxg://page/RepairDetailsActivity?id=" + dataBean.getId()).open(RepairListActivity.this);
        } else {
            Router.create("llxg://page/RepairEvaluateActivity?id=" + dataBean.getId()).open(RepairListActivity.this);
        }
    }


    private void getManagementRepairs() {
        // Asks for up to 500 records in descending order in a single page; there is no paging.
        SimpleUrlRequest.Api api = Kalle.get("https://api.p.service.example//management/repairs")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("order", "desc")
                .param("size", 500);
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    RepairListBean repairListBean = GsonUtil.GsonToBean(response.succeed(), RepairListBean.class);
                    // Clearing and refilling keeps the adapter's reference to the same list object
                    // valid.
                    list.clear();
                    list.addAll(repairListBean.getData());
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                } else if (response.code() >= 400) {
                    CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    Toast.makeText(RepairListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // onEnd stops the spinner however the request finished, including the error paths
                // that do not stop it themselves.
                swipeRefreshLayout.setRefreshing(false);
            }
        });


    }

}
