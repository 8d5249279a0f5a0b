/*
 * Shows the current company's member list in a pull-to-refresh RecyclerView and routes to an add
 * or edit screen for members. init attaches an adapter to the shared list, switches the spinner on
 * and calls onRefresh. onRefresh calls getCompanies, whose callback rebuilds that list with the
 * logged-in user moved to the front, notifies the adapter and stops the spinner. An RxBus event
 * tagged "MeAdminListActivity_Refresh" repeats the same reload, and onDestroy unregisters that
 * subscription. The header's right icon opens the add screen, and tapping a row opens the same
 * screen in edit mode with that row's fields in the route query.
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
import com.galrenex.adapter.AdminListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.CompaniesBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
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
@RouterRule("MeAdminListActivity")
public class MeAdminListActivity extends BaseActivity implements OnItemClickListener<CompaniesBean.DataBean>,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_imag)
    ImageView baseRightImag;
    @BindView(R.id.admin_list_recycler)
    RecyclerView adminListRecycler;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private AdminListAdapter adapter;
    /**
     * Given to the adapter in init and afterwards only cleared and refilled in place by
     * getCompanies, followed by notifyDataSetChanged; it is never reassigned after init.
     */
    private List<CompaniesBean.DataBean> list;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_admin;
    }

    @Override
    protected void setUpView() {
        // The four colors are the ones the refresh spinner cycles through while it is showing.
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
    }

    @Override
    protected void setUpData() {
        // A pull gesture calls onRefresh directly; in that case SwipeRefreshLayout has already
        // switched its own spinner on.
        swipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("员工列表");
        baseRightImag.setVisibility(View.VISIBLE);
        baseRightImag.setImageResource(R.mipmap.icon_gly_add);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        adminListRecycler.setLayoutManager(layoutmanager);
        list = new ArrayList<>();
        // The recycler's parent is passed only so the empty layout gets matching layout params;
        // false keeps it from being attached there, because the adapter receives it as its empty
        // view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_null_data, (ViewGroup) adminListRecycler
                .getParent(), false);
        adapter = new AdminListAdapter(this, list, false);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(emptyView);
        adminListRecycler.setAdapter(adapter);
        // Calling onRefresh() directly does not show the spinner, so it is switched on here first;
        // a successful or error-status response switches it off.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
        // The subscriber key is this activity, so unregister(this) in onDestroy removes the
        // subscription; any post with this tag reloads the list with the spinner showing.
        RxBus.getDefault().subscribe(this, "MeAdminListActivity_Refresh", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String o) {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.base_right_imag, R.id.base_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.base_right_imag:
                // Add mode passes only the type parameter, so the target screen gets no member
                // fields.
                Router.create("llxg://page/AddAdminActivity?type=添加").open(this);
                break;
        }
    }

    @Override
    public void onItemClick(ViewHolder holder, CompaniesBean.DataBean dataBean, int i) {
        // Avatar, name and position are URL-encoded because characters such as & or = in them
        // would split the query; the three ids are appended unencoded.
        Router.create("llxg://page/AddAdminActivity?type=修改" +
                "&img=" + Uri.encode(dataBean.getUserAvatar()) +
                "&name=" + Uri.encode(dataBean.getUserName()) +
                "&userid=" + dataBean.getUserId() +
                "&id=" + dataBean.getId() +
                "&companyId=" + dataBean.getCompanyId() +
                "&position=" + Uri.encode(dataBean.getPosition())).open(this);
    }

    @Override
    public void onRefresh() {
        getCompanies();
    }


    /**
     * Sends one GET with the bearer token and company id from LoginState, descending order and a
     * page size of 500; no further pages are requested, so members beyond that page are not shown.
     */
    private void getCompanies() {
        Kalle.get("https://api.app.example//account/user-companies").addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("companyId", LoginState.getTokenBean().getCompany_id())
                .param("order", "desc")
                .param("size", 500).perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Parsing and list changes happen only on a succeeded response below 400; any code
                // of 400 or more goes to the error branch.
                if (response.isSucceed() && response.code() < 400) {
                    CompaniesBean companiesBean = GsonUtil.GsonToBean(response.succeed(), CompaniesBean.class);
                    //把自己放到第一位
                    List<CompaniesBean.DataBean> data = new ArrayList<>();
                    data.clear();
                    data.addAll(companiesBean.getData());
                    CompaniesBean.DataBean db = null;
                    // User ids are compared with ==. Example: the server returns [A, me, B]; the
                    // match is at i = 1, so removing it from the copy leaves [A, B], and the
                    // insert below gives [me, A, B].
                    for (int i = 0; i < companiesBean.getData().size(); i++) {
                        if (companiesBean.getData().get(i).getUserId() == LoginState.getTokenBean().getUser_id()) {
                            db = companiesBean.getData().get(i);
                            data.remove(i);
                        }
                    }
                    data.add(0, db);
                    list.clear();
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                } else if (response.code() >= 400) {
                    // Error responses carry a JSON body whose message is shown as a toast before
                    // the spinner stops.
                    CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    ToastUtil.showShort(MeAdminListActivity.this, bean.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
