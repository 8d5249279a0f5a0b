/*
 * Handles push-service broadcasts by matching the intent action against fixed strings. When a
 * notification is received, the receiver posts an empty event under two RxBus tags so list screens
 * can refresh. When a notification is opened, it parses the extra JSON into a JPushMessage and
 * opens a page through Router, chosen by the message's source type. The registration and rich-push
 * actions do nothing, and a custom message is only logged.
 */
package com.galrenex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.blankj.rxbus.RxBus;
import com.galrenex.bean.JPushMessage;
import com.galrenex.utils.GsonUtil;
import com.garrotra.nonview.router.Router;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole dispatch runs inside one try with an empty catch, so an exception from a null
        // bundle, unparsable JSON or routing ends the call with nothing logged.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // registration id is not handled
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.e("自定义消息", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.e("推送：", String.valueOf(bundle.getString("cn.jpush.android.EXTRA")));
                // Both posts carry an empty payload; only the tag differs, so a subscriber on
                // either tag is told to reload.
                RxBus.getDefault().post("", "Home_Message_Refresh_data");
                RxBus.getDefault().post("", "Message_Refresh_data");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.e("推送：",bundle.getString("cn.jpush.android.EXTRA"));
                JPushMessage pb = GsonUtil.GsonToBean(bundle.getString("cn.jpush.android.EXTRA"), JPushMessage.class);

                // Source type 0 opens the consultation page with the source URL and id, 1 and 2
                // both open the message page, 3 opens the goods record page, and any other value
                // opens nothing.
                if (pb.getSourceType() == 0) {
                    // Uri.encode keeps characters such as ? and & inside the url value, so they do
                    // not split the route's own query, whose type and id parameters follow it.
                    Router.create("llxg://page/ConsulationPagerActivity?url=" + Uri.encode(pb.getSourceUrl()) + "&type=0&id=" + pb.getSourceId()).open(context);
                } else if (pb.getSourceType() == 1) {
                    Router.create("llxg://page/MessageActivity").open(context);
                } else if (pb.getSourceType() == 2) {
                    Router.create("llxg://page/MessageActivity").open(context);
                }else if (pb.getSourceType() == 3){
                    Router.create("llxg://page/GoodsRecordActivity").open(context);
                }
            }else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())){
                // rich push callbacks are not handled

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())){
                intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e){

        }

    }

}
