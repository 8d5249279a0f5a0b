/*
 * Shows a pull-to-refresh, load-more news list restricted to level 1: the request sends level 1,
 * and dataRefresh keeps only level 1 items. setUpView starts the first refresh at start 0, and
 * load-more sends pagers and then increments it. Successful responses go to dataRefresh. Failures
 * stop the spinner in the callback where needed and call loadMoreFailed, which restores pagers for
 * a failed load-more. The callbacks use adapter and the lists from init, so init must run before
 * any response.
 */
package com.galrenex.fragment;

import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.R;
import com.galrenex.adapter.ConsultationAdapter;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.ConsultationListBean;
import com.galrenex.utils.GsonUtil;
import com.garrotra.nonview.router.Router;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

//资讯列表，只显示 level 为 1 的条目
public class ConsultationLLFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.fragment_pager_consultation_recycler)
    RecyclerView consultationRecycler;
    @BindView(R.id.consultation_refresh)
    SwipeRefreshLayout consultationRefresh;
    private ConsultationAdapter adapter;
    /**
     * Start value for the next load-more; it starts at 1 because a refresh sends 0, and each
     * successful refresh sets it back to 1.
     */
    private int pagers = 1;
    private List<ConsultationListBean.DataBean> initList;
    private List<ConsultationListBean.DataBean> initLoad;
    private ConsultationListBean cListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_pager_consultation;
    }

    @Override
    protected void setUpView() {
        consultationRefresh.setOnRefreshListener(this);
        consultationRefresh.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // The spinner is turned on before the first request; dataRefresh or a failure branch in
        // getData turns it off.
        consultationRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init() {
        super.init();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        consultationRecycler.setLayoutManager(layoutmanager);
        initList = new ArrayList<>();
        initLoad = new ArrayList<>();
        adapter = new ConsultationAdapter(getActivity(), initList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(false);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Post-increment sends the current value and then advances it. A failed start 2
                // request makes loadMoreFailed restore pagers to 2, so the retry asks for start 2
                // again.
                getData(pagers++);
            }
        }, consultationRecycler);
        consultationRecycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        getData(0);
    }

    /**
     * The parameter shadows the field, so every callback below uses this request's own start
     * value.
     */
    private void getData(int pagers) {
        SimpleUrlRequest.Api request = Kalle.get("https://api.news.example//info/informations")
                .param("order", "desc")
                .param("sort", "ontop")
                .param("level", 1)
                .param("start", pagers);
        request.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // A succeeded response with a code from 200 to 399 is parsed. A code of 400 or
                // more, or an exception, stops the spinner and then calls loadMoreFailed. A
                // response that did not succeed calls loadMoreFailed directly.
                if (response.isSucceed()) {
                    if (response.code() >= 200 && response.code() < 400) {//请求成功
                        cListBean = GsonUtil.GsonToBean(response.succeed(), ConsultationListBean.class);
                        dataRefresh(pagers, cListBean);
                    } else if (response.code() >= 400) {//请求异常
                        consultationRefresh.setRefreshing(false);
                        loadMoreFailed(pagers);
                    }
                } else {
                    loadMoreFailed(pagers);
                }
            }

            @Override
            public void onException(Exception e) {
                consultationRefresh.setRefreshing(false);
                loadMoreFailed(pagers);
            }
        });
    }

    /**
     * Does not touch the spinner; callers that need it hidden turn it off first. For load-more (p
     * not 0) the adapter shows its failed state and pagers returns to p; a failed refresh changes
     * nothing here.
     */
    private void loadMoreFailed(int p) {
        if (p != 0) {
            adapter.loadMoreFail();
            pagers = p;
        }
    }

    /**
     * Items are filtered to level 1, and items whose isFormat is true get type false. Start 0
     * replaces initList and resets pagers to 1. Otherwise the filtered page is appended; if
     * filtering leaves it empty, loadMoreEnd stops further load-more even when the server returned
     * items.
     */
    private void dataRefresh(int p, ConsultationListBean cListBean) {
        if (p == 0) {
            initList.clear();
            for (int i = 0; i < cListBean.getData().size(); i++) {
                if (cListBean.getData().get(i).getLevel() == 1) {
                    if (cListBean.getData().get(i).isFormat()) {
                        cListBean.getData().get(i).setType(false);
                    }
                    initList.add(cListBean.getData().get(i));
                }
            }
            adapter.setNewData(initList);
            adapter.notifyDataSetChanged();
            pagers = 1;
        } else {
            initLoad.clear();
            for (int i = 0; i < cListBean.getData().size(); i++) {
                if (cListBean.getData().get(i).getLevel() == 1) {
                    if (cListBean.getData().get(i).isFormat()) {
                        cListBean.getData().get(i).setType(false);
                    }
                    initLoad.add(cListBean.getData().get(i));
                }
            }
            if (initLoad.size() > 0) {
                adapter.addData(initLoad);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
        if (consultationRefresh.isRefreshing()) {
            consultationRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StatService.trackCustomKVEvent(getActivity(), "click_news_item", new Properties());
        // position indexes the adapter's data, which holds the level 1 refresh items followed by
        // appended pages.
        ConsultationListBean.DataBean dataBean = (ConsultationListBean.DataBean) adapter.getData().get(position);
        Router.create("llxg://page/ConsulationPagerActivity?url=" + Uri.encode(dataBean.getUrl()))
                .open(getActivity());
    }
}
