/*
 * Picks which company card screen to show after fetching the logged-in user's card list. Behind a
 * login interceptor, onRouteTrigger saves the context and sends a GET carrying a bearer token and
 * the user id as a parameter. The asynchronous callback opens the add-company page when no card
 * comes back and the card list page otherwise. HTTP error codes show a short failure toast instead
 * of navigating.
 */
package com.galrenex.action;

import android.content.Context;
import android.os.Bundle;

import com.galrenex.bean.CardListBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.garrotra.nonview.router.route.ActionSupport;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

/**
 * desc : 获取企业名片列表
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("action/ActionPostCardList")
public class ActionPostCardList extends ActionSupport {
    //上下文
    private Context mContext;

    @Override
    public void onRouteTrigger(Context context, Bundle data) {
        // Kept for the callback, which opens pages or toasts only after the request returns.
        mContext = context;
        getCardsList();
    }

    private void getCardsList() {
        SimpleUrlRequest.Api send = Kalle.get("https://api.example//account/cards");
        send.addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        // Narrows the query to cards tied to the current user's id.
        send.param("userCompany.user.id", LoginState.getTokenBean().getUser_id());
        send.perform(new SimpleCallback<String>() {

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    CardListBean cardListBean = GsonUtil.GsonToBean(response.succeed(), CardListBean.class);
                    // An empty list sends the user to create a company card rather than to an
                    // empty list screen.
                    if (cardListBean.getData().size() == 0) {
                        Router.create("llxg://page/CompanyAddActivity").open(mContext);
                    } else Router.create("llxg://page/CompanyCardListActivity").open(mContext);
                } else if (response.code() >= 400) {
                    CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    // The user is told the card fetch failed, and no page opens.
                    ToastUtil.showShort(mContext, "获取名片失败");
                }
            }
        });
    }
}
