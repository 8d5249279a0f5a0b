/*
 * Loads a company business card by its ID, shows it for editing, and sends the changes back with a
 * PUT request. init reads cardID from the launching intent and calls getData, which fills the text
 * fields, the image box and the avatar from the server's card. Picker results come back through
 * onActivityResult: request code 30 uploads a new avatar into avatarUrl, and request code 40 adds
 * local paths to the image box. On send, postImgs builds listUrl from the stored URLs plus any
 * uploads, and putCard then sends the edited fields with that list. cardDetailsBean, listUrl,
 * avatarUrl and progressDialog are shared across these asynchronous callbacks, and sending
 * requires cardDetailsBean to be loaded first.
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
import com.galrenex.bean.CardDetailsBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.PostImgBean;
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
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;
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
import java.util.concurrent.TimeUnit;

/**
 * Routing to this screen goes through LoginInterceptor, and every request below reads the access
 * token from LoginState for its Bearer header.
 */
@RouteInterceptors({LoginInterceptor.class})
@RouterRule("CompanyCardUpdataActivity")
public class CompanyCardUpdataActivity extends BaseActivity {
    // Stays empty until a new avatar upload succeeds; while it is empty, putCard sends the card's
    // existing avatar instead.
    private String avatarUrl = "";
    // Holds the paths from the last avatar pick; only the first entry is used.
    private List<String> result;
    private ProgressDialog progressDialog;
    // Subscription of the one-second timer in postImgs, kept so cancel() can dispose it.
    private Disposable mDisposable;
    // Filled from the intent by Parceler in init; stays 0 if the intent carries no such extra.
    @Arg
    int cardID;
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
    // Holds the card as last loaded by getData. It is null until that succeeds, and the send
    // button does nothing while it is null. Its image list is kept in step with the image box by
    // index.
    private CardDetailsBean cardDetailsBean;
    // Remote image URLs sent as the images parameter; it is rebuilt on every send.
    private List<String> listUrl = new ArrayList<>();


    @Override
    protected int setLayoutID() {
        return R.layout.activity_company_card;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

        // The box shows remote URLs and local file paths the same way, through Picasso with a
        // placeholder and an error image.
        zzImageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView ivImage, String imageUbl) {
                Picasso.with(CompanyCardUpdataActivity.this).load(imageUbl).error(R.mipmap.bj_jiazai).centerCrop().fit().placeholder(R.mipmap.bj_jiazai).into(ivImage);
            }
        });

        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onAddClick() {
                //添加图片
                int MAX_TUXIANG = 0;
                // Caps the picker so the box holds at most three images: with 0 held it allows 3,
                // with 1 it allows 2, with 2 it allows 1, and any other count leaves 0. Request
                // code 40 routes the result to onActivityResult.
                if (zzImageBox.getAllImages().size() == 0) {
                    MAX_TUXIANG = 3;
                } else if (zzImageBox.getAllImages().size() == 1) {
                    MAX_TUXIANG = 2;
                } else if (zzImageBox.getAllImages().size() == 2) {
                    MAX_TUXIANG = 1;
                }
                getImag(MAX_TUXIANG, 40);
            }

            @Override
            public void onImageClick(int position, String path, ImageView imageView) {

            }

            @Override
            public void onDeleteClick(int position, String path) {
                //删除图片
                zzImageBox.removeImage(position);
                try {
                    // getData adds the stored URLs first, so box positions 0..n-1 match
                    // getImages() and the same index removes the matching URL. An image added from
                    // the picker sits past the stored list, so its index throws here and the
                    // exception is swallowed.
                    cardDetailsBean.getImages().remove(position);
                } catch (IndexOutOfBoundsException e) {
                    e.fillInStackTrace();
                }


            }
        });

    }

    @OnClick({R.id.base_title_back, R.id.company_card_send_btn, R.id.company_card_avatar_img, R.id.company_add_three_img, R.id.company_card_delete_three_img})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.company_card_send_btn:
                //更新名片
                if (companyCardOneEdit.getText().toString().equals("")) {
                    ToastUtil.showShort(this, "请填写必填项");
                    return;
                }
                // cardDetailsBean is null until getData succeeds; returning here leaves no dialog
                // showing.
                if (cardDetailsBean == null) {
                    return;
                }
                progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("Hi");
                progressDialog.setMessage("正在修改请稍后...");
                // The dialog stays up until putCard gets an answer or an image upload fails.
                progressDialog.setCancelable(true);
                progressDialog.show();

                postImgs();
                break;
            case R.id.company_card_avatar_img:
                //修改头像
                getImag(1, 30);
                break;
            default:
                break;
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("我的名片");

        Intent intent = getIntent();
        // This must run before getData so that cardID holds the value from the intent.
        Parceler.toEntity(this, intent);

        getData(cardID);


    }

    private void getData(int id) {

        Kalle.get("https://api.p.scllxg.com//account/cards/" + id).addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Only a successful response with a code below 400 fills the form. A
                        // failure without a code of 400 or more is dropped silently.
                        if (response.isSucceed() && response.code() < 400) {

                            cardDetailsBean = GsonUtil.GsonToBean(response.succeed(), CardDetailsBean.class);
                            zzImageBox.setVisibility(View.VISIBLE);
                            companyCardOneEdit.setText(cardDetailsBean.getBusinessScope());
                            companyCardPhoneEdit.setText(cardDetailsBean.getPhone());
                            companyCardTwoEdit.setText(cardDetailsBean.getUserCompany().getPosition());
                            companyCardNameEdit.setText(cardDetailsBean.getUserName());
                            companyGongsiTv.setText(cardDetailsBean.getCompanyName());
                            companyCardAddressEdit.setText(cardDetailsBean.getCompanyAddress());

                            // Clearing first stops a reload from duplicating images, and it keeps
                            // box positions aligned with getImages().
                            zzImageBox.removeAllImages();
                            for (int i = 0; i < cardDetailsBean.getImages().size(); i++) {
                                zzImageBox.addImage(cardDetailsBean.getImages().get(i));

                            }

                            // The avatar loads only when it holds a real value: not null, not
                            // empty and not the literal text "null". Otherwise the view keeps its
                            // layout image.
                            if (cardDetailsBean.getAvatar() != null && !cardDetailsBean.getAvatar().equals("") && !cardDetailsBean.getAvatar().equals("null")) {
                                Picasso.with(CompanyCardUpdataActivity.this).load(cardDetailsBean.getAvatar()).error(R.mipmap.bj_jiazai).centerCrop().fit().placeholder(R.mipmap.bj_jiazai).into(companyCardAvatarImg);
                            }

                        } else if (response.code() >= 400) {//错误信息回调
                            // The response body is parsed as an error bean, and its message is
                            // shown as a toast.
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            ToastUtil.showShort(CompanyCardUpdataActivity.this, codeErrorBean.getMessage());
                        }


                    }
                });
    }

    private void postImgs() {

        // Cleared so that a repeated send starts again from the stored URLs only.
        listUrl.clear();

        for (int i = 0; i < cardDetailsBean.getImages().size(); i++) {
            listUrl.add(cardDetailsBean.getImages().get(i));

        }

        // When the counts are equal, the box holds only stored URLs. For example, a card with 2
        // stored images and one deleted gives 1 and 1, so the update is sent without any upload.
        if (listUrl.size() == zzImageBox.getAllImages().size()) {

            // The timer emits once after one second on the main thread. onNext sends the card,
            // then onComplete disposes the subscription through cancel().
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(@NonNull Long aLong) {
                    putCard(GsonUtil.GsonString(listUrl));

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


        } else {

            // Each box entry is posted as a file. Every successful upload appends its returned
            // URL, and the PUT fires when listUrl reaches the box size. The callbacks append in
            // completion order, so the list follows the order in which uploads finish.
            for (int i = 0; i < zzImageBox.getAllImages().size(); i++) {

                File files = new File(zzImageBox.getAllImages().get(i));

                Kalle.post("https://api.p.scllxg.com//resource/resources/put-oss")
                        .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                        .file("file", files)
                        .perform(new SimpleCallback<String>() {
                            @Override
                            public void onResponse(SimpleResponse<String, String> response) {
                                if (response.isSucceed() && response.code() < 400) {
                                    PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                                    listUrl.add(postImgBean.getUrl());
                                    if (listUrl.size() == zzImageBox.getAllImages().size()) {
                                        putCard(GsonUtil.GsonString(listUrl));

                                    }

                                } else if (response.code() >= 400) {//错误信息回调
                                    CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                    ToastUtil.showShort(CompanyCardUpdataActivity.this, codeErrorBean.getMessage());
                                    // A failed upload dismisses the dialog, but any other uploads
                                    // already started keep running.
                                    progressDialog.dismiss();
                                }
                            }
                        });


            }
        }


    }

    // The parameter shadows the listUrl field and carries that list already serialized to a JSON
    // string.
    private void putCard(String listUrl) {
        Kalle.put("https://api.p.scllxg.com//account/cards/" + cardID)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("businessScope", companyCardOneEdit.getText().toString())
                .param("phone", companyCardPhoneEdit.getText().toString())
                .param("avatar", avatarUrl.equals("") ? cardDetailsBean.getAvatar() : avatarUrl)
                .param("images", listUrl)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            ToastUtil.showShort(CompanyCardUpdataActivity.this, "修改成功");
                            // Posts event code 8 on the event bus before the screen closes.
                            EventBusUtil.sendEvent(new MessageEvent<String>(8));
                            progressDialog.dismiss();
                            finish();
                        } else if (response.code() >= 400) {//错误信息回调
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            ToastUtil.showShort(CompanyCardUpdataActivity.this, codeErrorBean.getMessage());
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    // Opens the Matisse image picker with camera capture through the app's file provider.
    // MAX_TUXIANG bounds how many images can be chosen, and requestCode1 picks the branch in
    // onActivityResult: 30 for the avatar, 40 for the image box.
    private void getImag(int MAX_TUXIANG, int requestCode1) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.galrenex.fileprovider"))
                .maxSelectable(MAX_TUXIANG)
                .gridExpectedSize(400)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .addFilter(new GifSizeFilter(500, 500, 5 * Filter.K * Filter.K))
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new PicassoEngine())
                .forResult(requestCode1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked file is shown at once, but avatarUrl is set only after its upload succeeds.
        if (requestCode == 30 && resultCode == RESULT_OK) {

            result = Matisse.obtainPathResult(data);

            File file3 = new File(result.get(0));

            Picasso.with(this).load(file3).centerCrop().fit().error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).into(companyCardAvatarImg);

            Kalle.post("https://api.p.scllxg.com//resource/resources/put-oss")
                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                    .file("file", file3)
                    .perform(new SimpleCallback<String>() {
                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            if (response.isSucceed() && response.code() < 400) {
                                PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                                avatarUrl = postImgBean.getUrl();
                            } else if (response.code() >= 400) {//错误信息回调
                                CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                ToastUtil.showShort(CompanyCardUpdataActivity.this, codeErrorBean.getMessage());
                            }
                        }
                    });
        }

        // Appends every picked path to the box; postImgs later uploads these local paths.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                zzImageBox.addImage(Matisse.obtainPathResult(data).get(i));
            }
        }
    }

    // Disposes the timer subscription if it is still active, and does nothing when no timer ran or
    // it was already disposed.
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


}
