/*
 * Sets the title to "仓储记录" and closes when the back image is tapped. The RecyclerView is bound by
 * ButterKnife but is not set up in this class.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;

public class StoreListActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.store_list_recycler)
    RecyclerView storeListRecycler;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("仓储记录");
    }

    /**
     * Reached through the debouncing listener in the generated binding. Back is the only handled
     * id, and it finishes the activity.
     */
    @OnClick(R.id.base_title_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
        }
    }
}
