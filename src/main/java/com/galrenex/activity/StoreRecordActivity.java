/*
 * Lists the storage publish records of the logged-in user's company, fetched from the server, with
 * pull-to-refresh. Tapping a record opens its detail page. Opening this page through the router
 * goes through LoginInterceptor. setUpView shows the spinner and triggers the first load. Each
 * refresh calls getList, which refills list with the records whose company id matches the token's,
 * then notifies the adapter.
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
import com.galrenex.adapter.StoreRecordAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.StorageRecordsBean;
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

import java.util.ArrayList;
import java.util.List;

@RouteInterceptors(LoginInterceptor.class)
@RouterRule("StoreRecordActivity")
public class StoreRecordActivity extends BaseActivity implements OnItemClickListener<StorageRecordsBean.DataBean>,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.store_record_recycler)
    RecyclerView storeRecordRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Rows handed to the adapter in init. getList clears and refills this same object rather than
     * replacing it.
     */
    private List<StorageRecordsBean.DataBean> list;
    private StoreRecordAdapter adapter;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_store_record;
    }

    @Override
    protected void setUpView() {
        refresh.setOnRefreshListener(this);
        refresh.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // The spinner is shown before the first load and stopped in onEnd whatever the outcome.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(StoreRecordActivity.this);
        storeRecordRecycler.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        View emptyView = LayoutInflater.from(StoreRecordActivity.this).inflate(R.layout.empty_null_data, (ViewGroup) storeRecordRecycler.getParent(), false);
        adapter = new StoreRecordAdapter(this, list, false);
        adapter.setEmptyView(emptyView);
        storeRecordRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.base_title_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
        }
    }

    /**
     * 获取列表
     */
    private void getList() {
        // GET with the Bearer token, passing order=desc and size=1000, so at most 1000 records
        // come back in one page.
        Kalle
                .get("https://api.app.example//storage/storage-records")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("order", "desc")
                .param("size", 1000)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            StorageRecordsBean storageRecordsBean = GsonUtil.GsonToBean(response.succeed(), StorageRecordsBean.class);
                            list.clear();
                            for (int i = 0; i < storageRecordsBean.getData().size(); i++) {
                                // Only records whose company id equals the token's company id are
                                // kept. Other companies' records are dropped on the client.
                                if (storageRecordsBean.getData().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                                    list.add(storageRecordsBean.getData().get(i));
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if (refresh.isRefreshing()) {
                                refresh.setRefreshing(false);
                            }
                        } else {
                            // A non-success response shows a toast. The list keeps its previous
                            // contents.
                            Toast.makeText(StoreRecordActivity.this, "获取列表失败", Toast.LENGTH_SHORT).show();
                            if (response.code() >= 400) {
                                CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        Toast.makeText(StoreRecordActivity.this, "获取列表失败", Toast.LENGTH_SHORT).show();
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
    public void onItemClick(ViewHolder viewHolder, StorageRecordsBean.DataBean dataBean, int i) {
        // Appends the tapped record's id to the StoreTableActivity route as its id query
        // parameter. For example, id 42 gives "?id=42".
        Router.create("llxg://page/StoreTableActivity?id=" + dataBean.getId()).open(this);
    }

    @Override
    public void onRefresh() {
        getList();
    }
}
