/*
 * Receives WeChat callbacks through the social library's base activity, then uses the share layout
 * as its screen.
 */
package com.galrenex.wxapi;

import android.os.Bundle;

import com.galrenex.R;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_share);
    }
}
