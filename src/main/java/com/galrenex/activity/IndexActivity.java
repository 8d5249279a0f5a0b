/*
 * Shows a list of steel mills fetched from a server, grouped by the uppercase first letter of each
 * name's pinyin. A side index bar jumps to the first entry for a letter, and pull-to-refresh
 * reloads the list. init sets the title, shows the spinner and calls onRefresh, which configures
 * the side bar and starts the request in initRecyclerView. The asynchronous callback fills the
 * shared list and notifies the adapter. Tapping a row posts the chosen name as a MessageEvent
 * through EventBusUtil and closes the screen.
 */
package com.galrenex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.galrenex.R;
import com.galrenex.adapter.ContactsAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.IndexBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.state.LoginState;
import com.galrenex.utils.Contact;
import com.galrenex.utils.EventBusUtil;
import com.galrenex.utils.GsonUtil;
import com.garrotra.nonview.router.anno.RouterRule;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

@RouterRule("IndexActivity")
public class IndexActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.store_list_recycler)
    RecyclerView storeListRecycler;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;


    private ContactsAdapter adapter;
    /**
     * Shared by the response callback, the adapter, the side bar and the row click listener. The
     * adapter holds this same instance, so clearing it, refilling it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<Contact> list = new ArrayList<>();

    @Override
    protected int setLayoutID() {
        return R.layout.activity_index;
    }

    @Override
    protected void setUpView() {
        //设置全局刷新的样式
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        //添加分割线
        storeListRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }


    @Override
    protected void setUpData() {

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);


    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);

        baseTitleTv.setText("选择钢厂");

        // Calling onRefresh directly does not show the spinner by itself, so it is switched on
        // here; onEnd switches it off.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecyclerView() {
        // Sends the request with the bearer token from LoginState, then wires up the layout
        // manager, animator, a new adapter over list, and the click listener. The response arrives
        // later, so adapter is already set when the callback calls notifyDataSetChanged.
        Kalle.get("https://api.steel-portal.example//storage/steels")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The list is rebuilt only for a successful response with a code below
                        // 400; otherwise the previous entries stay.
                        if (response.isSucceed() && response.code() < 400) {
                            IndexBean indexBean = GsonUtil.GsonToBean(response.succeed(), IndexBean.class);

                            list.clear();
                            for (int i = 0; i < indexBean.getData().size(); i++) {
                                // Only the first character of each name decides its group, so
                                // names must be non-empty.
                                char ch = indexBean.getData().get(i).getName().charAt(0);
                                // toHanyuPinyinStringArray returns null for a non-Chinese
                                // character, and then the character itself is uppercased. For
                                // example, a reading "bao3" gives "BAO3" and index "B", while a
                                // name starting with "a" gives "A".
                                String[] cStrHY = PinyinHelper.toHanyuPinyinStringArray(ch);
                                String py = cStrHY != null ? cStrHY[0].toUpperCase() : String.valueOf(ch).toUpperCase();

                                list.add(new Contact("" + py.charAt(0), indexBean.getData().get(i).getName()));
                            }
                            // Ordering comes from Contact's compareTo.
                            Collections.sort(list);
                            // Inserted after sorting so the all-mills entry stays at position 0
                            // under the "#" index that the side bar also offers.
                            list.add(0, new Contact("#", "全部钢厂"));
                            adapter.notifyDataSetChanged();

                        } else if (response.code() >= 400) {
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                        }

                    }

                    @Override
                    public void onEnd() {
                        // The spinner is stopped whatever the outcome of the request.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                });
        storeListRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置条目动画
        storeListRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new ContactsAdapter(list);
        storeListRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes straight into list, so tapping row 0 sends the all-mills label.
                EventBusUtil.sendEvent(new MessageEvent<>(9, list.get(position).getName()));
                finish();
            }
        });
    }

    private void initWaveSideBar() {
        sideBar.setTextColor(Color.BLACK);
        sideBar.setMaxOffset(100);
        sideBar.setPosition(0);
        //false表示在触屏滑动过程中会多次回调，true表示滑动结束后才回调
        sideBar.setLazyRespond(false);
        // These labels must match the indexes built from the names; picking a letter that no entry
        // has scrolls nowhere.
        sideBar.setIndexItems("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {

                // Linear search for the first entry with the chosen index; because the list is
                // sorted, that entry is the top of its group.
                for (int i = 0; i < list.size(); i++) {

                    if (index.equals(list.get(i).getIndex())) {
                        storeListRecycler.scrollToPosition(i);
                        break;
                    }
                }
            }
        });
    }


    @OnClick({
            R.id.base_title_back,
    })
    public void click(View views) {
        // Only the back arrow is handled; any other id falls through and does nothing.
        switch (views.getId()) {
            case R.id.base_title_back:
                finish();
                break;

        }
    }


    @Override
    public void onRefresh() {
        initWaveSideBar();
        initRecyclerView();
    }
}
