/*
 * Posts MessageEvents on the default EventBus; the sticky variant also keeps the last event for
 * later subscribers.
 */
package com.galrenex.utils;

import com.galrenex.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void sendEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(MessageEvent event) {
        EventBus.getDefault().postSticky(event);
    }
}
