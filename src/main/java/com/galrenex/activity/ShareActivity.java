/*
 * Invite screen that shares one download-page link, with title, thumbnail and description, to the
 * target the user taps: WEIXIN, WEIXIN_CIRCLE or QQ. Each tap opens a ShareAction limited to that
 * platform, with shareListener turning errors into toasts. onActivityResult hands results back to
 * UMShareAPI so the share SDK can report the outcome of the platform app it launched.
 */
package com.galrenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.utils.ToastUtil;
import com.garrotra.nonview.router.anno.RouterRule;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@RouterRule("ShareActivity")
public class ShareActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.share_weixin_linear)
    LinearLayout shareWeixinLinear;
    @BindView(R.id.share_pengyouquan_linear)
    LinearLayout sharePengyouquanLinear;
    @BindView(R.id.share_qq_linear)
    LinearLayout shareQqLinear;
    /**
     * Created in init and shared by all three targets; only onError does anything, while start,
     * result and cancel are ignored.
     */
    private UMShareListener shareListener;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_share;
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
        baseTitleTv.setText("邀请好友");

        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Compares the whole message text the SDK gives for error code 2008 and replaces
                // it with a shorter install prompt; any other error shows its raw message.
                if (t.getMessage().equals("错误码：2008 错误信息：没有安装应用")) {
                    ToastUtil.showShort(ShareActivity.this, "请先安装应用");
                } else {
                    ToastUtil.showShort(ShareActivity.this, t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.share_weixin_linear, R.id.share_pengyouquan_linear, R.id.share_qq_linear})
    public void click(View v) {
        // The same link object is rebuilt on each tap and used for all three targets; only the
        // platform in setDisplayList differs between the cases below.
        UMWeb web = new UMWeb("https://web.app.example/page/downloadApp.html");
        web.setTitle("智慧力量");
        web.setThumb(new UMImage(this, R.mipmap.share_url));
        web.setDescription("把智慧力量分享给你们的朋友吧");
        switch (v.getId()) {
            case R.id.share_weixin_linear:
                // A display list of one platform opens the share board with just that entry.
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .open();
                break;
            case R.id.share_pengyouquan_linear:
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .open();
                break;
            case R.id.share_qq_linear:
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .open();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so the share SDK receives the result of the app it launched and
        // can call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

}
