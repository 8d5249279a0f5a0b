/*
 * Lets the user pick one of their companies and swaps the stored token for one scoped to that
 * company. On start and on each pull-to-refresh, getCompanies fetches the user's company ids and
 * hands them to getCompaniesList. getCompaniesList fills the single-choice list with names and
 * checks the row whose id matches the token's company_id. A tapped row stores that company's id in
 * positionID, and the send button passes it to refresh_token, which saves the new token, updates
 * LoginState, posts event 4 and closes the screen. With type 0 the back arrow is hidden, back asks
 * for confirmation and logs out, and a successful pick opens the main route.
 */
package com.galrenex.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.bean.CompaniesBean;
import com.galrenex.bean.CompanyListBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.TokenBean;
import com.galrenex.greendao.DaoSession;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.EventBusUtil;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Opened by the router under the name SelectCompanyActivity, with LoginInterceptor run first;
 * every request below reads LoginState.getTokenBean(), so a token must already be stored.
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("SelectCompanyActivity")
public class SelectCompanyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.company_listview)
    ListView companyListview;
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.company_send_btn)
    StateButton companySendBtn;
    private DaoSession daoSession;
    /**
     * Backs adapter; it is cleared and refilled in place so the adapter keeps pointing at the same
     * list object.
     */
    private List<String> list;
    private ArrayAdapter adapter;
    /**
     * Last company-list response, null until the first load succeeds; its data is index-aligned
     * with the rows in list, which the item click relies on.
     */
    private CompanyListBean cb;
    /**
     * Set from the intent by Parceler.toEntity in init; it keeps the int default 0 when the extra
     * is absent, and 0 selects the flow with no plain way back.
     */
    @Arg
    int type;
    /**
     * -1 until a row is tapped; afterwards it holds a company id, not a row index.
     */
    private int positionID = -1;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_company;
    }

    @Override
    protected void setUpView() {
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
    }

    @Override
    protected void setUpData() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before type is read below, or type would still be its default 0.
        Parceler.toEntity(this, getIntent());
        baseTitleTv.setText("选择公司");
        daoSession = ((BaseApplication) getApplication()).getDaoSession();
        list = new ArrayList<>();
        // Single-choice rows let setItemChecked mark the current company after each load.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, list);
        companyListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        companyListview.setAdapter(adapter);

        if (type == 0) {
            // Hidden rather than gone, so the title keeps its position; leaving is then only
            // possible through the back key and its confirmation dialog.
            baseTitleBack.setVisibility(View.INVISIBLE);
        }
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    showDialog();
                } else {
                    finish();
                }
            }
        });

        companyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the id from cb, not the row text; for example, tapping row 2 stores
                // cb.getData().get(2).getId().
                positionID = cb.getData().get(position).getId();
            }
        });
        companySendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tap yet, only a toast is shown and no request is sent, even though a row
                // may appear checked from the load.
                if (positionID >= 0) {
                    refresh_token(positionID);
                } else {
                    ToastUtil.showShort(SelectCompanyActivity.this, "您已处于当前公司");
                }
            }
        });
        // setRefreshing(true) only shows the spinner and does not invoke the listener, so
        // onRefresh is called directly for the first load.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();

    }

    /**
     * Confirmation shown for type 0 when the user tries to leave. It is not cancelable, so only
     * its buttons close it: the positive one clears the stored tokens and LoginState, opens the
     * login route and finishes, and the negative one only dismisses it.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi");
        builder.setMessage("确定不选择公司？");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both callers check type 0 before calling, so this branch runs whenever the
                // positive button is pressed.
                if (type == 0) {
                    DaoSession daoSession = ((BaseApplication) getApplication()).getDaoSession();
                    daoSession.getTokenBeanDao().deleteAll();
                    LoginState.setIsLogin(false);
                    LoginState.setIsTourist(false);
                    LoginState.setTokenBean(null);
                    LoginState.setUserDetails(null);
                    Router.create("llxg://page/LoginActivity").open(SelectCompanyActivity.this);
                }
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Back never reaches super.onKeyDown: type 0 asks through showDialog and any other type
     * finishes. Every other key goes to the parent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (type == 0) {
                    showDialog();
                } else {
                    finish();
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * First of two chained requests. It sends the access token and user_id, collects each
     * membership's getCompanyId, and passes them on as a JSON array string; for example, ids 3 and
     * 7 become "[3,7]".
     */
    private void getCompanies() {
        Kalle.get("https://api.app.example//account/user-companies")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("userId", LoginState.getTokenBean().getUser_id())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // A request that fails, or a status of 400 or more, ends the refresh
                        // through onLoadFailed without touching the list.
                        if (response.isSucceed() && response.code() < 400) {
                            CompaniesBean companiesBean = GsonUtil.GsonToBean(response.succeed(), CompaniesBean.class);
                            List<Integer> idList = new ArrayList<>();
                            for (int i = 0; i < companiesBean.getData().size(); i++) {
                                idList.add(companiesBean.getData().get(i).getCompanyId());
                            }
                            getCompaniesList(GsonUtil.GsonString(idList));
                        } else {
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        onLoadFailed();
                    }
                });
    }

    /**
     * Second request: resolves the id array through the idIn parameter into company records, then
     * replaces cb and the visible names.
     */
    private void getCompaniesList(String json) {
        Kalle.get("https://api.app.example//account/companies")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("idIn", json)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            cb = GsonUtil.GsonToBean(response.succeed(), CompanyListBean.class);
                            list.clear();
                            for (int i = 0; i < cb.getData().size(); i++) {
                                list.add(cb.getData().get(i).getName());
                            }
                            adapter.notifyDataSetChanged();
                            // Guarded because a direct call may already have stopped the spinner.
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // Pre-select the company the current token belongs to
                            for (int i = 0; i < cb.getData().size(); i++) {
                                // If no row matches, nothing is checked; positionID is not set
                                // here, so sending still needs a tap.
                                if (cb.getData().get(i).getId() == LoginState.getTokenBean().getCompany_id()) {
                                    companyListview.setItemChecked(i, true);
                                }
                            }
                        } else {
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        onLoadFailed();
                    }
                });
    }

    /**
     * Shared failure path for both loads. The rows stay as onRefresh left them, which is empty,
     * while the spinner stops and a toast is shown.
     */
    private void onLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showShort(SelectCompanyActivity.this, "加载失败");
    }

    /**
     * Exchanges the stored refresh token for a new token tied to companyId, using the
     * refresh_token grant with a fixed Basic client header.
     */
    private void refresh_token(int id) {
        Kalle.post("https://api.app.example/account/oauth/token")
                .addHeader("Authorization", "Basic YnJvd3Nlcjo=")
                .param("grant_type", "refresh_token")
                .param("refresh_token", LoginState.getTokenBean().getRefresh_token())
                .param("companyId", id)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            TokenBean bean = GsonUtil.GsonToBean(response.succeed(), TokenBean.class);
                            // Clearing the table before the insert leaves the new token as its
                            // only row, and LoginState is set to the same object.
                            daoSession.getTokenBeanDao().deleteAll();
                            daoSession.getTokenBeanDao().insert(bean);
                            LoginState.setTokenBean(bean);
                            LoginState.setIsLogin(true);
                            LoginState.setIsTourist(false);
                            // Event 4 tells subscribers that the token changed; its meaning lies
                            // with the receivers.
                            EventBusUtil.sendEvent(new MessageEvent<>(4));
                            ToastUtil.showShort(SelectCompanyActivity.this, "选择成功");

                            Properties prop = new Properties();
                            StatService.trackCustomKVEvent(SelectCompanyActivity.this, "click_company_pager", prop);

                            // type 0 opens the main route before finishing; any other type returns
                            // to the screen that opened this one.
                            if (type == 0) {
                                Router.create("llxg://page/MainActivity").open(SelectCompanyActivity.this);
                                finish();
                            } else {
                                finish();
                            }
                        } else {
                            // Every failed exchange is reported with this one message.
                            ToastUtil.showShort(SelectCompanyActivity.this, "选择失败");
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        ToastUtil.showShort(SelectCompanyActivity.this, "选择失败");
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Clearing first makes old names disappear while loading. init calls this too, so the
        // first load and each pull share one path.
        list.clear();
        adapter.notifyDataSetChanged();
        getCompanies();
    }
}
