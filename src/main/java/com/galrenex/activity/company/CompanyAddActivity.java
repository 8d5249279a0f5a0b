/*
 * Shows and edits the signed-in user's business card for their current company, then saves it with
 * two chained server calls. On start it fills the card fields from the cached login profile,
 * fetches the company details and then the district name for the address, and for non-admins locks
 * the company fields and hides sections that came back empty. Picked images return through
 * onActivityResult: the avatar and the business license are uploaded at once and their URLs kept
 * in fields, while gallery images stay in the image box as local paths. Pressing send validates
 * the card, waits one second, uploads any local gallery images, PUTs the company details and, only
 * if that succeeds, POSTs the card, then broadcasts an event and opens the card list.
 */
package com.galrenex.activity.company;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.CompaniesDetailsBean;
import com.galrenex.bean.DistrictsDetailsBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.PostImgBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.EventBusUtil;
import com.galrenex.utils.GifSizeFilter;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.utils.avalidations.EditTextValidator;
import com.galrenex.utils.avalidations.ValidationModel;
import com.galrenex.utils.avalidations.utils.EditTextNullableValidation;
import com.galrenex.utils.avalidations.utils.EditTextPhoneValidation;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.ZzImageBox;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 名片详情
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("CompanyAddActivity")
public class CompanyAddActivity extends BaseActivity {
    @BindView(R.id.base_line_view)
    View baseLineView;
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.company_add_send_btn)
    Button companyAddSendBtn;
    /**
     * Holds the company gallery as strings that can be either server URLs or local file paths;
     * postImgs tells them apart by whether a file exists at that path.
     */
    @BindView(R.id.company_include_five_1)
    ZzImageBox zzImageBox;
    /**
     * Tapping the license image opens a single-image picker with request code 40, but only for
     * admins.
     */
    @BindView(R.id.company_include_four_1)
    ImageView companyIncludeFour1;//营业执照
    @BindView(R.id.company_include_four_2)
    TextView companyIncludeFour2;//营业执照说明
    @BindView(R.id.company_include_four_4)
    FrameLayout companyIncludeFour4;//营业执照图片
    /**
     * Clears both the picked and the loaded license URL, so the next save sends an empty license.
     */
    @BindView(R.id.company_include_four_5)
    ImageView companyIncludeFour5;//营业执照删除按钮

    @BindView(R.id.company_include_one_10)
    TextView companyIncludeOne10;//公司地址
    @BindView(R.id.company_include_one_11)
    EditText companyIncludeOne11;//公司名字
    @BindView(R.id.company_include_one_12)
    EditText companyIncludeOne12;//个人名字
    @BindView(R.id.company_include_one_13)
    CircleImageView companyIncludeOne13;//头像
    /**
     * Opens the same avatar picker as the avatar image itself.
     */
    @BindView(R.id.company_include_one_14)
    ImageView companyIncludeOne14;
    @BindView(R.id.company_include_one_15)
    EditText companyIncludeOne15;//职位
    @BindView(R.id.company_include_one_16)
    EditText companyIncludeOne16;//电话
    @BindView(R.id.company_include_one_17)
    EditText companyIncludeOne17;//主营范围
    @BindView(R.id.company_include_one_18)
    EditText companyIncludeOne18;//公司电话
    @BindView(R.id.company_include_one_19)
    EditText companyIncludeOne19;//公司地址
    /**
     * Listed in the click handler but its case does nothing.
     */
    @BindView(R.id.company_include_one_20)
    ImageView companyIncludeOne20;
    @BindView(R.id.company_include_one_3)
    TextView companyIncludeOne3;//展示公司
    @BindView(R.id.company_include_one_4)
    CircleImageView companyIncludeOne4;//小头像
    @BindView(R.id.company_include_one_5)
    TextView companyIncludeOne5;//展示姓名
    @BindView(R.id.company_include_one_6)
    TextView companyIncludeOne6;//展示职位
    @BindView(R.id.company_include_one_7)
    TextView companyIncludeOne7;//展示手机号
    @BindView(R.id.company_include_one_8)
    TextView companyIncludeOne8;//主营范围
    @BindView(R.id.company_include_one_9)
    TextView companyIncludeOne9;//公司电话
    @BindView(R.id.company_include_three_1)
    EditText companyIncludeThree1;//结算单位
    @BindView(R.id.company_include_three_2)
    EditText companyIncludeThree2;//纳税人识别号
    @BindView(R.id.company_include_three_3)
    EditText companyIncludeThree3;//结算电话
    @BindView(R.id.company_include_three_4)
    EditText companyIncludeThree4;//开户银行
    @BindView(R.id.company_include_three_5)
    EditText companyIncludeThree5;//银行账户
    @BindView(R.id.company_include_two_2)
    EditText companyIncludeTwo2;//公司简介
    /**
     * Each of these sections can be hidden for non-admins when the company details hold no data
     * for it.
     */
    @BindView(R.id.include_five)
    LinearLayout includeFive;
    @BindView(R.id.include_four)
    LinearLayout includeFour;
    @BindView(R.id.include_three)
    LinearLayout includeThree;
    @BindView(R.id.include_two)
    LinearLayout includeTwo;

    /**
     * Avatar URL taken from the cached profile; postData sends it when no new avatar has been
     * uploaded.
     */
    private String userAvatar = "";//用户头像地址
    /**
     * Set only after an avatar upload succeeds; an empty value means the profile avatar is kept.
     */
    private String avatar = "";//更新名片后的头像
    /**
     * URL of a newly uploaded license; postProfile prefers it over get_business when it is not
     * empty.
     */
    private String business = "";//更改营业执照选择照片
    /**
     * License URL as loaded from the server, resent unchanged when no new license was uploaded.
     */
    private String get_business = "";//进页面返回的营业执照地址
    /**
     * Remote URLs collected during a save; the profile is sent once its size equals the number of
     * images in the box.
     */
    private List<String> photoUrl = new ArrayList<>();//更新名片后的其他图片地址
    /**
     * Street part of the company address from the profile, appended after the district name once
     * that has been fetched.
     */
    private String address;
    /**
     * Stays 0 unless a profile entry matches the token's company id; it is used in both company
     * request URLs.
     */
    private int companyID = 0;
    /**
     * Created on each send and dismissed from the upload, profile or card response callbacks.
     */
    private ProgressDialog progressDialog;
    private EditTextValidator editTextValidator;//不能为空的视图校验类
    /**
     * Subscription of the one-second send timer, kept so cancel() can dispose it.
     */
    private Disposable mDisposable;


    @Override
    protected int setLayoutID() {
        return R.layout.activity_company_add;
    }

    /**
     * 初始视图
     */
    @Override
    protected void setUpView() {
        // Non-admins get a view-only company section: the license is hidden and undeletable, and
        // gallery deletion is turned off.
        if (!LoginState.isIsAdmin()) {
            companyIncludeFour4.setVisibility(View.INVISIBLE);//营业执照
            companyIncludeFour2.setVisibility(View.INVISIBLE);
            zzImageBox.setmDeletable(false);
            zzImageBox.setmAddPicId(R.mipmap.w);
            companyIncludeFour5.setVisibility(View.GONE);
            //非管理员不可编辑公司信息
            setEditTextState(companyIncludeTwo2);
            // Company profile and billing fields become read-only, while the personal card fields
            // stay editable.
            setEditTextState(companyIncludeThree1);
            setEditTextState(companyIncludeThree2);
            setEditTextState(companyIncludeThree3);
            setEditTextState(companyIncludeThree4);
            setEditTextState(companyIncludeThree5);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void setUpData() {
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String imageBean, ImageView imageView) {
            }

            @Override
            public void onDeleteClick(int position, String imageBean) {
                // Removes the image only from the box; the server list changes on the next save,
                // because postImgs rebuilds it from the box.
                zzImageBox.removeImage(position);

            }

            @Override
            public void onAddClick() {
                // Picker limit is the slots left out of three: an empty box gives 3, one image
                // gives 2, two images give 1, and three or more leave 0.
                int num = 0;
                if (zzImageBox.getAllImages().size() == 0) {
                    num = 3;
                } else if (zzImageBox.getAllImages().size() == 1) {
                    num = 2;
                } else if (zzImageBox.getAllImages().size() == 2) {
                    num = 1;
                }

                // Only admins reach the picker; picked paths come back with request code 50 and
                // are appended to the box.
                if (LoginState.isIsAdmin()) {
                    postImags(num, 50);
                }
            }
        });

        // Draws each box entry with Picasso, centre-cropped to fit, using the loading drawable as
        // both placeholder and error image.
        zzImageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String imageUri) {
                Picasso.with(CompanyAddActivity.this)
                        .load(imageUri)
                        .error(R.mipmap.bj_jiazai)
                        .placeholder(R.mipmap.bj_jiazai)
                        .centerCrop()
                        .fit()
                        .into(imageView);
            }
        });


    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("我的名片");
        baseLineView.setVisibility(View.GONE);

        Parceler.toEntity(this, getIntent());

        // The seven card fields added here are the ones validate() checks when send is pressed;
        // the mobile number uses the phone rule and the rest the non-empty rule.
        editTextValidator = new EditTextValidator(this)
                .add(new ValidationModel(companyIncludeOne11, new EditTextNullableValidation()))//集合不能为空的EditText
                .add(new ValidationModel(companyIncludeOne12, new EditTextNullableValidation()))
                .add(new ValidationModel(companyIncludeOne15, new EditTextNullableValidation()))
                .add(new ValidationModel(companyIncludeOne16, new EditTextPhoneValidation()))
                .add(new ValidationModel(companyIncludeOne17, new EditTextNullableValidation()))
                .add(new ValidationModel(companyIncludeOne18, new EditTextNullableValidation()))
                .add(new ValidationModel(companyIncludeOne19, new EditTextNullableValidation()))
                .execute();

        // Fields are filled before the text watchers are attached, so these first fills do not go
        // through the watchers and the preview labels are set directly instead.
        initCardViews();

        initEditTextListener();

    }

    /**
     * Picks the profile entry whose company id matches the token's company, copies its values into
     * each input and its preview label, then requests the company details.
     */
    private void initCardViews() {
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            // If more than one entry matches, the last one wins; if none does, the fields stay
            // empty and companyID stays 0.
            if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                companyIncludeOne8.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getBusinessScope());
                companyIncludeOne17.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getBusinessScope());
                companyIncludeOne16.setText(LoginState.getUserDetails().getPhone());
                companyIncludeOne7.setText(LoginState.getUserDetails().getPhone());
                companyIncludeOne15.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getPosition());
                companyIncludeOne6.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getPosition());
                companyIncludeOne12.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserName());
                companyIncludeOne5.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserName());
                companyIncludeOne11.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getName());
                companyIncludeOne3.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getName());
                address = LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getAddress();
                companyID = LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId();
                // Avatar is used only when it is non-null, non-empty and not the literal text
                // "null"; otherwise userAvatar stays empty and the image views keep their
                // defaults.
                if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar() != null &&
                        !LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar().equals("")
                        && !LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar().equals("null")) {
                    userAvatar = LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar();
                    Picasso.with(this).load(LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).into(companyIncludeOne4);
                    Picasso.with(this).load(LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).into(companyIncludeOne13);
                }
            }
        }
        // Company details request, authorised with the bearer token from the login state.
        Kalle.get("https://api.app.example//account/companies/" + companyID)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        Log.e("地点hi得到hi的", response.succeed());
                        // Data is applied only when Kalle reports success and the HTTP code is
                        // below 400; a failed response with a lower code shows nothing.
                        if (response.isSucceed() && response.code() < 400) {
                            CompaniesDetailsBean companiesDetailsBean = GsonUtil.GsonToBean(response.succeed(), CompaniesDetailsBean.class);
                            String busines;
                            // formatData turns null into an empty string, so a missing scope shows
                            // the prompt text instead of "null".
                            if (formatData(companiesDetailsBean.getBusinessScope()).equals("")) {
                                busines = "请填写主营范围";
                            } else {
                                busines = formatData(companiesDetailsBean.getBusinessScope());
                            }
                            companyIncludeOne8.setText("主营范围：" + busines);
                            // Kept so a save without a newly picked license resends the existing
                            // license URL.
                            get_business = companiesDetailsBean.getBusiness();
                            //非管理员时隐藏没有内容的信息块
                            if (!LoginState.isIsAdmin()) {
                                if (formatData(companiesDetailsBean.getCompanyProfile()).equals("")) {
                                    includeTwo.setVisibility(View.GONE);
                                }
                            }
                            companyIncludeTwo2.setText(formatData(companiesDetailsBean.getCompanyProfile()));


                            if (!LoginState.isIsAdmin()) {
                                // Billing section is hidden only when all five billing values are
                                // empty; one filled value keeps it visible.
                                if (formatData(companiesDetailsBean.getInvoiceCompany()).equals("") && formatData(companiesDetailsBean.getIrdNumber()).equals("")
                                        && formatData(companiesDetailsBean.getBillPhone()).equals("") && formatData(companiesDetailsBean.getOpenBank()).equals("")
                                        && formatData(companiesDetailsBean.getBankAcct()).equals("")
                                        ) {
                                    includeThree.setVisibility(View.GONE);
                                }
                            }
                            companyIncludeThree1.setText(formatData(companiesDetailsBean.getInvoiceCompany()));
                            companyIncludeThree2.setText(formatData(companiesDetailsBean.getIrdNumber()));
                            companyIncludeThree3.setText(formatData(companiesDetailsBean.getBillPhone()));
                            companyIncludeThree4.setText(formatData(companiesDetailsBean.getOpenBank()));
                            companyIncludeThree5.setText(formatData(companiesDetailsBean.getBankAcct()));

                            if (!LoginState.isIsAdmin()) {
                                if (formatData(companiesDetailsBean.getBusiness()).equals("")) {
                                    includeFour.setVisibility(View.GONE);
                                }
                            }
                            // License picture is drawn only when a URL exists; otherwise the
                            // layout's default image stays.
                            if (companiesDetailsBean.getBusiness() != null && !companiesDetailsBean.getBusiness().equals("")) {
                                Picasso.with(CompanyAddActivity.this)
                                        .load(formatData(companiesDetailsBean.getBusiness()))
                                        .error(R.mipmap.bj_jiazai)
                                        .placeholder(R.mipmap.bj_jiazai)
                                        .centerCrop()
                                        .fit()
                                        .into(companyIncludeFour1);
                            }

                            // A null image list hides the gallery for non-admins and skips the
                            // district lookup; an empty list also hides it but still runs the
                            // lookup.
                            if (companiesDetailsBean.getImages() != null) {
                                if (!LoginState.isIsAdmin()) {
                                    if (companiesDetailsBean.getImages().size() == 0) {
                                        includeFive.setVisibility(View.GONE);
                                    }
                                }


                                // Server URLs go into the box as-is, so postImgs later treats them
                                // as already uploaded because no local file exists at those paths.
                                for (int i = 0; i < companiesDetailsBean.getImages().size(); i++) {
                                    zzImageBox.addImage(companiesDetailsBean.getImages().get(i));
                                }
                                // District lookup runs only inside the non-null image branch and
                                // fills the full address text.
                                Kalle.get("https://api.app.example//account/districts/" + companiesDetailsBean.getDistrictId())
                                        .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                                        .perform(new SimpleCallback<String>() {
                                            @Override
                                            public void onResponse(SimpleResponse<String, String> response) {
                                                if (response.isSucceed() && response.code() < 400) {
                                                    DistrictsDetailsBean districtsDetailsBean = GsonUtil.GsonToBean(response.succeed(), DistrictsDetailsBean.class);
                                                    // District full name is written directly before the
                                                    // street part with no separator, e.g. "Haidian" and
                                                    // "Road 1" give "HaidianRoad 1"; setting the field
                                                    // also fires its watcher, which updates the same
                                                    // preview label.
                                                    if (!districtsDetailsBean.getFullName().equals("") && !districtsDetailsBean.getFullName().equals("null")) {
                                                        companyIncludeOne19.setText(districtsDetailsBean.getFullName() + address);
                                                        companyIncludeOne10.setText("公司地址：" + districtsDetailsBean.getFullName() + address);
                                                    }
                                                } else if (response.code() >= 400) {
                                                    ToastUtil.showShort(CompanyAddActivity.this, "获取信息失败，发生错误");
                                                }
                                            }
                                        });
                            } else {
                                if (!LoginState.isIsAdmin()) {
                                    includeFive.setVisibility(View.GONE);
                                }
                            }
                        } else if (response.code() >= 400) {
                            ToastUtil.showShort(CompanyAddActivity.this, "获取信息失败，发生错误");
                        }
                    }
                });
    }

    /**
     * One handler for all clickable views, dispatched by view id.
     */
    @OnClick({R.id.base_title_back, R.id.company_add_send_btn, R.id.company_include_four_1, R.id.company_include_four_5, R.id.company_include_one_13, R.id.company_include_one_14, R.id.company_include_one_20})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                CompanyAddActivity.this.finish();
                break;
            case R.id.company_add_send_btn:
                // Nothing is uploaded unless every registered card field passes its rule.
                if (editTextValidator.validate()) {
                    progressDialog = new ProgressDialog(CompanyAddActivity.this);
                    progressDialog.setTitle("Hi");
                    progressDialog.setMessage("正在上传请稍后...");
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                    // Cleared so every save rebuilds the URL list from the current box contents.
                    photoUrl.clear();
                    // One-shot one-second timer delivered on the main thread; onNext starts the
                    // uploads and onComplete then disposes the subscription through cancel().
                    Observable.timer(1000, TimeUnit.MILLISECONDS)//延时获取
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    mDisposable = d;
                                }

                                @Override
                                public void onNext(@NonNull Long aLong) {
                                    postImgs();
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    cancel();
                                }

                                @Override
                                public void onComplete() {
                                    cancel();
                                }
                            });


                }
                break;
            case R.id.company_include_four_1:
                if (LoginState.isIsAdmin()) {
                    postImags(1, 40);
                }
                break;
            case R.id.company_include_four_5:
                // Empties both license URLs so postProfile sends an empty license, and shows the
                // default license picture.
                get_business = "";
                business = "";
                companyIncludeFour1.setImageResource(R.mipmap.bj_mess_license);
                break;
            case R.id.company_include_one_13:
                // Avatar picking is not limited to admins; the result comes back with request code
                // 30.
                postImags(1, 30);
                break;
            case R.id.company_include_one_14:
                postImags(1, 30);
                break;
            case R.id.company_include_one_20:
                break;
        }
    }

    //本地图片先上传，全部得到网络地址后再更新公司信息
    private void postImgs() {
        for (int i = 0; i < zzImageBox.getAllImages().size(); i++) {

            File file = new File(zzImageBox.getAllImages().get(i));
            if (!file.exists()) {
                photoUrl.add(zzImageBox.getAllImages().get(i));
            }

        }
        // Example: box [urlA, urlB] gives photoUrl [urlA, urlB], size 2 equals 2, so the profile
        // is sent without any upload.
        if (photoUrl.size() == zzImageBox.getAllImages().size()) {
            postProfile();
        } else {
            // Remote entries are collected again inside each upload callback, so the list is
            // emptied before the uploads start.
            photoUrl.clear();
            for (int i = 0; i < zzImageBox.getAllImages().size(); i++) {
                File file = new File(zzImageBox.getAllImages().get(i));
                if (file.exists()) {
                    Kalle.post("https://api.app.example//resource/resources/put-oss")
                            .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                            .file("file", new File(zzImageBox.getAllImages().get(i)))
                            .perform(new SimpleCallback<String>() {
                                @Override
                                public void onResponse(SimpleResponse<String, String> response) {
                                    if (response.isSucceed() && response.code() < 400) {

                                        // Each response re-adds every remote entry, adds its own
                                        // returned URL, and removes duplicates with a HashSet.
                                        // Example: box [urlA, p1, p2]: the first response gives
                                        // {urlA, u1}, size 2, and waits; the second gives {urlA,
                                        // u1, u2}, size 3, and saves. The order sent then follows
                                        // the set's iteration order, not the box order.
                                        for (int i = 0; i < zzImageBox.getAllImages().size(); i++) {
                                            File file = new File(zzImageBox.getAllImages().get(i));
                                            if (!file.exists()) {
                                                photoUrl.add(zzImageBox.getAllImages().get(i));
                                            }
                                        }
                                        PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                                        photoUrl.add(postImgBean.getUrl());
                                        HashSet h = new HashSet(photoUrl);
                                        photoUrl.clear();
                                        photoUrl.addAll(h);
                                        if (photoUrl.size() == zzImageBox.getAllImages().size()) {
                                            postProfile();
                                        }

                                    } else if (response.code() >= 400) {
                                        ToastUtil.showShort(CompanyAddActivity.this, "发生错误");

                                    }
                                    // Runs on every upload response, success or failure, so the
                                    // dialog closes when the first upload answers.
                                    progressDialog.dismiss();
                                }
                            });

                }
            }
        }
    }

    //更新信息
    private void postProfile() {
        Kalle.put("https://api.app.example//account/companies/" + companyID)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("companyProfile", companyIncludeTwo2.getText().toString().trim())
                .param("invoiceCompany", companyIncludeThree1.getText().toString().trim())
                .param("irdNumber", companyIncludeThree2.getText().toString().trim())
                .param("billPhone", companyIncludeThree3.getText().toString().trim())
                .param("openBank", companyIncludeThree4.getText().toString().trim())
                .param("bankAcct", companyIncludeThree5.getText().toString().trim())
                .param("business", business.equals("") ? get_business : business)
                .param("images", GsonUtil.GsonString(photoUrl))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The card is posted only after the company update succeeds, so a failed
                        // update leaves the card unsaved and closes the dialog.
                        if (response.isSucceed() && response.code() < 400) {
                            postData();
                        } else if (response.code() >= 400) {
                            ToastUtil.showShort(CompanyAddActivity.this, "发生错误");
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    //更新数据
    private void postData() {
        Kalle.post("https://api.app.example//account/cards")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("name", companyIncludeOne11.getText().toString().trim())
                .param("surname", companyIncludeOne12.getText().toString().trim())
                .param("avatar", avatar.equals("") ? userAvatar : avatar)
                .param("telephone", companyIncludeOne16.getText().toString().trim())
                .param("businessScope", companyIncludeOne17.getText().toString().trim())
                .param("officePhone", companyIncludeOne18.getText().toString().trim())
                .param("address", companyIncludeOne19.getText().toString().trim())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // On success it broadcasts an event, opens the card list route and closes
                        // this screen; the dialog is dismissed in every case.
                        if (response.isSucceed() && response.code() < 400) {
                            EventBusUtil.sendEvent(new MessageEvent<>(8));
                            Router.create("llxg://page/CompanyCardListActivity").open(CompanyAddActivity.this);
                            CompanyAddActivity.this.finish();
                        } else if (response.code() >= 400) {
                            ToastUtil.showShort(CompanyAddActivity.this, "发生错误");
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * 通用选择图片活动
     *
     * @param isAddCli   最多可选图片数量
     * @param resultCode 选择结果回调的 requestCode
     */
    private void postImags(int isAddCli, int resultCode) {
        Matisse.from(CompanyAddActivity.this)
                .choose(MimeType.ofImage())//只显示图片
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .capture(true)  //是否拍照
                .captureStrategy(new CaptureStrategy(true, "com.galrenex.fileprovider"))   //拍照的路径
                .maxSelectable(isAddCli)//最大选择图片数量， 1为单选
                .gridExpectedSize(400)
                //屏幕方向 ActivityInfo中:SCREEN_ORIENTATION_UNSPECIFIED : 是未指定，此为默认值，由Android系统自己选择合适的方向  ; SCREEN_ORIENTATION_LANDSCAPE(0) : 横屏   ; SCREEN_ORIENTATION_PORTRAIT(1) ：竖屏
                .restrictOrientation(1)
                .thumbnailScale(0.85f) // 缩放比
                .addFilter(new GifSizeFilter(500, 500, 5242880))
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new PicassoEngine())
                .forResult(resultCode);//回调requestCode
    }

    /**
     * Handles three request codes: 30 for the avatar, 40 for the license and 50 for gallery
     * images; only the first picked path is used for 30 and 40.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the local file at once in both avatar views, then uploads it and keeps the
        // returned URL in avatar; on failure the error body is parsed but nothing is shown.
        if (requestCode == 30 && resultCode == RESULT_OK) {
            List<String> image = Matisse.obtainPathResult(data);
            File file = new File(image.get(0));
            Picasso.with(this).load(file).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(companyIncludeOne13);
            Picasso.with(this).load(file).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(companyIncludeOne4);

            Kalle.post("https://api.app.example//resource/resources/put-oss")
                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                    .file("file", file)
                    .perform(new SimpleCallback<String>() {
                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            if (response.isSucceed() && response.code() < 400) {
                                PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                                avatar = postImgBean.getUrl();

                            } else if (response.code() >= 400) {
                                CodeErrorBean errorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            }
                        }
                    });
        }

        // Previews the license locally and uploads it; a successful upload stores the URL in
        // business for the next profile save.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            List<String> image = Matisse.obtainPathResult(data);
            File file = new File(image.get(0));
            Picasso.with(this).load(file).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(companyIncludeFour1);
            Kalle.post("https://api.app.example//resource/resources/put-oss")
                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                    .file("file", file)
                    .perform(new SimpleCallback<String>() {
                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            if (response.isSucceed() && response.code() < 400) {
                                PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                                business = postImgBean.getUrl();
                            } else if (response.code() >= 400) {
                                CodeErrorBean errorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            }
                        }
                    });

        } else if (requestCode == 50 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                zzImageBox.addImage(Matisse.obtainPathResult(data).get(i));
            }
        }

    }

    /**
     * Greys the text, shows a hint when the field is empty and removes focusability so it cannot
     * be typed into.
     */
    private void setEditTextState(EditText editText) {//editText禁止输入
        editText.setTextColor(Color.parseColor("#7e7e7e"));
        if (editText.getText().toString().trim().equals("")) {
            editText.setHint("无");
        }
        editText.setFocusable(false);

    }

    /**
     * Each card input mirrors its trimmed text into its preview label on every change and falls
     * back to a prompt when blank; the company name field has no watcher, so its preview label is
     * not updated while typing.
     */
    private void initEditTextListener() {

        companyIncludeOne12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals("")) {
                    companyIncludeOne5.setText("姓名");
                } else {
                    companyIncludeOne5.setText(s.toString().trim());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        companyIncludeOne15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals("")) {
                    companyIncludeOne6.setText("职位");
                } else {
                    companyIncludeOne6.setText(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        companyIncludeOne16.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals("")) {
                    companyIncludeOne7.setText("请填写您的联系电话");
                } else {
                    companyIncludeOne7.setText(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        companyIncludeOne17.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals("")) {
                    companyIncludeOne8.setText("主营范围：请填写公司主营范围");
                } else {
                    companyIncludeOne8.setText("主营范围：" + s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        companyIncludeOne18.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals("")) {
                    companyIncludeOne9.setText("公司电话：请填写公司电话");
                } else {
                    companyIncludeOne9.setText("公司电话：" + s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        companyIncludeOne19.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals("")) {
                    companyIncludeOne10.setText("公司地址：请填写公司地址");
                } else {
                    companyIncludeOne10.setText("公司地址：" + s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /*
     *  null 转为空字符串
     */
    private String formatData(String data) {
        if (data == null) {
            data = "";
        } else if (data.equals("")) {
            data = "";
        }

        return data;
    }

    /**
     * Disposes the send-timer subscription if it exists and is still active; calls after the first
     * disposal do nothing.
     */
    public void cancel() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
    }
}
