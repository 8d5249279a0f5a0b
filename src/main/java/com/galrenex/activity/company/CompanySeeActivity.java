/*
 * Shows one business card and its company details read-only, reusing the add-company layout with
 * its editing controls hidden or made unfocusable. After init copies the intent extras into id and
 * isUpdata, two separate Kalle GET requests fill the screen. One, by card id, fills the card
 * header. The other, by the user's current company id, fills the profile, invoicing, license and
 * album sections, hiding each one whose data is blank. The card request also builds the popup
 * behind the title bar's right button, which offers sharing and, when isUpdata is true, a route to
 * the edit screen.
 */
package com.galrenex.activity.company;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CardDetailsBean;
import com.galrenex.bean.CompaniesDetailsBean;
import com.galrenex.bean.UserCardDataBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.ZzImageBox;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Properties;

/**
 * 名片查看
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("CompanySeeActivity")
public class CompanySeeActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;//返回

    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;//标题

    @BindView(R.id.base_line_view)
    View baseLineView;//底部线

    @BindView(R.id.base_right_imag)
    ImageView baseRightImag;//右侧按钮


    //编辑/修改字段
    @BindView(R.id.company_include_one_3)
    TextView companyIncludeOne3;

    @BindView(R.id.company_include_one_4)
    CircleImageView companyIncludeOne4;//头像

    /**
     * Filled with the card's surname when the card request succeeds.
     */
    @BindView(R.id.company_include_one_5)
    TextView companyIncludeOne5;

    @BindView(R.id.company_include_one_6)
    TextView companyIncludeOne6;//职位

    @BindView(R.id.company_include_one_7)
    TextView companyIncludeOne7;//手机号

    @BindView(R.id.company_include_one_8)
    TextView companyIncludeOne8;//主营范围

    @BindView(R.id.company_include_one_9)
    TextView companyIncludeOne9;//公司电话

    @BindView(R.id.company_include_one_10)
    TextView companyIncludeOne10;//公司地址


    @BindView(R.id.company_include_two_2)
    EditText companyIncludeTwo2;//内容

    @BindView(R.id.company_include_two_3)
    TextView companyIncludeTwo3;//标题


    @BindView(R.id.company_include_three_1)
    EditText companyIncludeThree1;//开票单位

    @BindView(R.id.company_include_three_2)
    EditText companyIncludeThree2;//纳税识别号

    @BindView(R.id.company_include_three_3)
    EditText companyIncludeThree3;//账单电话

    @BindView(R.id.company_include_three_4)
    EditText companyIncludeThree4;//开户银行

    @BindView(R.id.company_include_three_5)
    EditText companyIncludeThree5;//银行账号

    @BindView(R.id.company_include_three_6)
    TextView companyIncludeThree6;//标题


    @BindView(R.id.company_include_four_1)
    ImageView companyIncludeFour1;//营业执照

    @BindView(R.id.company_include_four_2)
    TextView companyIncludeFour2;//营业执照底部文字标题

    @BindView(R.id.company_include_four_3)
    TextView companyIncludeFour3;//营业执照标题

    @BindView(R.id.company_include_four_4)
    FrameLayout companyIncludeFour4;//营业执照底部包裹

    @BindView(R.id.company_include_four_5)
    ImageView companyIncludeFour5;//营业执照选择图片


    @BindView(R.id.company_include_five_1)
    ZzImageBox zzImageBox;//相册图片控件


    @BindView(R.id.company_include_five_2)
    TextView companyIncludeFive2;//相册标题


    //修改/添加 按钮
    @BindView(R.id.company_add_send_btn)
    Button companyAddSendBtn;


    //视图
    @BindView(R.id.include_one)
    LinearLayout includeOne;//加载公司添加段落

    @BindView(R.id.include_two)
    LinearLayout includeTwo;//加载公司简介段落

    @BindView(R.id.include_three)
    LinearLayout includeThree;//加载开票资料段落

    @BindView(R.id.include_four)
    LinearLayout includeFour;//加载营业执照段落

    @BindView(R.id.include_five)
    LinearLayout includeFive;//加载公司相册段落


    /**
     * Card id, filled from the intent by Parceler in init; it is used in the card request path and
     * passed on to the edit route. It stays 0 when the extra is absent.
     */
    @Arg
    int id;

    /**
     * Filled from the intent like id; when true, the popup shows the edit entry and its divider,
     * otherwise both are hidden.
     */
    @Arg
    boolean isUpdata;
    /**
     * Stays null until the first successful card response, because showShare creates it there.
     */
    private CustomPopWindow mCustomPopWindow;//弹窗
    private CardDetailsBean cardDetailsBean;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_company_add;
    }

    @Override
    protected void setUpView() {
        // The right button opens the share/edit popup; the add-form controls below are hidden
        // because this screen only displays data.
        baseRightImag.setVisibility(View.VISIBLE);
        baseRightImag.setImageResource(R.mipmap.icon_list_add);
        companyIncludeFour5.setVisibility(View.GONE);
        includeOne.setVisibility(View.GONE);
        companyIncludeFour4.setVisibility(View.INVISIBLE);
        companyAddSendBtn.setVisibility(View.GONE);
        companyIncludeFour2.setVisibility(View.GONE);
        // Without a delete control or add action, the album box is display-only; its add and
        // delete callbacks in setUpData are empty for the same reason.
        zzImageBox.setmDeletable(false);
        zzImageBox.setmAddPicId(R.mipmap.w);
        companyIncludeTwo3.setText("公司简介");
        companyIncludeThree6.setText("开票信息");
        companyIncludeFour3.setText("营业执照");
        companyIncludeFive2.setText("相册");
        // Making the EditTexts non-focusable stops the keyboard and editing, so the reused form
        // fields act as grey read-only labels.
        companyIncludeTwo2.setFocusable(false);
        companyIncludeThree1.setFocusable(false);
        companyIncludeThree2.setFocusable(false);
        companyIncludeThree3.setFocusable(false);
        companyIncludeThree4.setFocusable(false);
        companyIncludeThree5.setFocusable(false);
        companyIncludeTwo2.setTextColor(Color.parseColor("#7e7e7e"));
        companyIncludeThree1.setTextColor(Color.parseColor("#7e7e7e"));
        companyIncludeThree2.setTextColor(Color.parseColor("#7e7e7e"));
        companyIncludeThree3.setTextColor(Color.parseColor("#7e7e7e"));
        companyIncludeThree4.setTextColor(Color.parseColor("#7e7e7e"));
        companyIncludeThree5.setTextColor(Color.parseColor("#7e7e7e"));

    }

    @Override
    protected void setUpData() {
        // ZzImageBox calls this for each URL added through addImage in the company callback, so
        // album pictures load through Picasso with a centre-cropped fit.
        zzImageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView iv, String url) {
                Picasso.with(CompanySeeActivity.this)
                        .load(url)
                        .error(R.mipmap.bj_jiazai)
                        .placeholder(R.mipmap.bj_jiazai)
                        .centerCrop()
                        .fit()
                        .into(iv);
            }
        });
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String filePath, ImageView iv) {
                // Uri.encode escapes the path so a URL containing '/', '?' or '&' stays a single
                // url query parameter in the route.
                Router.create("llxg://page/TaskBigImgActivity?url=" + Uri.encode(filePath) + "&title=相册")
                        .open(CompanySeeActivity.this);
            }

            @Override
            public void onAddClick() {
            }

            @Override
            public void onDeleteClick(int position, String filePath) {

            }
        });
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The order matters: Parceler.toEntity must run before getUserCardBasicsData, or the
        // request would use the default id of 0.
        super.init(savedInstanceState);
        baseTitleTv.setText("我的名片");
        baseLineView.setVisibility(View.GONE);
        Parceler.toEntity(this, getIntent());
        getUserCardBasicsData();
        getUserCardIntroductionData();
    }

    /**
     * Company id sent in the company request; it stays -1 if getUserCardIntroductionData finds no
     * matching company map.
     */
    private int companyID = -1;

    /**
     * 获取名片基本资料信息
     */
    private void getUserCardBasicsData() {
        // Sends the access token from LoginState as a Bearer Authorization header; the response
        // body arrives as a raw String and is parsed with Gson.
        Kalle.get("https://api.p.scllxg.com//account/cards/" + id)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        Log.e("名片数据：", String.valueOf(response.succeed()));
                        // Views are filled only when the request succeeded and the status is below
                        // 400; on any other outcome the header stays as laid out and no popup is
                        // built.
                        if (response.isSucceed()) {
                            if (response.code() < 400) {
                                UserCardDataBean userCardDataBean = GsonUtil.GsonToBean(response.succeed(), UserCardDataBean.class);
                                // showShare runs before the views are filled, so the popup, and
                                // with it the right button, works from the first successful
                                // response.
                                showShare(userCardDataBean);
                                companyIncludeOne3.setText(formatData(userCardDataBean.getCompanyName()));
                                companyIncludeOne5.setText(formatData(userCardDataBean.getSurname()));
                                companyIncludeOne7.setText(formatData(userCardDataBean.getTelephone()));
                                companyIncludeOne6.setText(formatData(userCardDataBean.getUserCompany().getPosition()));
                                companyIncludeOne8.setText("主营范围：" + formatData(userCardDataBean.getBusinessScope()));
                                companyIncludeOne9.setText("公司电话：" + formatData(userCardDataBean.getOfficePhone()));
                                companyIncludeOne10.setText("公司地址：" + formatData(userCardDataBean.getCompanyAddress()));
                                // The avatar is requested only when it is non-empty after
                                // formatData; a null or empty avatar leaves the image view showing
                                // its layout default.
                                if (!formatData(userCardDataBean.getAvatar()).equals("")) {
                                    Picasso
                                            .with(CompanySeeActivity.this)
                                            .load(userCardDataBean.getAvatar())
                                            .error(R.mipmap.bj_jiazai)
                                            .placeholder(R.mipmap.bj_jiazai)
                                            .into(companyIncludeOne4);
                                }

                            }
                        }
                    }
                });


    }


    /**
     * 获取名片介绍信息
     */
    private void getUserCardIntroductionData() {
        // Scans the user's company maps for the company id carried by the token. On a match,
        // companyID becomes that id; with no match it keeps -1, and -1 is what goes into the
        // request path.
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                companyID = LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId();
            }
        }
        Kalle.get("https://api.p.scllxg.com//account/companies/" + companyID)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // When the request fails without a status of 400 or more, neither branch
                        // runs and nothing is shown or toasted.
                        if (response.isSucceed() && response.code() < 400) {
                            CompaniesDetailsBean companiesDetailsBean = GsonUtil.GsonToBean(response.succeed(), CompaniesDetailsBean.class);

                            // A null or empty profile hides the whole profile section; otherwise
                            // the text goes into the non-focusable EditText.
                            if (companiesDetailsBean.getCompanyProfile() != null) {
                                if (companiesDetailsBean.getCompanyProfile().equals("")) {
                                    includeTwo.setVisibility(View.GONE);
                                } else {
                                    companyIncludeTwo2.setText(companiesDetailsBean.getCompanyProfile());

                                }

                            } else {
                                includeTwo.setVisibility(View.GONE);
                            }

                            // Each blank invoice field shows "无" in place of an empty box;
                            // formatData turns null into "" first, so the comparison cannot throw
                            // on a null value.
                            companyIncludeThree1.setText(formatData(companiesDetailsBean.getInvoiceCompany()).equals("") ? "无" : formatData(companiesDetailsBean.getInvoiceCompany()));
                            companyIncludeThree2.setText(formatData(companiesDetailsBean.getIrdNumber()).equals("") ? "无" : formatData(companiesDetailsBean.getIrdNumber()));
                            companyIncludeThree3.setText(formatData(companiesDetailsBean.getBillPhone()).equals("") ? "无" : formatData(companiesDetailsBean.getBillPhone()));
                            companyIncludeThree4.setText(formatData(companiesDetailsBean.getOpenBank()).equals("") ? "无" : formatData(companiesDetailsBean.getOpenBank()));
                            companyIncludeThree5.setText(formatData(companiesDetailsBean.getBankAcct()).equals("") ? "无" : formatData(companiesDetailsBean.getBankAcct()));
                            // The invoice section is hidden only when all five fields are blank.
                            // With one filled field, for example a bank account, the section stays
                            // and the other four show "无".
                            if (formatData(companiesDetailsBean.getInvoiceCompany()).equals("") &&
                                    formatData(companiesDetailsBean.getIrdNumber()).equals("") &&
                                    formatData(companiesDetailsBean.getBillPhone()).equals("") &&
                                    formatData(companiesDetailsBean.getOpenBank()).equals("") &&
                                    formatData(companiesDetailsBean.getBankAcct()).equals("")) {
                                includeThree.setVisibility(View.GONE);
                            }
                            // The license image loads only for a non-empty URL; a null or empty
                            // value hides the license section.
                            if (companiesDetailsBean.getBusiness() != null) {
                                if (companiesDetailsBean.getBusiness().equals("")) {
                                    includeFour.setVisibility(View.GONE);
                                } else {
                                    Picasso.with(CompanySeeActivity.this)
                                            .load(companiesDetailsBean.getBusiness())
                                            .error(R.mipmap.bj_jiazai)
                                            .placeholder(R.mipmap.bj_jiazai)
                                            .into(companyIncludeFour1);
                                }
                            } else {
                                includeFour.setVisibility(View.GONE);
                            }
                            // Each album URL is added in list order and loaded through the image
                            // loader set in setUpData; a null or empty list hides the album
                            // section.
                            if (companiesDetailsBean.getImages() != null) {
                                if (companiesDetailsBean.getImages().size() == 0) {
                                    includeFive.setVisibility(View.GONE);
                                } else {
                                    for (int i = 0; i < companiesDetailsBean.getImages().size(); i++) {

                                        zzImageBox.addImage(companiesDetailsBean.getImages().get(i));
                                    }
                                }
                            } else {
                                includeFive.setVisibility(View.GONE);
                            }


                        } else if (response.code() >= 400) {
                            ToastUtil.showShort(CompanySeeActivity.this, "获取信息失败，发生错误");
                        }
                    }
                });


    }


    /*
        添加自定义的分享面板
     */
    private void showShare(final UserCardDataBean userCardDataBean) {
        //处理popupwindow 显示内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_add_company, null);

        //创建popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create();


        //此控制修改逻辑
        LinearLayout updataLinear = (LinearLayout) contentView.findViewById(R.id.popupwindw_updata_linear);
        // Shows the edit entry only when the caller passed isUpdata as true; otherwise the entry
        // and its divider line are both removed from the popup.
        if (isUpdata) {
            updataLinear.setVisibility(View.VISIBLE);
        } else {
            View popupwindw_lines = contentView.findViewById(R.id.popupwindw_lines);
            popupwindw_lines.setVisibility(View.GONE);
            updataLinear.setVisibility(View.GONE);
        }
        updataLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup, opens the edit screen for the same card id, then finishes,
                // so pressing back on the edit screen does not return to this one.
                mCustomPopWindow.dissmiss();
                Router.create("llxg://page/CompanyUpdataActivity?id=" + id)
                        .open(CompanySeeActivity.this);
                CompanySeeActivity.this.finish();

            }
        });

        //分享控制逻辑
        LinearLayout shareLinear = (LinearLayout) contentView.findViewById(R.id.popupwindow_share_linear);
        shareLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records a custom click event with empty properties before the share panel opens.
                StatService.trackCustomKVEvent(CompanySeeActivity.this, "click_company_card_share", new Properties());

                // The shared web page is keyed by the card id from the response. Its title is the
                // user name, its thumbnail the avatar URL, and its description the phone.
                UMWeb web = new UMWeb("https://web.p.scllxg.com/page/share_card?id=" + userCardDataBean.getId());
                web.setTitle(userCardDataBean.getUserName());//标题
                web.setThumb(new UMImage(CompanySeeActivity.this, userCardDataBean.getAvatar()));  //缩略图
                web.setDescription(userCardDataBean.getPhone());//描述

                new ShareAction(CompanySeeActivity.this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            //分享开始的回调
                            @Override
                            public void onStart(SHARE_MEDIA platform) {

                            }

                            //分享成功的回调
                            @Override
                            public void onResult(SHARE_MEDIA platform) {

                            }

                            //分享失败的回调
                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                // One library error message is swapped for a short prompt to
                                // install the app; any other error message is toasted as it is.
                                if (t.getMessage().equals("错误码：2008 错误信息：没有安装应用")) {
                                    ToastUtil.showShort(CompanySeeActivity.this, "请先安装应用");
                                } else {
                                    ToastUtil.showShort(CompanySeeActivity.this, t.getMessage());
                                }
                            }

                            //分享取消的回调
                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                            }
                        })
                        .open();
            }
        });

    }

    /**
     * 处理一下从服务器获取的json数据
     */
    private String formatData(String data) {

        // Turns null into "", so callers can compare with equals("") without a null check. For
        // example, null gives "" and "abc" gives "abc".
        if (data == null) {
            data = "";
        } else if (data.equals("")) {
            data = "";
        }
        return data;
    }

    @OnClick({R.id.base_title_back, R.id.base_right_imag})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.base_right_imag:
                // Before the card response has built the popup, tapping the right button does
                // nothing. Afterwards it drops the popup below the button with a vertical offset
                // of 20.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.showAsDropDown(baseRightImag, 0, 20);
                }
                break;
        }
    }
}
