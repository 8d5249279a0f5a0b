/*
 * Shows a pull-to-refresh list of publish records for one id received through the intent. init
 * reads that id with Parceler and wires an adapter, with an empty-data view, over a list the
 * activity owns. setUpView attaches the refresh listener and starts the first load at once. Each
 * load requests one page of size 100 with the user's bearer token and replaces the list contents
 * on success. The spinner ends up stopped however the request ends.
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
import com.galrenex.adapter.StoreTableAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.StoragesListBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.ArrayList;
import java.util.List;

@RouterRule("StoreTableActivity")
@RouteInterceptors({LoginInterceptor.class})
public class StoreTableActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    // Filled from the intent by Parceler.toEntity in init and sent as the recordId query
    // parameter. It is null until then.
    @Arg
    String id;
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.store_table_recycler)
    RecyclerView storeTableRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    // The adapter reads from this same instance, so loads clear and refill it in place rather than
    // replacing it.
    private List<StoragesListBean.DataBean> list;
    private StoreTableAdapter adapter;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_store_table;
    }

    @Override
    protected void setUpView() {
        refresh.setOnRefreshListener(this);
        //设置上下刷新的颜色
        refresh.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // Calling onRefresh directly does not show the layout's spinner, so it is turned on by
        // hand first. getList needs the list and adapter created in init, so init must have run
        // before this.
        refresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("发布记录");
        Parceler.toEntity(this, getIntent());
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        storeTableRecycler.setLayoutManager(layoutmanager);
        list = new ArrayList<>();
        adapter = new StoreTableAdapter(this, list,false);
        // Inflated against the list's parent for layout params but not attached, then handed to
        // the adapter as its empty view.
        View emptyView = LayoutInflater.from(this)
                .inflate(R.layout.empty_null_data, (ViewGroup) storeTableRecycler.getParent(), false);
        adapter.setEmptyView(emptyView);
        storeTableRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.base_title_back)
    public void click(View views) {
        // Only the back button is bound to this handler, and any other id falls through without
        // effect.
        switch (views.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @Description:    获取发布记录
     */
    private void getList() {
        // Asks for a single page of size 100. Nothing here requests further pages.
        SimpleUrlRequest.Api api = Kalle.get("https://api.example//storage/storages")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("recordId", id)
                .param("size", 100);
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse( SimpleResponse<String, String> response) {
                // Success needs both checks. A response with code 400 or above goes to the branch
                // below, and a failed one under 400 only gets its spinner stopped in onEnd.
                if (response.isSucceed() && response.code() < 400) {
                    StoragesListBean storagesListBean = GsonUtil.GsonToBean(response.succeed(), StoragesListBean.class);
                    // Cleared before adding, so a refresh replaces the old records instead of
                    // appending duplicates.
                    list.clear();
                    list.addAll(storagesListBean.getData());
                    adapter.notifyDataSetChanged();
                    if(refresh.isRefreshing()){
                        refresh.setRefreshing(false);
                    }
                } else if (response.code() >= 400) {
                    CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    Toast.makeText(StoreTableActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Exception e) {
                // Network or parsing errors show the same short failure toast as an error status.
                Toast.makeText(StoreTableActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd() {
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getList();
    }
}
