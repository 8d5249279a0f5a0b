/*
 * Lists keyword suggestions for a search key and opens the chosen one on the SearchListActivity
 * route. The key comes in through the route's "?key=" query and is copied into the key field by
 * Parceler, and it can later be replaced by the "SearchIndexListActivity_Refresh_data" RxBus
 * event. onRefresh sends the edit text, or the key when that is blank, to getSearch, which fetches
 * the keyword list and refills the list shared with the adapter. When the screen is destroyed it
 * posts "SearchActivity_Refresh" so the history screen redraws.
 */
package com.galrenex.activity;

import android.net.Uri;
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

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.adapter.SearchIndexAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.keywordListBean;
import com.galrenex.utils.GsonUtil;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @description :搜索
 */
@RouterRule({"SearchIndexListActivity"})
public class SearchIndexListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.search_index_recycler)
    RecyclerView searchIndexRecycler;
    @BindView(R.id.search_text_title)
    TextView searchTextTitle;
    @BindView(R.id.masked_edit_search)
    MaterialEditText maskedEditSearch;
    @BindView(R.id.home_search_message)
    TextView homeSearchMessage;
    @BindView(R.id.home_search_sao)
    ImageView homeSearchSao;
    // Filled from the intent by Parceler.toEntity in init, and overwritten by the refresh event;
    // it is the fallback search term when the edit text is blank.
    @Arg
    String key;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    // This same instance is given to the adapter, so results are changed in place and announced
    // with notifyDataSetChanged rather than by assigning a new list.
    private List<String> list;
    private SearchIndexAdapter adapter;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_search_index;
    }

    @Override
    protected void setUpView() {
        searchTextTitle.setVisibility(View.GONE);
        maskedEditSearch.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void setUpData() {
        //布局管理器
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        //给RecyclerView设置布局管理器
        searchIndexRecycler.setLayoutManager(layoutmanager);
        list = new ArrayList<>();
        adapter = new SearchIndexAdapter(this, key, list, false);
        //设置空布局
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_null_data, (ViewGroup) searchIndexRecycler.getParent(), false);
        adapter.setEmptyView(emptyView);
        searchIndexRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, String dataBean, int i) {
                // The chosen word is broadcast on the bus and also passed in the route query, and
                // finish removes this screen so Back skips it.
                RxBus.getDefault().post(dataBean, "SearchListActivity_key");
                Router.create("llxg://page/SearchListActivity?key=" + Uri.encode(dataBean)).open(SearchIndexListActivity.this);
                finish();
            }
        });

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Has to run before the key is shown and the first search started, since both read the key
        // field.
        Parceler.toEntity(this, getIntent());
        //设置key
        maskedEditSearch.setText(key);
        //刷新数据
        swipeRefreshLayout.setRefreshing(true);
        this.onRefresh();
        // Lets another screen push a new key: the field and edit text are replaced and the search
        // is run again with the refresh indicator shown.
        RxBus.getDefault().subscribe(this, "SearchIndexListActivity_Refresh_data", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                key = s;
                //设置key
                maskedEditSearch.setText(key);
                //刷新数据
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @OnClick({R.id.home_search_message, R.id.home_search_sao})
    public void click(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.home_search_message:
                // The search button reruns onRefresh, which uses whatever is currently typed in
                // the edit text.
                swipeRefreshLayout.setRefreshing(true);
                this.onRefresh();
                break;
            case R.id.home_search_sao:
                finish();
                break;
        }
    }

    /**
     * 搜索
     */
    private void getSearch(String s) {

        // Asks for up to 100 keywords matching the term, sent as the searchKey and size query
        // parameters.
        Kalle.get("https://api.p.shop.example//storage/storages/keywordList").
                param("searchKey", s).param("size", "100").perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    // 请求成功
                    if (response.code() < 400) {
                        // The body is wrapped so that it becomes the value of a data field in
                        // keywordListBean; for example a body of ["a","b"] becomes
                        // {data:["a","b"]}.
                        String data = "{data:" + response.succeed() + "}";
                        keywordListBean sib = GsonUtil.GsonToBean(data, keywordListBean.class);
                        // Clearing first replaces the previous results; a failed request or a code
                        // of 400 or more leaves the old results on screen.
                        list.clear();
                        list.addAll(sib.getData());
                        adapter.notifyDataSetChanged();
                    } else if (response.code() >= 400) {
                        // 请求成功，但是响应码是400、401等
                    }
                }
            }

            @Override
            public void onEnd() {
                // The refresh indicator is stopped once the request ends, whatever its outcome.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The trimmed edit text wins when it is not empty; for example text of "  " trims to ""
        // and the key field is searched instead.
        getSearch(maskedEditSearch.getText().toString().trim().equals("") ? key : maskedEditSearch.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells SearchActivity to reload its history, which may have changed while this screen was
        // open.
        RxBus.getDefault().post("", "SearchActivity_Refresh");
    }
}
