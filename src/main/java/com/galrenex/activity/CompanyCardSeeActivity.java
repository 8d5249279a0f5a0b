/*
 * Shows one business card fetched by its id and offers a drop-down menu for editing and sharing
 * it. init unpacks the id and type extras from the launching intent, builds the popup, then calls
 * getData. The getData callback fills the text views, the image box and the avatar, and stores the
 * parsed card in cardDetailsBean. That field is shared with the share handler, which does nothing
 * until the request has filled it. setUpData makes the image box load URLs with Picasso and open a
 * full-size viewer on tap, and onActivityResult forwards results to the share SDK.
 */
package com.galrenex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CardDetailsBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.ZzImageBox;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Properties;

@RouterRule({"CompanyCardSeeActivity"})
public class CompanyCardSeeActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_imag)
    ImageView baseRightImag;
    @BindView(R.id.see_details_name_tv)
    TextView seeDetailsNameTv;
    @BindView(R.id.see_details_phone_tv)
    TextView seeDetailsPhoneTv;
    @BindView(R.id.see_details_gongsi_tv)
    TextView seeDetailsGongsiTv;
    @BindView(R.id.see_details_position_tv)
    TextView seeDetailsPositionTv;
    @BindView(R.id.see_details_business_tv)
    TextView seeDetailsBusinessTv;
    @BindView(R.id.see_details_address_tv)
    TextView seeDetailsAddressTv;
    @BindView(R.id.see_details_avatar_img)
    CircleImageView seeDetailsAvatarImg;
    @BindView(R.id.zz_image_box)
    ZzImageBox zzImageBox;

    // Card id filled from the intent by Parceler.toEntity in init; it is both the path segment of
    // the details request and the cardID passed to the edit page.
    @Arg
    int id;
    // When 0, the edit entry and its divider view are hidden in the popup; any other value shows
    // the edit entry.
    @Arg
    int type;                   //0:隐藏修改入口

    // Built in init and shown by click, so the right icon depends on init having run before it is
    // tapped.
    private CustomPopWindow mCustomPopWindow;
    // Stays null until getData gets a successful response; the share handler checks it so nothing
    // is shared before the card has loaded.
    private CardDetailsBean cardDetailsBean;   //名片信息实体类

    @Override
    protected int setLayoutID() {
        return R.layout.activity_company_see;
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void setUpData() {
        // Images added to the box are URL strings, so this loader fetches each one with the same
        // error and placeholder drawable as the avatar, cropped to fill the view.
        zzImageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView iv, String url) {
                Picasso.
                        with(CompanyCardSeeActivity.this).
                        load(url).
                        error(R.mipmap.bj_jiazai).
                        placeholder(R.mipmap.bj_jiazai).
                        centerCrop().
                        fit().
                        into(iv);
            }
        });
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onDeleteClick(int position, String filePath) {

            }

            @Override
            public void onImageClick(int position, String filePath, ImageView iv) {
                // The tapped URL is percent-encoded with Uri.encode so characters such as & or ?
                // inside it do not split the router query; the title is a fixed goods-display
                // label.
                Router.create("llxg://page/TaskBigImgActivity?url=" + Uri.encode(filePath) + "&title=货品展示")
                        .open(CompanyCardSeeActivity.this);
            }

            @Override
            public void onAddClick() {
            }
        });
    }

    @OnClick({R.id.base_right_imag, R.id.base_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                //返回
                finish();
                break;
            // Drops the popup 20 pixels below the right icon, with no horizontal shift.
            case R.id.base_right_imag:
                //显示Popupwindow
                mCustomPopWindow.showAsDropDown(baseRightImag, 0, 20);
                break;
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must come before anything reads id or type, since those fields are only filled from the
        // intent extras here.
        Parceler.toEntity(this, getIntent());
        baseTitleTv.setText("我的名片");
        baseRightImag.setVisibility(View.VISIBLE);
        baseRightImag.setImageResource(R.mipmap.icon_list_add);

        // Inflated with no parent because the popup, not the activity layout, holds this view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_add_company, null);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create();
        //获取
        LinearLayout updataLinear = contentView.findViewById(R.id.popupwindw_updata_linear);

        // For example, type 0 hides both the edit row and the divider view, leaving only sharing;
        // type 1 keeps the edit row visible.
        if (type == 0) {
            View popupwindw_lines = contentView.findViewById(R.id.popupwindw_lines);
            popupwindw_lines.setVisibility(View.GONE);
            updataLinear.setVisibility(View.GONE);
        } else {
            updataLinear.setVisibility(View.VISIBLE);
        }

        // Closes the popup, opens the edit page with type 修改 and this card id, then finishes this
        // screen so going back from the edit page does not return here.
        updataLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                Router.create("llxg://page/CompanyCardUpdataActivity?type=修改&cardID=" + id).open(CompanyCardSeeActivity.this);
                finish();
            }
        });

        // Runs once per init; the card fields are filled only when the response callback runs.
        getData(id);

        LinearLayout shareLinear = contentView.findViewById(R.id.popupwindow_share_linear);
        shareLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on share is counted as a custom event, including taps made before the
                // card has loaded.
                StatService.trackCustomKVEvent(CompanyCardSeeActivity.this, "click_company_card_share", new Properties());

                //名片信息尚未加载完成
                if (cardDetailsBean == null) {
                    return;
                }

                // The share link carries the card id; the card's name becomes the title, its
                // avatar URL the thumbnail and its phone number the description.
                UMWeb web = new UMWeb("https://web.example/page/share_card?id=" + cardDetailsBean.getId());
                web.setTitle(cardDetailsBean.getUserName());//标题
                web.setThumb(new UMImage(CompanyCardSeeActivity.this, cardDetailsBean.getAvatar()));  //缩略图
                web.setDescription(cardDetailsBean.getPhone());//描述

                // Offers three share targets; of the listener's callbacks, only onError does
                // anything.
                new ShareAction(CompanyCardSeeActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN,//微信好友
                        SHARE_MEDIA.WEIXIN_FAVORITE,//微信收藏
                        SHARE_MEDIA.QQ
                )
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                // Matches the full SDK message text for error code 2008 and
                                // replaces it with a short prompt to install the app; any other
                                // error message is shown unchanged.
                                if ("错误码：2008 错误信息：没有安装应用".equals(throwable.getMessage())) {
                                    ToastUtil.showShort(CompanyCardSeeActivity.this, "请先安装应用");
                                } else {
                                    ToastUtil.showShort(CompanyCardSeeActivity.this, throwable.getMessage());
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                            }
                        })
                        .open();
            }
        });

    }

    /**
     * 网络请求：名片详细信息
     */
    private void getData(int id) {
        // Sends a GET to the card path with the stored access token as a bearer header; the
        // callback updates the views directly.
        Kalle.get("https://api.example//account/cards/" + id)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Only a successful response with a status below 400 fills the screen. For
                        // example, a 404 goes to the second branch, where the body is parsed into
                        // CodeErrorBean.
                        if (response.isSucceed() && response.code() < 400) {

                            cardDetailsBean = GsonUtil.GsonToBean(response.succeed(), CardDetailsBean.class);

                            // An empty image list hides the box entirely instead of showing an
                            // empty grid.
                            if (cardDetailsBean.getImages().size() == 0)
                                zzImageBox.setVisibility(View.GONE);
                            else
                                zzImageBox.setVisibility(View.VISIBLE);

                            seeDetailsNameTv.setText(cardDetailsBean.getUserName());
                            seeDetailsPositionTv.setText(cardDetailsBean.getUserCompany().getPosition());
                            seeDetailsPhoneTv.setText(cardDetailsBean.getPhone());
                            seeDetailsGongsiTv.setText(cardDetailsBean.getCompanyName());
                            seeDetailsBusinessTv.setText(cardDetailsBean.getBusinessScope());
                            seeDetailsAddressTv.setText(cardDetailsBean.getCompanyAddress());

                            //图片
                            for (int i = 0; i < cardDetailsBean.getImages().size(); i++) {
                                zzImageBox.addImage(cardDetailsBean.getImages().get(i));
                            }

                            // The avatar loads only when its URL is non-null, non-empty and not
                            // the literal text null; otherwise the avatar view keeps the image the
                            // layout gives it.
                            if (cardDetailsBean.getAvatar() != null && !cardDetailsBean.getAvatar().equals("") && !cardDetailsBean.getAvatar().equals("null")) {
                                Picasso.
                                        with(CompanyCardSeeActivity.this).
                                        load(cardDetailsBean.getAvatar()).
                                        error(R.mipmap.bj_jiazai).
                                        placeholder(R.mipmap.bj_jiazai).
                                        centerCrop().
                                        fit().
                                        into(seeDetailsAvatarImg);
                            }

                        } else if (response.code() >= 400) {
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to the share SDK so it receives the results of the flows it
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
