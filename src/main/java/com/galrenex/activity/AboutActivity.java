/*
 * Shows the about-us screen. The base activity uses the layout from setLayoutID, init sets the
 * title bar text, and the back arrow finishes the activity. The setup hooks are left empty because
 * the screen loads no data.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;


    @Override
    protected int setLayoutID() {
        return R.layout.activity_about;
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
        baseTitleTv.setText("关于我们");
    }

    @OnClick({R.id.base_title_back})
    public void click(View views) {
        // Only the back arrow is bound to this handler, so it is the only case handled.
        switch (views.getId()){
            case R.id.base_title_back:
                finish();
                break;
        }
    }
}
