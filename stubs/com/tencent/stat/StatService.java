// Stand-in for the Tencent MTA analytics SDK: writes each custom event to the log; nothing is sent.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {

    private StatService() {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.i("StatService", eventId + " " + properties);
    }
}
