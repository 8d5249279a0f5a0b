/*
 * Shows the search results for one keyword in a list that can be re-sorted by time, price or
 * weight. The keyword arrives as key in the launching intent. init fills key, builds the adapter
 * and fires a time-column click. Each column click resets all three headers, highlights its own,
 * flips that column's direction flag and sends one GET request whose callback replaces the adapter
 * data and stops the refresh spinner. A search-button tap stores the typed text and hands it to
 * another search page, while an RxBus message tagged SearchListActivity_key swaps in a new keyword
 * and re-runs the time sort.
 */
package com.galrenex.activity;

import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.adapter.SearchResultAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.SearchBean;
import com.galrenex.bean.StoragesListBean;
import com.galrenex.greendao.DaoSession;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 搜索结果页面
 */
@RouterRule("SearchListActivity")
public class SearchListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.search_list_recycler)
    RecyclerView searchListRecycler;
    @BindView(R.id.home_search_sao)
    ImageView homeSearchSao;
    @BindView(R.id.search_list_time_linear)
    LinearLayout searchListTimeLinear;
    @BindView(R.id.search_list_price_linear)
    LinearLayout searchListPriceLinear;
    @BindView(R.id.search_list_store_linear)
    LinearLayout searchListStoreLinear;
    @BindView(R.id.search_list_time_tv)
    TextView searchListTimeTv;
    @BindView(R.id.search_list_time_img)
    ImageView searchListTimeImg;
    @BindView(R.id.search_list_price_tv)
    TextView searchListPriceTv;
    @BindView(R.id.search_list_price_img)
    ImageView searchListPriceImg;
    @BindView(R.id.search_list_store_tv)
    TextView searchListStoreTv;
    @BindView(R.id.search_list_store_img)
    ImageView searchListStoreImg;
    @BindView(R.id.search_text_title)
    TextView searchTextTitle;
    @BindView(R.id.masked_edit_search)
    MaterialEditText maskedEditSearch;
    @BindView(R.id.home_search_message)
    TextView homeSearchMessage;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Search keyword. Parceler.toEntity in init fills it from the intent extra "key", and the
     * RxBus keyword event replaces it. Every sort request sends this field, not the edit text
     * contents.
     */
    @Arg
    String key;
    /**
     * Backing list handed to the adapter at construction; result data arrives later through
     * adapter.setNewData.
     */
    private List<StoragesListBean.DataBean> list;
    /**
     * Direction flags, one per sort column. False means the next tap on that column requests desc
     * and sets the flag true; true means the next tap requests asc and sets it back. Only the
     * tapped column's flag flips, so each column keeps its own alternation when the user switches
     * between columns.
     */
    private boolean timeClick = false;
    private boolean priceClick = false;
    private boolean storeClick = false;
    private SearchResultAdapter adapter;
    private View emptyView;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void setUpView() {
        // The title text is hidden and the editable field shown, so the current keyword appears in
        // the field.
        searchTextTitle.setVisibility(View.GONE);
        maskedEditSearch.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setUpData() {

        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // The pull gesture is disabled, so the spinner appears only through the setRefreshing
        // calls made around each request.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);

        // When a String is posted with tag SearchListActivity_key, it becomes the new key and the
        // time column is clicked again. Because that click flips timeClick, the direction depends
        // on history: init's click left timeClick true, so the first event fetches asc and a
        // second event fetches desc.
        RxBus.getDefault().subscribe(this, "SearchListActivity_key", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                key = s;
                maskedEditSearch.setText(key);

                searchListTimeLinear.performClick();
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before key is read below; it copies the intent extras into the @Arg field key.
        Parceler.toEntity(this, getIntent());

        Properties prop = new Properties();
        // key must be non-null here, since Properties is a Hashtable and rejects a null value with
        // NullPointerException.
        prop.setProperty("KeyWord", key); // 设置prop属性
        StatService.trackCustomKVEvent(this, "click_search_list", prop);

        maskedEditSearch.setText(key);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        searchListRecycler.setLayoutManager(layoutmanager);
        list = new ArrayList<>();
        adapter = new SearchResultAdapter(this, "search", list, false);
        adapter.setOnItemClickListener(new OnItemClickListener<StoragesListBean.DataBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, StoragesListBean.DataBean s, int i) {
                // Opens the detail page with the tapped item's id and type=search in the query
                // string.
                Router.create("llxg://page/PriceDetailsActivity?id=" + s.getId() + "&type=search").open(SearchListActivity.this);
                StatService.trackCustomKVEvent(SearchListActivity.this, "click_store_detatils_search", new Properties());
            }
        });
        // Inflated against the recycler's parent only to get layout params, with attachToRoot
        // false, then registered with the adapter as its empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_null_data,
                (ViewGroup) searchListRecycler.getParent(), false);
        adapter.setEmptyView(emptyView);
        searchListRecycler.setAdapter(adapter);

        // Simulates a tap on the time column to load the first results; with timeClick starting
        // false this is a desc request and leaves timeClick true.
        searchListTimeLinear.performClick();
        swipeRefreshLayout.setRefreshing(true);

    }

    /**
     * Single handler for all five bound views, dispatched on view id. The three sort cases follow
     * one pattern: reset the headers, highlight the tapped one, show the spinner, then request asc
     * or desc from the current flag and flip it.
     */
    @OnClick({R.id.home_search_sao, R.id.search_list_time_linear, R.id.search_list_price_linear, R.id.search_list_store_linear, R.id.home_search_message})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.home_search_sao:
                finish();
                break;
            case R.id.home_search_message:
                // An empty field only shows a toast; nothing is stored or opened.
                if (maskedEditSearch.getText().toString().equals("")) {
                    ToastUtil.showShort(this, "请输入搜索关键词");
                } else {
                    DaoSession daoSession = ((BaseApplication) getApplication()).getDaoSession();
                    SearchBean sb = new SearchBean();
                    sb.setKey(maskedEditSearch.getText().toString());
                    // Each non-empty search inserts a new SearchBean row through the DaoSession
                    // held by BaseApplication.
                    daoSession.getSearchBeanDao().insert(sb);

                    // Uri.encode keeps spaces or & in the keyword from breaking the query string;
                    // for example "a b" becomes "a%20b".
                    Router.create("llxg://page/SearchIndexListActivity?key=" + Uri.encode(maskedEditSearch.getText().toString())).open(this);
                    // Posts the raw text under SearchIndexListActivity_Refresh_data and an empty
                    // string under SearchActivity_Refresh for subscribers of those tags.
                    RxBus.getDefault().post(maskedEditSearch.getText().toString(), "SearchIndexListActivity_Refresh_data");
                    RxBus.getDefault().post("", "SearchActivity_Refresh");
                }
                break;
            case R.id.search_list_time_linear:
                // All headers are reset before this one is highlighted, so only one column looks
                // selected at a time.
                defaultColor();
                defaultImags();
                searchListTimeTv.setTextColor(Color.parseColor("#FF0062C7"));
                swipeRefreshLayout.setRefreshing(true);
                // timeClick true means the last time request was desc, so this one is asc; the
                // icon is icon_sea_zx for asc and icon_sea_dx for desc.
                if (timeClick) {
                    getTimeList("asc", key);
                    searchListTimeImg.setImageResource(R.mipmap.icon_sea_zx);
                    timeClick = false;
                } else {
                    getTimeList("desc", key);
                    searchListTimeImg.setImageResource(R.mipmap.icon_sea_dx);
                    timeClick = true;
                }
                break;
            case R.id.search_list_price_linear:
                defaultColor();
                defaultImags();
                searchListPriceTv.setTextColor(Color.parseColor("#FF0062C7"));
                swipeRefreshLayout.setRefreshing(true);
                if (priceClick) {
                    getPriceList("asc", key);
                    searchListPriceImg.setImageResource(R.mipmap.icon_sea_zx);
                    priceClick = false;
                } else {
                    getPriceList("desc", key);
                    searchListPriceImg.setImageResource(R.mipmap.icon_sea_dx);
                    priceClick = true;
                }
                break;
            case R.id.search_list_store_linear:
                defaultColor();
                defaultImags();
                searchListStoreTv.setTextColor(Color.parseColor("#FF0062C7"));
                swipeRefreshLayout.setRefreshing(true);
                if (storeClick) {
                    getWeightList("asc", key);
                    searchListStoreImg.setImageResource(R.mipmap.icon_sea_zx);
                    storeClick = false;
                } else {
                    getWeightList("desc", key);
                    searchListStoreImg.setImageResource(R.mipmap.icon_sea_dx);
                    storeClick = true;
                }
                break;
        }
    }

    /**
     * Fetches up to 100 storages matching searchKey in the given order; unlike the price and
     * weight requests it sends no sort parameter. Each tap requests the same list again, with no
     * paging.
     */
    private void getTimeList(String order, String searchKey) {
        Kalle.get("https://api.shop.example//storage/storages")
                .param("order", order)
                .param("searchKey", searchKey)
                .param("isRepeat", "0")
                .param("size", 100)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Only a succeeded response with a code below 400 is parsed, and its data
                        // replaces the adapter contents. A code of 400 or more stops the spinner
                        // and shows a load-failure toast.
                        if (response.isSucceed() && response.code() < 400) {
                            StoragesListBean storagesListBean = GsonUtil.GsonToBean(response.succeed(), StoragesListBean.class);
                            adapter.setNewData(storagesListBean.getData());
                            swipeRefreshLayout.setRefreshing(false);
                        } else if (response.code() >= 400) {
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            swipeRefreshLayout.setRefreshing(false);
                            ToastUtil.showShort(SearchListActivity.this, "加载失败");
                        }
                    }

                    // Exceptions delivered to this callback also stop the spinner and show the
                    // failure toast.
                    @Override
                    public void onException(Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showShort(SearchListActivity.this, "加载失败");
                    }
                });
    }

    /**
     * Same request as getTimeList plus sort=price; the response branches match getTimeList's
     * onResponse.
     */
    private void getPriceList(String order, String searchKey) {
        Kalle.get("https://api.shop.example//storage/storages")
                .param("order", order)
                .param("sort", "price")
                .param("searchKey", searchKey)
                .param("isRepeat", "0")
                .param("size", 100)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            StoragesListBean storagesListBean = GsonUtil.GsonToBean(response.succeed(), StoragesListBean.class);
                            adapter.setNewData(storagesListBean.getData());
                            swipeRefreshLayout.setRefreshing(false);
                        } else if (response.code() >= 400) {
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            swipeRefreshLayout.setRefreshing(false);
                            ToastUtil.showShort(SearchListActivity.this, "加载失败");
                        }
                    }
                });
    }

    /**
     * Same request with sort=weight, driven by the store column's header and flag.
     */
    private void getWeightList(String order, String searchKey) {
        Kalle.get("https://api.shop.example//storage/storages")
                .param("order", order)
                .param("sort", "weight")
                .param("searchKey", searchKey)
                .param("isRepeat", "0")
                .param("size", 100)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            StoragesListBean storagesListBean = GsonUtil.GsonToBean(response.succeed(), StoragesListBean.class);
                            adapter.setNewData(storagesListBean.getData());
                            swipeRefreshLayout.setRefreshing(false);
                        } else if (response.code() >= 400) {
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            swipeRefreshLayout.setRefreshing(false);
                            ToastUtil.showShort(SearchListActivity.this, "加载失败");
                        }
                    }
                });
    }


    /**
     * Gives all three headers the same default text color before the tapped header gets the
     * highlight.
     */
    private void defaultColor() {
        searchListTimeTv.setTextColor(Color.parseColor("#FFA6A6A6"));
        searchListPriceTv.setTextColor(Color.parseColor("#FFA6A6A6"));
        searchListStoreTv.setTextColor(Color.parseColor("#FFA6A6A6"));
    }

    /**
     * Puts the neutral icon_sea_mr icon on all three columns, so only the tapped column shows a
     * direction icon.
     */
    private void defaultImags() {
        searchListTimeImg.setImageResource(R.mipmap.icon_sea_mr);
        searchListPriceImg.setImageResource(R.mipmap.icon_sea_mr);
        searchListStoreImg.setImageResource(R.mipmap.icon_sea_mr);
    }

    @Override
    public void onRefresh() {

    }

}
