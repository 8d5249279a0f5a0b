/*
 * Shows one message's title, time and content, which arrive as route arguments. On opening, it
 * sends a DELETE to the unread-mails endpoint with user id, role id and message id as path
 * segments. When that succeeds, it posts the sticky "Message_Refresh_data" event that
 * MessageActivity subscribes to, so the list reloads. Parceler.toEntity must run before initData
 * and the setText calls, because they read the @Arg fields.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.anno.RouterRule;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

@RouterRule("MessageDetailsActivity")
public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.message_details_title_tv)
    TextView messageDetailsTitleTv;
    @BindView(R.id.message_details_time_tv)
    TextView messageDetailsTimeTv;
    @BindView(R.id.message_details_des_tv)
    TextView messageDetailsDesTv;
    @Arg
    String title;
    @Arg
    String time;
    @Arg
    String des;
    @Arg
    String id;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_message_details;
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
        // Fills title, time, des and id. Without it, the fields would not hold the route's values
        // when initData and the setText calls use them.
        Parceler.toEntity(this, getIntent());
        baseTitleTv.setText("消息详情");
        initData();
        messageDetailsTitleTv.setText(title);
        messageDetailsTimeTv.setText(time);
        messageDetailsDesTv.setText(des);
    }

    private void initData() {
        String roleid = "";
        // If several maps match the token's company id, the last one wins; if none match, roleid
        // stays empty.
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                roleid = LoginState.getUserDetails().getUserCompanyMaps().get(i).getRoleId();
            }
        }
        Kalle.<String, String>delete("https://api.app.example//message/unread-mails")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .path(LoginState.getTokenBean().getUser_id())
                .path(roleid)
                .path(id)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            // Being sticky on the subscriber's side, this reaches MessageActivity
                            // even if it subscribes later.
                            RxBus.getDefault().post("", "Message_Refresh_data");
                        } else {
                            if (response.code() >= 400) {
                                CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);

                            }
                        }
                    }
                });
    }

    /**
     * The generated view binding wires this method to the back button.
     */
    @OnClick({R.id.base_title_back})
    public void click(View views) {
        switch (views.getId()) {
            case R.id.base_title_back:
                finish();
                break;
        }
    }
}
