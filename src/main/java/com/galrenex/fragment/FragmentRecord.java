/*
 * Shows one tab of ticket records in a pull-to-refresh list that loads more pages as the user
 * scrolls. Each refresh first fetches the ticket categories into tcb and then requests start 0 of
 * the tickets for this tab. Scrolling to the end requests the next start value held in pagers.
 * Before rows reach the adapter, each ticket's type ids are turned into category names. Failures
 * go through onLoadFailed, which stops either the refresh spinner or the load-more footer
 * depending on which request failed.
 */
package com.galrenex.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.R;
import com.galrenex.adapter.RecordListAdapter;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.BarRecordBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.TicketCategoriesBean;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab index arrives through the constructor, which keeps it in the arguments for a re-created
 * fragment.
 */
@SuppressLint("ValidFragment")
public class FragmentRecord extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fragment_record_recycler)
    RecyclerView fragmentRecordRecycler;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RecordListAdapter adapter;
    /**
     * Next start value for load-more. It is reset to 1 on each refresh, because the refresh itself
     * fetches start 0. Each load-more post-increments it, so the first scroll asks for start 1 and
     * the next for start 2.
     */
    private int pagers = 1;
    private View emptyView;
    /**
     * Tab index read from the arguments in init. 0 fetches unfiltered records, and 1, 2 and 3 map
     * to status strings "2", "1" and "3" in both the refresh path and the load-more path.
     */
    private int pager;

    /**
     * Categories from the latest refresh. The type-name lookup in getData and getAllData reads
     * this field, so ticket requests are only issued after a category response has set it.
     */
    private TicketCategoriesBean tcb;


    /**
     * Initial backing list handed to the adapter; on a refresh, setNewData later replaces the
     * adapter's data with the response list.
     */
    private List<BarRecordBean.DataBean> list;


    public FragmentRecord(int pager) {
        Bundle args = new Bundle();
        args.putInt("pager", pager);
        setArguments(args);
    }

    public FragmentRecord() {
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_record;
    }

    @Override
    protected void setUpView() {
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        swipeRefreshLayout.setOnRefreshListener(this);


    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init() {
        super.init();
        // Requires arguments carrying "pager"; with the no-argument constructor and no arguments
        // set, getArguments() returns null here.
        pager = getArguments().getInt("pager");
        list = new ArrayList<>();
        //使用recyclerview设置
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        fragmentRecordRecycler.setLayoutManager(layoutmanager);
        //添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_goods_divider));
        fragmentRecordRecycler.addItemDecoration(divider);

        adapter = new RecordListAdapter(list);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.isFirstOnly(false);
        // Inflated against the recycler's parent without attaching, so it gets that parent's
        // layout params; the adapter shows it whenever it has no rows.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_null_data, (ViewGroup) fragmentRecordRecycler.getParent(), false);
        adapter.setEmptyView(emptyView);

        // Uses the same tab-to-status mapping as the refresh path, but passes pagers and then
        // increments it, so successive scrolls request start 1, 2, 3 and so on.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (pager == 0) {
                    getAllData(pagers++);
                } else if (pager == 1) {
                    getData("2", pagers++);
                } else if (pager == 2) {
                    getData("1", pagers++);
                } else if (pager == 3) {
                    getData("3", pagers++);
                }
            }
        }, fragmentRecordRecycler);
        fragmentRecordRecycler.setAdapter(adapter);

        // Calling onRefresh directly does not make the layout show its indicator, so the spinner
        // is switched on by hand first.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * 获取出入证类别
     */
    private void getTicketCategories() {
        // Fetches the category list; on success it stores the list in tcb and requests start 0 for
        // the current tab, and on error it ends the refresh through onLoadFailed(0).
        Kalle.get("https://api.permits.example//permit/ticket-categories")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // isSucceed with a code below 400 is the success path; a code of 400 or
                        // more is treated as a server error.
                        if (response.isSucceed() && response.code() < 400) {
                            tcb = GsonUtil.GsonToBean(response.succeed(), TicketCategoriesBean.class);
                            if (pager == 0) {
                                getAllData(0);
                            } else if (pager == 1) {
                                getData("2", 0);
                            } else if (pager == 2) {
                                getData("1", 0);
                            } else if (pager == 3) {
                                getData("3", 0);
                            }
                        } else if (response.code() >= 400) {
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            onLoadFailed(0);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        onLoadFailed(0);
                    }
                });

    }


    /**
     * 获取记录
     */
    private void getData(String status, int p) {
        // Requests tickets filtered by status, newest first, beginning at start value p.
        Kalle.get("https://api.permits.example//permit/tickets")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("status", status)
                .param("order", "desc")
                .param("start", p)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            BarRecordBean brb = GsonUtil.GsonToBean(response.succeed(), BarRecordBean.class);
                            // For each ticket, every type id is compared with every category id,
                            // and each matching name is appended to typesData in the ticket's type
                            // order. For example, types [4, 7] with categories 4 and 7 give two
                            // names. An id with no matching category adds nothing.
                            for (int i = 0; i < brb.getData().size(); i++) {
                                for (int j = 0; j < brb.getData().get(i).getTypes().size(); j++) {
                                    for (int k = 0; k < tcb.getData().size(); k++) {
                                        if (tcb.getData().get(k).getId() == brb.getData().get(i).getTypes().get(j)) {
                                            brb.getData().get(i).getTypesData().add(tcb.getData().get(k).getName());
                                        }
                                    }
                                }
                            }
                            // p > 0 marks a load-more page: a non-empty page is appended, and an
                            // empty one tells the adapter there is nothing more to load. p == 0 is
                            // the refresh page, which replaces the rows only when it is non-empty
                            // and then stops the spinner.
                            if (p > 0) {
                                if (brb.getData().size() > 0) {
                                    adapter.addData(brb.getData()); //添加新的数据到adapter
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd(); //没有更多
                                }
                            } else {

                                if (brb.getData().size() > 0) {
                                    adapter.setNewData(brb.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                swipeRefreshLayout.setRefreshing(false);
                            }

                        } else if (response.code() >= 400) {
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            onLoadFailed(p);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        onLoadFailed(p);
                    }
                });
    }

    /**
     * 获取全部记录
     */
    private void getAllData(int p) {
        // Same flow as getData, but without the status parameter; tab 0 uses it to list every
        // ticket.
        Kalle.get("https://api.permits.example//permit/tickets")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("order", "desc")
                .param("start", p)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            BarRecordBean brb = GsonUtil.GsonToBean(response.succeed(), BarRecordBean.class);
                            for (int i = 0; i < brb.getData().size(); i++) {
                                for (int j = 0; j < brb.getData().get(i).getTypes().size(); j++) {
                                    for (int k = 0; k < tcb.getData().size(); k++) {
                                        if (tcb.getData().get(k).getId() == brb.getData().get(i).getTypes().get(j)) {
                                            brb.getData().get(i).getTypesData().add(tcb.getData().get(k).getName());
                                        }
                                    }
                                }
                            }
                            // Same split as in getData: p > 0 appends a page or ends load-more,
                            // and p == 0 replaces the rows and stops the spinner.
                            if (p > 0) {
                                if (brb.getData().size() > 0) {
                                    adapter.addData(brb.getData()); //添加新的数据到adapter
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd(); //没有更多
                                }
                            } else {

                                if (brb.getData().size() > 0) {
                                    adapter.setNewData(brb.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                swipeRefreshLayout.setRefreshing(false);

                            }

                        } else if (response.code() >= 400) {
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            onLoadFailed(p);

                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        onLoadFailed(p);
                    }
                });
    }

    /**
     * Rolls pagers back to the failed start value so that a retry asks for the same page. For
     * example, a load-more at pagers 3 sends start 3 and leaves pagers at 4; on failure pagers
     * becomes 3 again. p == 0 means a refresh failed, so only the spinner stops.
     */
    private void onLoadFailed(int p) {
        if (p > 0) {
            pagers = p;
            adapter.loadMoreFail();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Paging restarts at 1 and the chain starts again from the category request, so categories
        // are reloaded on every pull before any ticket page is fetched.
        pagers = 1;
        getTicketCategories();
    }


}
