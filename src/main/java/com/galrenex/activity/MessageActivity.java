/*
 * Shows the logged-in user's messages as a paged list with pull-to-refresh. A refresh can come
 * from the swipe gesture, from the end of init, or from a sticky "Message_Refresh_data" RxBus
 * event. It resets pager, fetches the first page with start 0, and replaces the adapter's data.
 * The adapter's load-more listener then fetches later pages using the shared pager counter and
 * appends them. Both requests find the role id by matching the token's company id against the
 * user's company maps. Tapping a row routes to another screen chosen by the row's source type.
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

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.R;
import com.galrenex.adapter.MessageListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.MessageBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.TimeDateUtils;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router under this name, with LoginInterceptor listed for routes to this
 * page.
 */
@RouterRule("MessageActivity")
@RouteInterceptors({LoginInterceptor.class})
public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;
    // Created in init, and used by every request callback and by the item click handler.
    private MessageListAdapter adapter;
    // Only the initial empty data given to the adapter. Later pages go through adapter.setNewData
    // and addData, not through this field.
    private List<MessageBean.DataBean> list;

    // Handed to the adapter, which shows it when it has no rows.
    private View emptyView;
    // The "start" value for the next load-more request. onRefresh resets it to 1 and each request
    // post-increments it, so after a refresh (which sends start 0) load-more sends 1, 2, 3 and so
    // on. It advances when a request is sent and steps back when a load-more request fails.
    private int pager = 1;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void setUpView() {
        // The refresh spinner cycles through these four colors.
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
    }

    @Override
    protected void setUpData() {
        // Because the subscription is sticky, an event posted before this subscribes is still
        // delivered. MessageDetailsActivity posts it after a message is marked read. The handler
        // shows the spinner, reloads the first page, then posts "Home_Message_Refresh_data" to
        // that tag's subscribers.
        RxBus.getDefault().subscribeSticky(this, "Message_Refresh_data", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String o) {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
                RxBus.getDefault().post("", "Home_Message_Refresh_data");
            }
        });
        // Makes the swipe gesture call onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("消息");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        messageRecycler.setLayoutManager(layoutmanager);
        list = new ArrayList<>();
        adapter = new MessageListAdapter(this, list);
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Items animate every time they appear, not only the first time.
        adapter.openLoadAnimation(2);
        adapter.isFirstOnly(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                // Reads the row from the adapter's own data, because setNewData and addData change
                // what the adapter holds.
                MessageBean.DataBean dataBean = (MessageBean.DataBean) ada.getData().get(position);
                // Stays empty if the date cannot be parsed. Otherwise the receive date is
                // normalized by dealDateFormat, parsed with this pattern, and turned into display
                // text.
                String dateTime = "";
                try {
                    dateTime = TimeDateUtils.getTimeFormatText(TimeDateUtils.stringToDate(TimeDateUtils.dealDateFormat(dataBean.getReceiveDate()), "yyyy-MM-dd HH:mm:ss"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Type 0 opens the consultation page with the message URL. Types 1 and 2 open the
                // detail screen with title, time and content. Any other type opens nothing. Values
                // are encoded before they are put into the query string.
                if (dataBean.getSourceType() == 0) {
                    Router.create("llxg://page/ConsulationPagerActivity?url=" + Uri.encode(dataBean.getSourceUrl()) + "&type=" + 0 + "&id=" + dataBean.getId()).open(MessageActivity.this);
                } else if (dataBean.getSourceType() == 1) {
                    Router.create("llxg://page/MessageDetailsActivity?title=" + Uri.encode(dataBean.getTitle()) + "&time=" + Uri.encode(dateTime) + "&des=" + Uri.encode(dataBean.getContent()) + "&id=" + dataBean.getId()).open(MessageActivity.this);
                } else if (dataBean.getSourceType() == 2) {
                    Router.create("llxg://page/MessageDetailsActivity?title=" + Uri.encode(dataBean.getTitle()) + "&time=" + Uri.encode(dateTime) + "&des=" + Uri.encode(dataBean.getContent()) + "&id=" + dataBean.getId()).open(MessageActivity.this);
                }

            }
        });
        // Inflated against the recycler's parent for layout params, but not attached to it. The
        // adapter adds it itself.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_null_data, (ViewGroup) messageRecycler.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Called when the list scrolls near its end. The listener is bound to messageRecycler.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                String roleid = "";
                // If several maps match the token's company id, the last one wins; if none match,
                // roleid stays empty. Example: with maps for companies 3 and 7 and a token company
                // of 7, the second map's role id is sent.
                for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
                    if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                        roleid = LoginState.getUserDetails().getUserCompanyMaps().get(i).getRoleId();
                    }
                }
                // The query matches initView's except for start. pager++ sends the current value
                // and then increments it. Example: right after a refresh pager is 1, so this sends
                // start 1 and leaves pager at 2.
                Kalle.<String, String>get("https://api.app.example//message/mails/")
                        .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                        .param("userId", LoginState.getTokenBean().getUser_id())
                        .param("roleId", roleid)
                        .param("order", "desc")
                        .param("sort", "id")
                        .param("start", pager++)
                        .perform(new SimpleCallback<String>() {
                            @Override
                            public void onResponse(SimpleResponse<String, String> response) {
                                // Only a successful response with a status below 400 counts as
                                // data.
                                if (response.isSucceed() && response.code() < 400) {
                                    MessageBean messageBean = GsonUtil.GsonToBean(response.succeed(), MessageBean.class);
                                    // A non-empty page is appended and load-more stays open for
                                    // the next page. An empty page calls loadMoreEnd, which marks
                                    // the list as finished.
                                    if (messageBean.getData().size() > 0) {
                                        adapter.addData(messageBean.getData());
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    // The page is requested again on retry, and the load-more
                                    // footer shows the failure.
                                    pager--;
                                    adapter.loadMoreFail();
                                    // Only an HTTP error status gets its body parsed and the
                                    // refresh spinner stopped.
                                    if (response.code() >= 400) {
                                        CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                }
                            }

                            @Override
                            public void onException(Exception e) {
                                // Network exceptions also step pager back, so a retry asks for the
                                // same start value.
                                pager--;
                                adapter.loadMoreFail();
                            }
                        });

            }
        }, messageRecycler);

        // setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh
        // is called directly to load the first page.
        messageRecycler.setAdapter(adapter);
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();


    }

    // Loads the first page with start 0. Non-empty data replaces the adapter's rows; an empty
    // result leaves the current rows in place. Every outcome stops the spinner.
    private void initView() {
        String roleid = "";
        // Finds the role id the same way as the load-more request: the last map whose company id
        // matches wins, and it stays empty when none match.
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                roleid = LoginState.getUserDetails().getUserCompanyMaps().get(i).getRoleId();
            }
        }
        Kalle.<String, String>get("https://api.app.example//message/mails/")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("userId", LoginState.getTokenBean().getUser_id())
                .param("roleId", roleid)
                .param("order", "desc")
                .param("sort", "id")
                .param("start", 0)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {

                        if (response.isSucceed() && response.code() < 400) {
                            MessageBean messageBean = GsonUtil.GsonToBean(response.succeed(), MessageBean.class);
                            if (messageBean.getData().size() > 0) {
                                adapter.setNewData(messageBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            if (response.code() >= 400) {
                                CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    // Resetting pager here means the first load-more after a refresh asks for start 1, following
    // the start 0 page that initView fetches.
    @Override
    public void onRefresh() {
        pager = 1;
        initView();
    }
}
