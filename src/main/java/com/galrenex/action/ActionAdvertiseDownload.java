/*
 * Routes a launch to either the advertisement page or the main page. It prefers the cached
 * start-up JSON, so a page can open before the network answers. onRouteTrigger first reads that
 * cache and, if it holds anything, opens a page from it straight away. It then always requests
 * fresh info and caches a successful body, but navigates from the response only when no cache
 * existed. Both the response and exception callbacks end by posting the StartActivity_finish event
 * so the launching screen can close.
 */
package com.galrenex.action;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.rxbus.RxBus;
import com.galrenex.bean.AdvertiseBean;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.SharedPreferencesHelper;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.garrotra.nonview.router.route.ActionSupport;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

/**
 * desc : 广告启动页面
 */
@RouterRule("action/ActionAdvertiseDownload")
public class ActionAdvertiseDownload extends ActionSupport {

    /**
     * Cached start-up JSON read at trigger time; the asynchronous callbacks later test it for
     * emptiness to learn whether a page was already opened.
     */
    private String saveData;

    @Override
    public void onRouteTrigger(Context context, Bundle data) {
        // The empty default passed here stands for "nothing cached", the first-launch case that
        // defers navigation to the network callback.
        saveData = (String) SharedPreferencesHelper.getData(context, "Advertise", "");
        if (!saveData.equals("")) {
            AdvertiseBean advertiseBean = GsonUtil.GsonToBean(saveData, AdvertiseBean.class);
            // The ad page opens only if the last entry, the one it shows, is enabled; any other
            // cached content goes straight to the main page.
            if (advertiseBean.getData().size() > 0 && advertiseBean.getData().get(advertiseBean.getData().size() - 1).getIsEnabled()) {
                // The whole cached JSON is URL-encoded into the data query parameter, so the ad
                // page receives it in one piece.
                Router.create("llxg://page/AdvertiseActivity?data=" + Uri.encode(saveData)).open(context);
            } else Router.create("llxg://page/MainActivity").open(context);
        }

        Kalle.get("https://api.example//info/starts").perform(new Callback<String, String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400){
                    // Each successful body replaces the cache, so the next launch routes from the
                    // latest info even if its own request fails.
                    SharedPreferencesHelper.saveData(context, "Advertise", response.succeed());
                    // With a cache, a page was already opened above, so only an uncached launch
                    // navigates from the fresh response.
                    if (saveData.equals("")) {
                        AdvertiseBean advertiseBean = GsonUtil.GsonToBean(response.succeed(), AdvertiseBean.class);
                        if (advertiseBean.getData().size() > 0 && advertiseBean.getData().get(advertiseBean.getData().size() - 1).getIsEnabled()) {
                            Router.create("llxg://page/AdvertiseActivity?data=" + Uri.encode(response.succeed())).open(context);
                        } else Router.create("llxg://page/MainActivity").open(context);
                    }
                } else if (response.code() >= 400 && saveData.equals("")) {
                    // An HTTP error with no cache still has to leave the start screen, so it falls
                    // back to the main page.
                    Router.create("llxg://page/MainActivity").open(context);
                }
                // Posted after every response, successful or not, so closing the start screen
                // never waits on which page opened.
                RxBus.getDefault().post("", "StartActivity_finish");
            }

            @Override
            public void onException(Exception e) {
                // A network failure on a first launch still needs a destination; with a cache,
                // navigation already happened before the request.
                if (saveData.equals("")) {
                    Router.create("llxg://page/MainActivity").open(context);
                }
                RxBus.getDefault().post("", "StartActivity_finish");
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
