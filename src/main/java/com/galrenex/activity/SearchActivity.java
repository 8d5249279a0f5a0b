/*
 * Shows the user's saved search history as clickable labels and lets them start a new search, open
 * an old one or wipe the history. Every search typed here is inserted as a SearchBean row through
 * the DaoSession from the application, and refreshData rebuilds the label list from all stored
 * rows with duplicates removed. The same refresh also runs when the "SearchActivity_Refresh" RxBus
 * event arrives, which SearchIndexListActivity posts as it is destroyed. Both new and old searches
 * open the SearchIndexListActivity route with the key URL-encoded in the query.
 */
package com.galrenex.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.donkingliang.labels.LabelsView;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.bean.SearchBean;
import com.galrenex.greendao.DaoSession;
import com.galrenex.utils.ToastUtil;
import com.garrotra.nonview.router.Router;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @description :搜索
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.labels)
    LabelsView tagGroup;//自定义标签view
    @BindView(R.id.home_search_sao)
    ImageView homeSearchSao;
    @BindView(R.id.home_search_message)
    TextView homeSearchMessage;
    @BindView(R.id.search_text_title)
    TextView searchTextTitle;
    @BindView(R.id.masked_edit_search)
    MaterialEditText maskedEditSearch;
    @BindView(R.id.search_null_img)
    ImageView searchNullImg;
    @BindView(R.id.search_delete_img)
    ImageView searchDeleteImg;
    /**
     * Set in setUpData and used by refreshData, the search click and the delete dialog, so none of
     * these may run before setUpData has assigned it.
     */
    private DaoSession daoSession;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {
        // The session must be fetched before refreshData, because refreshData dereferences it at
        // once.
        daoSession = ((BaseApplication) getApplication()).getDaoSession();
        refreshData();

        // Returning from SearchIndexListActivity posts this event from its onDestroy, so a search
        // made there shows up here without reopening the screen.
        RxBus.getDefault().subscribe(this, "SearchActivity_Refresh", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Keys are collected in the order loadAll returns the rows, and removeDuplicate keeps the
        // first occurrence, so each label sits where its earliest stored row was.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < daoSession.getSearchBeanDao().loadAll().size(); i++) {
            data.add(daoSession.getSearchBeanDao().loadAll().get(i).getKey());
        }
        List<String> list = removeDuplicate(data);
        // With no history the label view is hidden and the empty-state image shown instead, so
        // exactly one of the two is visible after each refresh.
        if (list.size() > 0) {
            searchNullImg.setVisibility(View.GONE);
            tagGroup.setVisibility(View.VISIBLE);
            tagGroup.setLabels(list);
        } else {
            tagGroup.setVisibility(View.GONE);
            searchNullImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        searchTextTitle.setVisibility(View.GONE);
        maskedEditSearch.setVisibility(View.VISIBLE);

        //返回
        homeSearchSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //标签监听
        tagGroup.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The label's data is its text; Uri.encode keeps spaces, '&' or '?' in it from
                // breaking the route's query string.
                Router.create("llxg://page/SearchIndexListActivity" + "?key=" + Uri.encode(String.valueOf(data))).open(SearchActivity.this);
            }
        });

        //搜索
        homeSearchMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is refused; text made only of spaces is stored and
                // searched as it is.
                if (maskedEditSearch.getText().toString().equals("")) {
                    ToastUtil.showShort(SearchActivity.this, "请输入搜索内容");
                } else {
                    // A new row is inserted even when the same key is already stored; repeats are
                    // merged only on display by removeDuplicate.
                    SearchBean sb = new SearchBean();
                    sb.setKey(maskedEditSearch.getText().toString());
                    daoSession.getSearchBeanDao().insert(sb);
                    Router.create("llxg://page/SearchIndexListActivity?key=" + Uri.encode(maskedEditSearch.getText().toString())).open(SearchActivity.this);
                }
            }
        });

        //删除
        searchDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
                builder.setTitle("Hi");
                builder.setMessage("是否删除搜索历史？");
                builder.setCancelable(false);
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every row is removed, and the views are switched to the empty state
                        // directly instead of through refreshData, which would give the same
                        // result.
                        daoSession.getSearchBeanDao().deleteAll();
                        tagGroup.setVisibility(View.GONE);
                        searchNullImg.setVisibility(View.VISIBLE);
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
        });
    }

    /**
     * 去除list重复数据
     */
    public List<String> removeDuplicate(List<String> list) {
        // For each index i, j walks down from the end and removes any later equal item; walking
        // backwards means a removal never shifts an index still to be checked. Example:
        // [a,b,a,c,b] with i=0 removes index 2 giving [a,b,c,b]; with i=1 index 3 is removed
        // giving [a,b,c]; i=2 stops because it is not below size-1. The list passed in is changed
        // in place and returned, and an empty list skips the loop because size-1 is -1.
        for (int i = 0; i < list.size() - 1; i++) {
            //j > i 是为了不跟自己比
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}
