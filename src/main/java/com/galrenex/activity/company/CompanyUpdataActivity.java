/*
 * Lets a signed-in user edit their business card and the company record it belongs to. On start it
 * searches the cached login details for the company entry that matches the token's company id. It
 * then loads the card by the routed id and the company by that company id; the company reply
 * chains a district lookup that builds the full address. Avatar, licence and gallery images come
 * from the Matisse picker, and the request codes 30, 40 and 50 choose the branch in
 * onActivityResult. Saving validates the inputs, uploads any gallery images that are still local
 * files, PUTs the company record and then, only after that succeeds, PUTs the card. Non-admin
 * users see the company fields read-only and cannot add gallery images or change the licence.
 */
package com.galrenex.activity.company;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.galrenex.bean.UserCardDataBean;
import com.galrenex.bean.UserDetails;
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
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;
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
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RouterRule("CompanyUpdataActivity")
@RouteInterceptors(LoginInterceptor.class)
public class CompanyUpdataActivity extends BaseActivity {
    /**
     * Card id from the route intent. Parceler.toEntity in init copies it in, so it holds the
     * routed value only after that call.
     */
    @Arg
    int id;
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_line_view)
    View baseLineView;
    @BindView(R.id.company_include_one_3)
    TextView companyIncludeOne3;
    @BindView(R.id.company_include_one_4)
    CircleImageView companyIncludeOne4;
    @BindView(R.id.company_include_one_5)
    TextView companyIncludeOne5;
    @BindView(R.id.company_include_one_6)
    TextView companyIncludeOne6;
    @BindView(R.id.company_include_one_7)
    TextView companyIncludeOne7;
    @BindView(R.id.company_include_one_8)
    TextView companyIncludeOne8;
    @BindView(R.id.company_include_one_9)
    TextView companyIncludeOne9;
    @BindView(R.id.company_include_one_10)
    TextView companyIncludeOne10;
    @BindView(R.id.company_include_one_11)
    EditText companyIncludeOne11;
    @BindView(R.id.company_include_one_12)
    EditText companyIncludeOne12;
    @BindView(R.id.company_include_one_13)
    CircleImageView companyIncludeOne13;
    @BindView(R.id.company_include_one_14)
    ImageView companyIncludeOne14;
    @BindView(R.id.company_include_two_2)
    EditText companyIncludeTwo2;
    @BindView(R.id.company_include_three_1)
    EditText companyIncludeThree1;
    @BindView(R.id.company_include_three_2)
    EditText companyIncludeThree2;
    @BindView(R.id.company_include_three_3)
    EditText companyIncludeThree3;
    @BindView(R.id.company_include_three_4)
    EditText companyIncludeThree4;
    @BindView(R.id.company_include_three_5)
    EditText companyIncludeThree5;
    @BindView(R.id.company_include_four_1)
    ImageView companyIncludeFour1;
    @BindView(R.id.company_include_four_2)
    TextView companyIncludeFour2;
    @BindView(R.id.company_include_four_5)
    ImageView companyIncludeFour5;
    @BindView(R.id.company_include_four_4)
    FrameLayout companyIncludeFour4;
    @BindView(R.id.company_include_five_1)
    ZzImageBox zzImageBox;
    @BindView(R.id.company_add_send_btn)
    Button companyAddSendBtn;
    @BindView(R.id.company_include_one_15)
    EditText companyIncludeOne15;
    @BindView(R.id.company_include_one_16)
    EditText companyIncludeOne16;
    @BindView(R.id.company_include_one_17)
    EditText companyIncludeOne17;
    @BindView(R.id.company_include_one_18)
    EditText companyIncludeOne18;
    @BindView(R.id.company_include_one_19)
    EditText companyIncludeOne19;
    /**
     * Avatar URL taken from the matching company entry in the login details. postData sends it
     * when no new avatar has been uploaded.
     */
    private String userAvatar = "";
    /**
     * URL returned by the avatar upload (request code 30). It stays empty until an upload
     * succeeds, and postData prefers it over userAvatar whenever it is non-empty.
     */
    private String avatar = "";
    /**
     * Licence URL from a new upload (request code 40). The licence delete button clears it.
     */
    private String business = "";
    /**
     * Licence URL loaded from the company record. postProfile uses it when business is empty. The
     * delete button clears both fields, so an empty business value is sent.
     */
    private String get_business = "";
    /**
     * Gallery URLs collected during one save. The list is cleared when saving starts, rebuilt from
     * remote entries plus uploaded ones, and serialised to JSON for the company PUT.
     */
    private List<String> photoUrl = new ArrayList<>();
    private EditTextValidator editTextValidator;
    /**
     * Created only by the save button. The upload and PUT callbacks dismiss it, so they rely on a
     * save having created it first.
     */
    private ProgressDialog progressDialog;
    /**
     * Subscription of the one-second save delay, released by cancel().
     */
    private Disposable mDisposable;
    /**
     * Street address of the matched company entry. The district full name is put in front of it
     * when the district lookup succeeds.
     */
    private String address;
    /**
     * Id of the company entry whose id matches the token's company id. It stays 0 when no entry
     * matches, and it is used in both the company GET URL and the company PUT URL.
     */
    private int companyID = 0;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_company_add;
    }

    @Override
    protected void setUpView() {
        // For non-admins: two licence-area views are hidden, gallery tiles become undeletable, the
        // add tile gets another image, and the profile and invoice inputs become read-only.
        if (!LoginState.isIsAdmin()) {
            companyIncludeFour4.setVisibility(View.INVISIBLE);
            companyIncludeFour2.setVisibility(View.INVISIBLE);
            zzImageBox.setmDeletable(false);
            zzImageBox.setmAddPicId(R.mipmap.w);
            setEditTextState(companyIncludeTwo2);
            setEditTextState(companyIncludeThree1);
            setEditTextState(companyIncludeThree2);
            setEditTextState(companyIncludeThree3);
            setEditTextState(companyIncludeThree4);
            setEditTextState(companyIncludeThree5);
        }
    }

    @Override
    protected void setUpData() {
        // Gallery tile callbacks. Clicking an image does nothing, delete removes the tile at its
        // index, and add opens the picker only for admins.
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int i, String s, ImageView imageView) {
            }

            @Override
            public void onDeleteClick(int i, String s) {
                zzImageBox.removeImage(i);
            }

            @Override
            public void onAddClick() {
                // Picks left out of a total of three: 0 images gives 3, 1 gives 2 and 2 gives 1.
                // With three or more images, size stays 0 and that 0 is passed to the picker as
                // its maximum.
                int size = 0;
                if (zzImageBox.getAllImages().size() == 0) {
                    size = 3;
                } else if (zzImageBox.getAllImages().size() == 1) {
                    size = 2;
                } else if (zzImageBox.getAllImages().size() == 2) {
                    size = 1;
                }
                if (LoginState.isIsAdmin()) {
                    postImags(size, 50);
                }
            }
        });

        // Tiles that hold URLs are drawn with Picasso, centre-cropped to fit. The loading image is
        // used as the placeholder and on error.
        zzImageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String s) {
                Picasso.with(CompanyUpdataActivity.this).load(s).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(imageView);
            }
        });
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("我的名片");
        baseLineView.setVisibility(View.GONE);
        // Must run before anything reads id, because it fills the @Arg field from the intent, and
        // initCardViews builds the card URL from id.
        Parceler.toEntity(this, getIntent());
        // Built once here, and click() calls validate() on every save. companyIncludeOne16 uses
        // the phone validation and the other six card inputs use the nullable validation.
        editTextValidator = new EditTextValidator(this).add(new ValidationModel(companyIncludeOne11, new EditTextNullableValidation())).add(new ValidationModel(companyIncludeOne12, new EditTextNullableValidation()))
                .add(new ValidationModel(companyIncludeOne15, new EditTextNullableValidation())).add(new ValidationModel(companyIncludeOne16, new EditTextPhoneValidation()))
                .add(new ValidationModel(companyIncludeOne17, new EditTextNullableValidation())).add(new ValidationModel(companyIncludeOne18, new EditTextNullableValidation()))
                .add(new ValidationModel(companyIncludeOne19, new EditTextNullableValidation())).execute();
        initCardViews();
        // Once the watchers are attached, any later setText on these inputs, whether from typing
        // or from the load callbacks, also updates the matching preview label.
        initEditTextListener();
    }

    /**
     * First scans the cached company entries to fill address, companyID and userAvatar, then
     * starts the card and company GETs. The company URL reads companyID, so the scan has to come
     * first; if no entry matches, company 0 is requested. If several entries match, the last one
     * wins.
     */
    private void initCardViews() {
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                address = LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getAddress();
                companyID = LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId();
                // userAvatar is replaced only by an avatar that is non-null, non-empty and not the
                // literal text "null"; otherwise it keeps its starting "".
                if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar() != null && !LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar().equals("")
                        && !LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar().equals("null")) {
                    userAvatar = LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar();
                }
            }
        }

        // Card request for the routed id, authorised with the stored bearer token.
        final SimpleUrlRequest.Api cardsApi = Kalle.get("https://api.app.example//account/cards/" + id).addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        cardsApi.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // The card is applied only when the response succeeded and its status is below
                // 400. A status of 400 or more shows a toast, and any other failure does nothing.
                if (response.isSucceed() && response.code() < 400) {
                    UserCardDataBean userCardDataBean = GsonUtil.GsonToBean(response.succeed(), UserCardDataBean.class);
                    // Each card value goes into both a preview label and the matching input.
                    // formatData turns null into "". The scope, office phone and address previews
                    // keep their label prefixes.
                    companyIncludeOne3.setText(formatData(userCardDataBean.getCompanyName()));
                    companyIncludeOne5.setText(formatData(userCardDataBean.getSurname()));
                    companyIncludeOne6.setText(formatData(userCardDataBean.getUserCompany().getPosition()));
                    companyIncludeOne8.setText("主营范围：" + formatData(userCardDataBean.getBusinessScope()));
                    companyIncludeOne9.setText("公司电话：" + formatData(userCardDataBean.getOfficePhone()));
                    companyIncludeOne10.setText("公司地址：" + formatData(userCardDataBean.getCompanyAddress()));
                    companyIncludeOne12.setText(formatData(userCardDataBean.getSurname()));
                    companyIncludeOne17.setText(formatData(userCardDataBean.getBusinessScope()));
                    companyIncludeOne18.setText(formatData(userCardDataBean.getOfficePhone()));
                    companyIncludeOne16.setText(formatData(userCardDataBean.getTelephone()));
                    companyIncludeOne7.setText(formatData(userCardDataBean.getTelephone()));
                    companyIncludeOne15.setText(formatData(userCardDataBean.getUserCompany().getPosition()));
                    companyIncludeOne11.setText(formatData(userCardDataBean.getCompanyName()));
                    // A null or empty avatar leaves the layout's default image.
                    if (userCardDataBean.getAvatar() != null && !userCardDataBean.getAvatar().equals("")) {
                        // The same avatar URL is loaded into both avatar views, the preview one
                        // and the editable one.
                        Picasso.with(CompanyUpdataActivity.this).load(userCardDataBean.getAvatar()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).into(companyIncludeOne4);
                        Picasso.with(CompanyUpdataActivity.this).load(userCardDataBean.getAvatar()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).into(companyIncludeOne13);
                    }
                } else if (response.code() >= 400) {
                    ToastUtil.showShort(CompanyUpdataActivity.this, "获取信息失败，发生错误");
                }
            }
        });

        // Company request, started right after the card request without waiting for it. Its reply
        // fills the profile and invoice inputs, the licence image and the gallery.
        final SimpleUrlRequest.Api detailsApi = Kalle.get("https://api.app.example//account/companies/" + companyID).addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        detailsApi.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    CompaniesDetailsBean companiesDetailsBean = GsonUtil.GsonToBean(response.succeed(), CompaniesDetailsBean.class);
                    // Kept so that postProfile can send the existing licence again when no new one
                    // is uploaded.
                    get_business = companiesDetailsBean.getBusiness();
                    companyIncludeTwo2.setText(companiesDetailsBean.getCompanyProfile() == null ? "" : companiesDetailsBean.getCompanyProfile());
                    companyIncludeThree1.setText(companiesDetailsBean.getInvoiceCompany() == null ? "" : companiesDetailsBean.getInvoiceCompany());
                    companyIncludeThree2.setText(companiesDetailsBean.getIrdNumber() == null ? "" : companiesDetailsBean.getIrdNumber());
                    companyIncludeThree3.setText(companiesDetailsBean.getBillPhone() == null ? "" : companiesDetailsBean.getBillPhone());
                    companyIncludeThree4.setText(companiesDetailsBean.getOpenBank() == null ? "" : companiesDetailsBean.getOpenBank());
                    companyIncludeThree5.setText(companiesDetailsBean.getBankAcct() == null ? "" : companiesDetailsBean.getBankAcct());
                    if (companiesDetailsBean.getBusiness() != null && !companiesDetailsBean.getBusiness().equals("")) {
                        Picasso.with(CompanyUpdataActivity.this).load("" + companiesDetailsBean.getBusiness()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(companyIncludeFour1);
                    }
                    // Remote URLs are added to the gallery. They are not local files, and postImgs
                    // uses that to tell them apart from newly picked images.
                    for (int i = 0; i < companiesDetailsBean.getImages().size(); i++) {
                        zzImageBox.addImage(companiesDetailsBean.getImages().get(i));
                    }

                    // The district lookup starts only once the company reply supplies a district
                    // id, because the URL needs it.
                    final SimpleUrlRequest.Api districtsApi = Kalle.get("https://api.app.example//account/districts/" + companiesDetailsBean.getDistrictId()).addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
                    districtsApi.perform(new SimpleCallback<String>() {
                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            if (response.isSucceed() && response.code() < 400) {
                                DistrictsDetailsBean detailsBean = GsonUtil.GsonToBean(response.succeed(), DistrictsDetailsBean.class);
                                // An empty or literal "null" full name leaves the address input as
                                // it was and the preview as the card set it. Otherwise, for
                                // example, full name "North" and address "5 Bay Rd" give "North5
                                // Bay Rd", with no separator.
                                if (!detailsBean.getFullName().equals("") && !detailsBean.getFullName().equals("null")) {
                                    companyIncludeOne19.setText(detailsBean.getFullName() + address);
                                    companyIncludeOne10.setText("公司地址：" + detailsBean.getFullName() + address);
                                }
                            } else if (response.code() >= 400) {
                                ToastUtil.showShort(CompanyUpdataActivity.this, "获取信息失败，发生错误");
                            }
                        }
                    });
                } else if (response.code() >= 400) {
                    ToastUtil.showShort(CompanyUpdataActivity.this, "获取信息失败，发生错误");
                }
            }
        });
    }

    /**
     * One handler for back, save, licence delete, the licence image and both avatar views. The
     * request code passed to postImags selects the branch in onActivityResult.
     */
    @OnClick({R.id.base_title_back, R.id.company_add_send_btn, R.id.company_include_four_5, R.id.company_include_four_1, R.id.company_include_one_13, R.id.company_include_one_14})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.company_include_four_5:
                // Clearing both licence fields makes postProfile send an empty business value, and
                // the image goes back to the licence placeholder.
                get_business = "";
                business = "";
                companyIncludeFour1.setImageResource(R.mipmap.bj_mess_license);
                break;
            case R.id.base_title_back:
                finish();
                break;
            // Both avatar views open the picker for one image with code 30. Unlike the licence
            // image, this has no admin check.
            case R.id.company_include_one_13:
                postImags(1, 30);
                break;
            case R.id.company_include_one_14:
                postImags(1, 30);
                break;
            case R.id.company_include_four_1:
                if (LoginState.isIsAdmin()) {
                    postImags(1, 40);
                }
                break;
            case R.id.company_add_send_btn:
                // If validation fails nothing happens. Otherwise a cancellable progress dialog is
                // shown, and photoUrl is emptied before the delayed gallery step.
                if (editTextValidator.validate()) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setTitle("Hi");
                    progressDialog.setMessage("正在上传请稍后...");
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                    photoUrl.clear();
                    // The timer emits once after one second on the main thread and then completes.
                    // postImgs therefore runs once, and onComplete calls cancel() to dispose the
                    // subscription.
                    Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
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
        }
    }

    /**
     * Gallery entries that are not existing files count as uploaded URLs. If every entry is such a
     * URL, the company is saved at once. Otherwise each local file is posted to the upload
     * endpoint, and the PUT waits until the collected URLs match the gallery count.
     */
    private void postImgs() {
        for (int i = 0; i < zzImageBox.getAllImages().size(); i++) {
            if (!new File(zzImageBox.getAllImages().get(i)).exists()) {
                photoUrl.add(zzImageBox.getAllImages().get(i));
            }
        }
        // Example: two remote URLs and one picked file give a count of 2 against 3, so the upload
        // branch runs. An empty gallery gives 0 against 0, so postProfile runs with an empty list.
        if (photoUrl.size() == zzImageBox.getAllImages().size()) {
            postProfile();
        } else {
            // Cleared because each upload callback adds the remote entries again itself.
            photoUrl.clear();
            for (int i = 0; i < zzImageBox.getAllImages().size(); i++) {
                if (new File(zzImageBox.getAllImages().get(i)).exists()) {
                    // One POST per local file. The requests run at the same time, and their
                    // replies may arrive in any order.
                    final SimpleBodyRequest.Api photoTextPostApi = Kalle.post("https://api.app.example//resource/resources/put-oss").addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token()).file("file", new File(zzImageBox.getAllImages().get(i)));
                    photoTextPostApi.perform(new SimpleCallback<String>() {
                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            if (response.isSucceed() && response.code() < 400) {
                                // Each reply adds all remote URLs plus its own uploaded URL, then
                                // removes repeats through a HashSet. Example: remote R with files
                                // F1 and F2 gives {R,U1}, size 2 < 3, then {R,U1,U2}, size 3,
                                // which triggers the PUT. A HashSet keeps no order, so the saved
                                // image order can differ from the order in the gallery.
                                for (int i = 0; i < zzImageBox.getAllImages().size(); i++) {
                                    if (!new File(zzImageBox.getAllImages().get(i)).exists()) {
                                        photoUrl.add(zzImageBox.getAllImages().get(i));
                                    }
                                }
                                PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                                photoUrl.add(postImgBean.getUrl());
                                Set<String> unique = new HashSet<>(photoUrl);
                                photoUrl.clear();
                                photoUrl.addAll(unique);
                                if (photoUrl.size() == zzImageBox.getAllImages().size()) {
                                    postProfile();
                                }
                            } else if (response.code() >= 400) {
                                ToastUtil.showShort(CompanyUpdataActivity.this, "发生错误");
                            }
                            // Dismissed after every upload reply, whether or not it was the last
                            // one.
                            progressDialog.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * PUTs the company with the trimmed profile and invoice inputs, the licence URL (the new
     * upload if there is one, otherwise the loaded one) and photoUrl as JSON. postData runs only
     * when this succeeds, so the card is always saved after the company.
     */
    private void postProfile() {
        final SimpleBodyRequest.Api companies = Kalle.put("https://api.app.example//account/companies/" + companyID).addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token()).param("companyProfile", companyIncludeTwo2.getText().toString().trim()).param("invoiceCompany", companyIncludeThree1.getText().toString().trim()).param("irdNumber", companyIncludeThree2.getText().toString().trim()).param("billPhone", companyIncludeThree3.getText().toString().trim())
                .param("openBank", companyIncludeThree4.getText().toString().trim())
                .param("bankAcct", companyIncludeThree5.getText().toString().trim())
                .param("business", business.equals("") ? get_business : business)
                .param("images", GsonUtil.GsonString(photoUrl));
        companies.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    postData();
                } else if (response.code() >= 400) {
                    ToastUtil.showShort(CompanyUpdataActivity.this, "发生错误");
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * PUTs the card for the routed id. The avatar is the new upload when one succeeded, otherwise
     * userAvatar. The name parameter comes from companyIncludeOne11, which the card load filled
     * with the company name.
     */
    private void postData() {
        final SimpleBodyRequest.Api companies = Kalle.put("https://api.app.example//account/cards/" + id).addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token()).param("name", companyIncludeOne11.getText().toString().trim())
                .param("surname", companyIncludeOne12.getText().toString().trim())
                .param("avatar", avatar.equals("") ? userAvatar : avatar)
                .param("telephone", companyIncludeOne16.getText().toString().trim())
                .param("businessScope", companyIncludeOne17.getText().toString().trim())
                .param("officePhone", companyIncludeOne18.getText().toString().trim())
                .param("address", companyIncludeOne19.getText().toString().trim());
        companies.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    // On success, MessageEvent code 8 is posted through EventBusUtil before the
                    // screen closes.
                    EventBusUtil.sendEvent(new MessageEvent<String>(8));
                    finish();
                } else if (response.code() >= 400) {
                    ToastUtil.showShort(CompanyUpdataActivity.this, "发生错误");
                }
                // The dialog is dismissed after both success and error replies.
                progressDialog.dismiss();
            }
        });
    }

    private void postImags(int size, int requestcode) {
        // Opens the image picker with camera capture through the app's FileProvider authority and
        // allows up to size picks; the result comes back to onActivityResult under requestcode.
        // GifSizeFilter gets 500, 500 and 5 * 1024 * 1024 = 5,242,880 bytes.
        Matisse.from(CompanyUpdataActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.galrenex.fileprovider"))
                .maxSelectable(size)
                .gridExpectedSize(400)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .addFilter(new GifSizeFilter(500, 500, 5 * 1024 * 1024))
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new PicassoEngine())
                .forResult(requestcode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK. Codes 30 and 40 read only the first picked path.
        if (requestCode == 30 && resultCode == RESULT_OK) {
            List<String> result = Matisse.obtainPathResult(data);
            final File file = new File(result.get(0));
            // Both avatar views show the local file at once, before its upload finishes.
            Picasso.with(this).load(file).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(companyIncludeOne13);
            Picasso.with(this).load(file).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(companyIncludeOne4);
            final SimpleBodyRequest.Api photoTextPostApi = Kalle.post("https://api.app.example//resource/resources/put-oss").addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token()).file("file", file);
            // The save button is disabled until this upload ends and is enabled again in onEnd. As
            // a result, a save cannot start while avatar may still be changing.
            companyAddSendBtn.setEnabled(false);
            photoTextPostApi.perform(new SimpleCallback<String>() {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    if (response.isSucceed() && response.code() < 400) {
                        PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                        avatar = postImgBean.getUrl();
                    } else if (response.code() >= 400) {
                        CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                        ToastUtil.showShort(CompanyUpdataActivity.this, "发生错误");
                    }
                }

                @Override
                public void onEnd() {
                    companyAddSendBtn.setEnabled(true);
                }
            });
        }
        // The licence upload does not lock the save button. business changes only when the reply
        // arrives, and a save made before then sends the earlier licence value.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            List<String> result = Matisse.obtainPathResult(data);
            final File file = new File(result.get(0));
            // The licence image shows the local file at once.
            Picasso.with(this).load(file).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(companyIncludeFour1);
            final SimpleBodyRequest.Api photoTextPostApi = Kalle.post("https://api.app.example//resource/resources/put-oss").addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token()).file("file", file);
            photoTextPostApi.perform(new SimpleCallback<String>() {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    if (response.isSucceed() && response.code() < 400) {
                        PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                        business = postImgBean.getUrl();
                    } else if (response.code() >= 400) {
                        CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                        ToastUtil.showShort(CompanyUpdataActivity.this, "发生错误");
                    }
                }
            });
        }
        if (requestCode == 50 && resultCode == RESULT_OK) {
            // Picked paths are added as local files, and postImgs uploads them because they exist
            // on disk.
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                zzImageBox.addImage(Matisse.obtainPathResult(data).get(i));
            }
        }
    }

    private void initEditTextListener() {
        // Each watcher copies its trimmed input into a preview label and shows fixed text when the
        // trimmed input is empty. Whitespace-only input therefore counts as empty.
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
        // The phone preview has no prefix, and its placeholder asks for a contact number.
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
        // The scope, office phone and address previews keep their label prefix, both with the
        // typed text and with the placeholder.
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
        // Also fires when the district lookup sets the combined address, so the address preview
        // follows that text too.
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

    /**
     * 设置编辑框不可编辑
     *
     * @param data 要设置的编辑框
     */
    private void setEditTextState(EditText data) {
        // Greys the text and turns off focus. The hint "无" is set only if the field is empty at
        // this moment, and setText from the load callbacks still works on the field.
        data.setTextColor(Color.parseColor("#7e7e7e"));
        if (data.getText().toString().trim().equals("")) {
            data.setHint("无");
        }
        data.setFocusable(false);
    }

    /**
     * 将 null 转为空字符串
     */
    private String formatData(String data) {
        // An empty string stays empty and any other string comes back unchanged, for example
        // "Acme" stays "Acme".
        if (data == null) {
            data = "";
        } else if (data.equals("")) {
            data = "";
        }
        return data;
    }

    /**
     * Disposes the save timer only if it exists and is still active. Later calls do nothing.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
