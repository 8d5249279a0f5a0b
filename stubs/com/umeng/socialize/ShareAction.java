// Stand-in for the Umeng share SDK: no sharing app is reachable here, so open() reports that through the listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.mDisplayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Reports onStart and then the SDK's "app not installed" error for the first platform listed.
     */
    public void open() {
        if (mListener == null) {
            return;
        }
        SHARE_MEDIA platform = mDisplayList.length > 0 ? mDisplayList[0] : null;
        mListener.onStart(platform);
        mListener.onError(platform, new Throwable("错误码：2008 错误信息：没有安装应用"));
    }
}
