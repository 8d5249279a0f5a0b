/*
 * Shows the signed-in user's authentication records in a pull-to-refresh list. Swiping a row
 * reveals a delete action, and tapping a row either opens its detail screen or reports a failed
 * record. A refresh can come from the pull gesture, the first display, a bus event or a successful
 * delete. Each refresh fetches the records, then resolves their company address ids into full
 * district names in a second request. Only after both succeed does it replace the shared list and
 * notify the adapter; any failed step stops the spinner and shows a toast.
 */
package com.galrenex.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.adapter.AuthListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.AuthenticationsListBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.DistrictsListBean;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router under this name, with the login interceptor run first, so the requests
 * below expect LoginState to hold a token.
 */
@RouterRule("AuthListActivity")
@RouteInterceptors(LoginInterceptor.class)
public class AuthListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    //下拉刷新
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.auth_list_recycler)
    SwipeMenuRecyclerView authListRecycler;
    @BindView(R.id.auth_add_linear)
    LinearLayout authAddLinear;

    /**
     * The same instance is handed to the adapter, and refreshes mutate it in place, so the adapter
     * and the swipe-menu handler always read the same rows.
     */
    private List<AuthenticationsListBean.DataBean> list; //列表数据源
    private AuthListAdapter adapter;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_auth_list;
    }

    @Override
    protected void setUpView() {
        //设置颜色
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light
        );

        // The pull gesture calls onRefresh below, which starts the two-request chain.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void setUpData() {
        // Another screen posting this tag forces a reload; the spinner is turned on first because
        // onRefresh itself never shows it.
        RxBus.getDefault().subscribe(this, "FragmentAuth_Refresh", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("信息认证");
        //第一次进入界面，刷新
        swipeRefreshLayout.setRefreshing(true);
        // The request answers through a callback, so the list and adapter built below exist before
        // any response is applied.
        onRefresh();

        authListRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_auth_divider));//设置自定义的分割线
        authListRecycler.addItemDecoration(divider);
        list = new ArrayList<>();

        /**
         * RecyclerView的侧滑菜单创建器
         * 在右边创建一个菜单项，通过代码设置它的背景,宽高，文字，文字颜色
         */
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            /**
             *
             * @param leftMenu    左边的菜单
             * @param rightMenu   右边的菜单
             * @param viewType    菜单项目的类型
             */
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                //在右边创建一个删除的菜单项
                SwipeMenuItem deleteItem = new SwipeMenuItem(AuthListActivity.this);
                deleteItem.setText("删除"); // 文字。
                deleteItem.setTextColor(Color.parseColor("#000000")); // 文字的颜色。
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);  //  菜单的高度
                deleteItem.setWidth(200); // 菜单的宽度。
                deleteItem.setBackground(R.drawable.abc_popup_background_mtrl_mult); // item的背景
                rightMenu.addMenuItem(deleteItem);//  添加一个按钮到右边的菜单。
            }
        };

        /**
         * RecyclerView的侧滑菜单按钮点击事件
         * 1.关闭菜单
         * 2.获取侧滑菜单的方向  左边部分的Menu,   右边部分的Menu
         * 3.获取菜单的适配器位置
         * 4.获取菜单项的位置
         */
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before acting so it does not stay open over a row that may be
                // removed after the reload.
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); //左边还是右边menu
                int adapterPosition = menuBridge.getAdapterPosition();//RecyclerView的Item的position
                menuBridge.getPosition();

                // Only the right menu has an item, so only right-side presses act.
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    // adapterPosition indexes list directly, which holds because the adapter shows
                    // list in order.
                    int p = list.get(adapterPosition).getStatus();
                    //0 认证中; 1 认证通过; 2 认证无法通过;
                    if (p == 0 || p == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AuthListActivity.this);
                        builder.setTitle("Hi");
                        builder.setMessage("认证中和认证通过项不能删除!");
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    } else {
                        deleteAuthList("" + list.get(adapterPosition).getId());
                    }
                }
            }
        };

        //侧滑菜单设置事件的点击监听(同时也设置侧滑菜单创建器)
        authListRecycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        authListRecycler.setSwipeMenuCreator(mSwipeMenuCreator);

        adapter = new AuthListAdapter(this, list, false);
        // Inflated with the recycler's parent for layout parameters but not attached; the adapter
        // is given it to show when the list has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_null_data, (ViewGroup) authListRecycler.getParent(), false);
        adapter.setEmptyView(emptyView);
        authListRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener<AuthenticationsListBean.DataBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, AuthenticationsListBean.DataBean dataBean, int i) {
                // A failed record (status 2) only shows a dialog; every other status opens the
                // detail screen.
                if (dataBean.getStatus() == 2) {
                    //0 认证中; 1 认证通过; 2 认证无法通过;
                    AlertDialog.Builder builder = new AlertDialog.Builder(AuthListActivity.this);
                    builder.setTitle("Hi");
                    builder.setMessage("认证失败!");
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", null);
                    builder.show();
                } else {
                    // The whole record is serialized to JSON and URI-encoded into the json
                    // parameter, so the detail screen needs no request of its own.
                    Router.create("llxg://page/AuthDetailsActivity?json=" + Uri.encode(GsonUtil.GsonString(dataBean))).open(AuthListActivity.this);
                }
            }
        });
    }

    /**
     * First step of a refresh: asks for up to 500 records with the bearer token. On success the
     * spinner stays on until getAddressList finishes.
     */
    private void getAuthList() {
        Kalle.get("https://api.app.example//account/authentications")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("size", 500)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Both checks must pass; a delivered response with an error status falls
                        // to the failure branch.
                        if (response.isSucceed() && response.code() < 400) {
                            AuthenticationsListBean listBean = GsonUtil.GsonToBean(response.succeed(), AuthenticationsListBean.class);
                            getAddressList(listBean);
                        } else {
                            showLoadError();
                            if (response.code() >= 400) {
                                CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        showLoadError();
                    }
                });
    }

    /**
     * Second step: at this point each record's companyAddress holds a district id as text, and the
     * ids are sent together as a JSON array.
     */
    private void getAddressList(final AuthenticationsListBean listBean) {
        // For example, records with addresses "12" and "34" produce idIn=["12","34"].
        final List<String> addressList = new ArrayList<>();
        for (int i = 0; i < listBean.getData().size(); i++) {
            addressList.add(listBean.getData().get(i).getCompanyAddress());
        }
        Kalle.get("https://api.app.example//account/districts")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("idIn", GsonUtil.GsonString(addressList))
                .param("size", 500)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            DistrictsListBean addressBean = GsonUtil.GsonToBean(response.succeed(), DistrictsListBean.class);
                            // Every record is compared against every returned district by string
                            // form of the id; on a match the id is replaced by the district's full
                            // name, and an address with no match keeps its raw id.
                            for (int i = 0; i < listBean.getData().size(); i++) {
                                for (int j = 0; j < addressBean.getData().size(); j++) {
                                    if (listBean.getData().get(i).getCompanyAddress().equals("" + addressBean.getData().get(j).getId())) {
                                        listBean.getData().get(i).setCompanyAddress(addressBean.getData().get(j).getFullName());
                                    }
                                }
                            }
                            // The list is cleared and refilled rather than reassigned, because the
                            // adapter holds this instance.
                            list.clear();
                            list.addAll(listBean.getData());
                            adapter.notifyDataSetChanged();
                            // The refresh may have been started without the spinner, so it is only
                            // turned off when it is showing.
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            showLoadError();
                            if (response.code() >= 400) {
                                CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        showLoadError();
                    }
                });
    }

    /**
     * Used by both requests' error and exception paths so a failed refresh never leaves the
     * spinner running.
     */
    private void showLoadError() {
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * On success the whole list is reloaded rather than one row being removed locally, so rows
     * come back from the server with their resolved addresses.
     */
    private void deleteAuthList(String id) {
        Kalle.delete("https://api.app.example//account/authentications/" + id)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            swipeRefreshLayout.setRefreshing(true);
                            onRefresh();
                        } else {
                            Toast.makeText(AuthListActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            if (response.code() >= 400) {
                                CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            }
                        }
                    }
                });
    }

    /**
     * The back button closes the screen, the add row opens the entry form, and any other id is
     * ignored.
     */
    @OnClick({R.id.base_title_back, R.id.auth_add_linear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.auth_add_linear:
                Router.create("llxg://page/AuthMessageActivity").open(this);
                break;
        }
    }

    /**
     * Entry point for every refresh source; it only starts the first request, and the chain ends
     * the spinner.
     */
    @Override
    public void onRefresh() {
        getAuthList();
    }
}
