/*
 * Decides which authentication screen to open for a logged-in user by fetching their
 * authentication list. The route is guarded by a login interceptor. onRouteTrigger stores the
 * context and starts an asynchronous GET authorised with the stored access token. The callback
 * opens the message page when the list is empty and the list page otherwise.
 */
package com.galrenex.action;

import android.content.Context;
import android.os.Bundle;

import com.galrenex.bean.AuthenticationsListBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.garrotra.nonview.router.route.ActionSupport;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

/**
 * desc : 获取认证列表
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("action/ActionGetAuthenticationsList")
public class ActionGetAuthenticationsList extends ActionSupport {
    //上下文
    private Context mContext;

    @Override
    public void onRouteTrigger(Context context, Bundle data) {
        // Kept in a field because the callback runs later and needs it to open pages.
        mContext = context;
        getAuthList();
    }

    private void getAuthList() {
        SimpleUrlRequest.Api send = Kalle.get("https://api.example//account/authentications");
        // The access token comes from the login state and is sent as a bearer credential on every
        // request.
        send.addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        send.perform(new SimpleCallback<String>() {

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    AuthenticationsListBean listBean = GsonUtil.GsonToBean(response.succeed(), AuthenticationsListBean.class);
                    // Zero entries routes to the message page; one or more routes to the list
                    // view.
                    if (listBean.getData().size() == 0) {
                        Router.create("llxg://page/AuthMessageActivity").open(mContext);
                    } else Router.create("llxg://page/AuthListActivity").open(mContext);
                } else if (response.code() >= 400) {
                    CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                }
            }
        });
    }
}
