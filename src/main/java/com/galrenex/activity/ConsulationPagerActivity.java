/*
 * Shows a web page whose address comes in the intent inside an embedded AgentWeb view, under a
 * fixed "资讯" title. For notice entries it also tells the server the notice was read. init first
 * fills url, id and type from the intent through Parceler, then builds the web view and loads url,
 * then may call read. read finds the user's role for the current company and sends a DELETE. On
 * success it posts an RxBus event tagged "Message_Refresh_data" so listeners can reload their
 * messages. The lifecycle overrides pass pause, resume and destroy on to the web view.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.just.agentweb.AgentWeb;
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

@RouterRule("ConsulationPagerActivity")
public class ConsulationPagerActivity extends BaseActivity {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.consulation_pager_linear)
    LinearLayout consulationPagerLinear;
    /**
     * Filled from the intent extra of the same name by Parceler.toEntity in init, so it is only
     * usable after that call; it is the address handed to go().
     */
    @Arg
    String url;
    @Arg
    String id;
    /**
     * An int that defaults to 0, and Parceler leaves it alone when the intent has no "type" extra,
     * so an intent without that extra is treated as a notice and triggers read.
     */
    @Arg
    int type; //0:需要阅读通知

    /**
     * Created in init; onPause, onResume and onDestroy dereference it, so they rely on init having
     * already run.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_consulation_pager;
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
        // Must come before url, id and type are read below; extras missing from the intent leave
        // url and id null and type 0.
        Parceler.toEntity(this, getIntent());
        baseTitleTv.setText("资讯");
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills the
        // container. The page starts loading as soon as go(url) is called.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(consulationPagerLinear, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

        // All three checks are needed because read dereferences the token and the user details; a
        // logged-out user or one whose details are not loaded skips the call.
        if (type == 0 && LoginState.isIsLogin() && LoginState.getUserDetails() != null) {
            //阅读通知
            read(id);
        }
    }

    private void read(String id) {
        // Stays the empty string when no company map matches the token's company; when several
        // match, the loop keeps the last one.
        String roleid = "";
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                roleid = LoginState.getUserDetails().getUserCompanyMaps().get(i).getRoleId();
            }
        }
        // The request path gets the user id, role id and message id appended in that order, each
        // as its own segment.
        Kalle.delete("https://api.example//message/unread-mails")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .path(LoginState.getTokenBean().getUser_id())
                .path(roleid)
                .path(id)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Only a callback that succeeded with a code below 400 posts the refresh
                        // event, with an empty string as its payload; any other result posts
                        // nothing.
                        if (response.isSucceed() && response.code() < 400) {
                            RxBus.getDefault().post("", "Message_Refresh_data");
                        } else if (response.code() >= 400) {
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own destroy.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
