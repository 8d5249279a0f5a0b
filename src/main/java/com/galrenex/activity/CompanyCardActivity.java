/*
 * Lets a logged-in user fill in and submit a business card for the company in their current login
 * token. On start it copies intent extras into fields. It then prefills the form from the matching
 * company entry in LoginState and chains two requests, company then district, to build the
 * address. A picked avatar is uploaded at once and its URL kept. Gallery images wait in the image
 * box until send, when each is uploaded in parallel and the collected URLs are posted with the
 * card. A successful post broadcasts an event, opens the card list and closes this screen.
 */
package com.galrenex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.galrenex.bean.UserDetails;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.EventBusUtil;
import com.galrenex.utils.GifSizeFilter;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.StateButton;
import com.galrenex.widget.ZzImageBox;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * Every method below reads LoginState's user details and token, so both must be set before this
 * screen does any work.
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("CompanyCardActivity")
public class CompanyCardActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.company_card_send_btn)
    StateButton companyCardSendBtn;
    @BindView(R.id.company_gongsi_tv)
    TextView companyGongsiTv;
    @BindView(R.id.company_card_one_edit)
    MaterialEditText companyCardOneEdit;
    @BindView(R.id.company_card_name_edit)
    MaterialEditText companyCardNameEdit;
    @BindView(R.id.company_card_phone_edit)
    MaterialEditText companyCardPhoneEdit;
    @BindView(R.id.company_card_two_edit)
    MaterialEditText companyCardTwoEdit;
    @BindView(R.id.company_card_address_edit)
    MaterialEditText companyCardAddressEdit;
    @BindView(R.id.company_card_avatar_img)
    CircleImageView companyCardAvatarImg;
    @BindView(R.id.zz_image_box)
    ZzImageBox zzImageBox;
    /**
     * Filled from the launching intent by Parceler.toEntity in init, so it holds its default 0
     * until that call runs.
     */
    @Arg
    int cardID;
    /**
     * Created on each send and dismissed from the upload and post callbacks, which run later on
     * their own.
     */
    private ProgressDialog progressDialog;
    /**
     * Paths from the last avatar pick; only the first entry is used.
     */
    private List<String> result;
    /**
     * Collects uploaded gallery URLs. It is replaced with a new list at the start of every send, and
     * its size is compared with the box's image count to detect when all uploads are in.
     */
    private List<String> listUrl = new ArrayList<>();
    /**
     * Holds the subscription of the no-image timer so cancel can dispose of it.
     */
    private Disposable mDisposable;
    /**
     * Set only when an avatar upload succeeds; while it stays empty, postCard falls back to the
     * avatar stored in LoginState.
     */
    private String avatarUrl = "";
    /**
     * Street part of the company address from LoginState, kept so the nested district callback can
     * append it to the district's full name.
     */
    private String address="";

    @Override
    protected int setLayoutID() {
        return R.layout.activity_company_card;
    }
    @Override
    protected void setUpView() {

    }

    /**
     * Wires the image box so that adding opens the picker with the right limit, deleting drops the
     * local path, and URL images load through Picasso.
     */
    @Override
    protected void setUpData() {
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String filePath, ImageView iv) {

            }

            @Override
            public void onDeleteClick(int position, String filePath) {
                // Removing the path here also removes it from getAllImages, so postImgs neither
                // uploads nor counts it.
                zzImageBox.removeImage(position);
            }

            @Override
            public void onAddClick() {
                // The picker limit is three minus the images already held, so 1 image gives 2.
                // With 3 or more images no branch matches and size stays 0.
                int size = 0;
                if (zzImageBox.getAllImages().size() == 0) {
                    size = 3;
                } else if (zzImageBox.getAllImages().size() == 1) {
                    size = 2;
                } else if (zzImageBox.getAllImages().size() == 2) {
                    size = 1;
                }
                // Request code 40 sends the picked paths to the gallery branch of
                // onActivityResult.
                getImag(size, 40);
            }
        });
        //在线图片加载
        zzImageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView iv, String url) {
                Picasso.with(CompanyCardActivity.this)
                        .load(url)
                        .error(R.mipmap.bj_jiazai)
                        .placeholder(R.mipmap.bj_jiazai)
                        .centerCrop()
                        .fit()
                        .into(iv);
            }
        });
    }

    /**
     * Two of the bound ids have no case below, so clicks on them pass through the switch with no
     * effect.
     */
    @OnClick({R.id.base_title_back, R.id.company_card_send_btn,
            R.id.company_card_avatar_img, R.id.company_add_three_img,
            R.id.company_card_delete_three_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.company_card_avatar_img:
                // Request code 30 with one selection sends the pick to the avatar branch of
                // onActivityResult.
                getImag(1, 30);
                break;
            case R.id.company_card_send_btn:
                // The business scope field is the only required input; an empty string shows a
                // toast and nothing is uploaded.
                if (!companyCardOneEdit.getText().toString().equals("")) {
                    progressDialog = new ProgressDialog(CompanyCardActivity.this);
                    progressDialog.setTitle("Hi");
                    progressDialog.setMessage("正在上传请稍后...");
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                    // The dialog stays up until a success or error callback in the upload chain
                    // dismisses it.
                    postImgs();
                } else {
                    ToastUtil.showShort(CompanyCardActivity.this, "请填写必填项");
                }
                break;
        }
    }
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("我的名片");
        // Must run before any code reads cardID, because the injector writes it from the intent
        // extras.
        Parceler.toEntity(this, getIntent());
        // Runs after the title is set and the extras are read; it fills the bound edit fields.
        addCard();
    }

    /**
     * Finds the user's company entry whose id equals the token's company_id, prefills the form
     * from it, then fetches the company and its district to complete the address. If several
     * entries match, the last one wins. If none match, companyID stays 0 and that id is requested.
     */
    private void addCard() {
        int companyID=0;
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                companyCardOneEdit.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getBusinessScope());
                companyCardPhoneEdit.setText(LoginState.getUserDetails().getPhone());
                companyCardTwoEdit.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getPosition());
                companyCardNameEdit.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserName());
                companyGongsiTv.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getName());
                address=LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getAddress();
                companyID=LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId();
                // An avatar that is null, empty or the literal text "null" is skipped, leaving the
                // view's default image.
                if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar()!=null&&!LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar().equals("")&&!LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar().equals("null")) {
                    Picasso.with(this).load(LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar())
                            .error(R.mipmap.bj_jiazai)
                            .placeholder(R.mipmap.bj_jiazai)
                            .into(companyCardAvatarImg);
                }
            }
        }
        // The company response is needed only for its districtId. The district request is nested
        // inside it because it cannot be built earlier.
        Kalle.get("https://api.cardapp.example//account/companies/"+companyID)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // A response counts as success only if Kalle reports success and the HTTP
                        // code is below 400.
                        if (response.isSucceed()&&response.code() < 400){
                            CompaniesDetailsBean companiesDetailsBean=GsonUtil.GsonToBean(response.succeed(),CompaniesDetailsBean.class);
                            Kalle.get("https://api.cardapp.example//account/districts/"+companiesDetailsBean.getDistrictId())
                                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                                    .perform(new SimpleCallback<String>() {
                                        @Override
                                        public void onResponse(SimpleResponse<String, String> response) {
                                            if (response.isSucceed()&&response.code() < 400){
                                                DistrictsDetailsBean detailsBean=GsonUtil.GsonToBean(response.succeed(),DistrictsDetailsBean.class);
                                                // A district full name that is empty or the text
                                                // "null" leaves the address field as it was.
                                                if (!detailsBean.getFullName().equals("")&&!detailsBean.getFullName().equals("null")) {
                                                    companyCardAddressEdit.setText(detailsBean.getFullName()+address);
                                                }
                                            }else if (response.code() >= 400){
                                            }
                                        }
                                    });
                        }else if (response.code() >= 400){
                        }
                    }
                });

    }

    /**
     * Uploads the gallery images, then calls postCard with their URLs as JSON. Each send starts a
     * fresh list, and urls keeps a reference to it for the callbacks.
     */
    private void postImgs() {
        listUrl = new ArrayList<>();
        final List<String> urls = listUrl;
        if (zzImageBox.getAllImages().size() == 0) {
            // With no images there is nothing to wait for, so after a 1000 ms timer on the main
            // thread postCard gets the JSON of an empty list.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull Long number) {
                            postCard(GsonUtil.GsonString(listUrl));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            cancel();
                        }

                        @Override
                        public void onComplete() {
                            // The timer emits once and completes, so the subscription is disposed
                            // here after the card post has started.
                            cancel();
                        }
                    });
        } else {
            // All uploads run at the same time. URLs are added in the order responses arrive,
            // which need not match the order in the box.
            for (int i = 0; i < zzImageBox.getAllImages().size(); i++) {
                File files = new File(zzImageBox.getAllImages().get(i));
                Kalle.post("https://api.cardapp.example//resource/resources/put-oss")
                        .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                        .file("file", files)
                        .perform(new SimpleCallback<String>() {
                            @Override
                            public void onResponse(SimpleResponse<String, String> response) {
                                // A callback from an earlier send holds a list that has since been
                                // replaced, so it returns here and cannot add to or finish the
                                // current send.
                                if (urls != listUrl) {
                                    return;
                                }
                                if (response.isSucceed() && response.code() < 400) {
                                    PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                                    listUrl.add(postImgBean.getUrl());
                                    // With 3 images, the third successful response brings the size
                                    // to 3 and triggers the one postCard call. A failed upload
                                    // adds nothing, so that send never reaches the count.
                                    if (listUrl.size() == zzImageBox.getAllImages().size()) {
                                        postCard(GsonUtil.GsonString(listUrl));
                                    }
                                } else if (response.code() >= 400) {
                                    CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                    ToastUtil.showShort(CompanyCardActivity.this, codeErrorBean.getMessage());
                                    progressDialog.dismiss();
                                }
                            }
                        });
            }
        }
    }

    /**
     * The listUrl parameter is the JSON string of image URLs and hides the field of the same name.
     * The loop finds the stored avatar of the current company, and that avatar is sent only when
     * no new avatar was uploaded.
     */
    private void postCard(String listUrl) {
        String s="";
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar()!=null&&!LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar().equals("")&&!LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar().equals("null")) {
                    s = LoginState.getUserDetails().getUserCompanyMaps().get(i).getUserAvatar();
                }
            }
        }
        // Sends business scope, phone, avatar and the image JSON as form parameters.
        Kalle.post("https://api.cardapp.example//account/cards")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("businessScope", companyCardOneEdit.getText().toString())
                .param("phone", companyCardPhoneEdit.getText().toString())
                .param("avatar", avatarUrl.equals("") ? s : avatarUrl)
                .param("images", listUrl)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            StatService.trackCustomKVEvent(CompanyCardActivity.this,"click_company_card_add",new Properties());
                            ToastUtil.showShort(CompanyCardActivity.this, "添加成功");
                            // Tells listeners through EventBusUtil that a card was added, then
                            // opens the card list and closes this screen.
                            EventBusUtil.sendEvent(new MessageEvent<Integer>(8));
                            progressDialog.dismiss();
                            Router.create("llxg://page/CompanyCardListActivity").open(CompanyCardActivity.this);
                            finish();

                        } else if (response.code() >= 400) {
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            ToastUtil.showShort(CompanyCardActivity.this, codeErrorBean.getMessage());
                            progressDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Opens the Matisse picker for images, with camera capture through the app's file provider.
     * size caps the selection and requestcode picks the branch in onActivityResult.
     */
    private void getImag(int size, int requestcode) {
        Matisse.from(this)
                .choose(MimeType.ofImage())//只显示图片
                .countable(true)//有序选择图片
                .capture(true)
                .captureStrategy(new CaptureStrategy(true,
                        "com.galrenex.fileprovider"))
                .maxSelectable(size)//最大选择数量
                .gridExpectedSize(400)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//显示方向
                .thumbnailScale(0.85f)
                .addFilter(new GifSizeFilter(500, 500, 5 * Filter.K * Filter.K))
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new PicassoEngine())
                .forResult(requestcode);

    }

    /**
     * Handles the result for the avatar (30) and the gallery (40); a cancelled pick has another
     * result code and is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30 && resultCode == RESULT_OK) {
            result = Matisse.obtainPathResult(data);
            File file = new File(result.get(0));
            // The local file shows at once, while the upload below runs in the background. If send
            // is pressed before it returns, postCard still uses the stored avatar.
            Picasso.with(this)
                    .load(file)
                    .error(R.mipmap.bj_jiazai)
                    .placeholder(R.mipmap.bj_jiazai)
                    .centerCrop()
                    .fit()
                    .into(companyCardAvatarImg);
            Kalle.post("https://api.cardapp.example//resource/resources/put-oss")
                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                    .file("file", file)
                    .perform(new SimpleCallback<String>() {
                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            if (response.isSucceed() && response.code() < 400) {
                                PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                                // Only this successful upload changes the avatar that postCard
                                // sends.
                                avatarUrl = postImgBean.getUrl();
                            } else if (response.code() >= 400) {
                                CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                ToastUtil.showShort(CompanyCardActivity.this, bean.getMessage());
                            }
                        }
                    });
        }
        if (requestCode == 40 && resultCode == RESULT_OK) {
            // Appends every picked path; the limit given to the picker keeps the box at three or
            // fewer.
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                zzImageBox.addImage(Matisse.obtainPathResult(data).get(i));
            }
        }
    }

    /**
     * Disposes the timer subscription if it is still live; a second call after disposal does
     * nothing.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
