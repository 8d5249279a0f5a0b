/*
 * Lets a logged-in user file a property repair request with up to three photos. init fills the
 * company name, contact name and phone from the login state, and the image box adds photos picked
 * with Matisse under request code 30. On submit, after four non-empty checks, the form is either
 * posted at once or, after a one-second timer, each photo is uploaded in parallel. Upload
 * responses fill listUrl and count up pager, and once every upload has succeeded postData runs a
 * single time, guarded by isPost. postData sends the text fields plus listUrl as JSON; on success
 * it opens the repair list and closes this screen. progressDialog is shared by both steps and
 * dismissed on every outcome.
 */
package com.galrenex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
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
import com.galrenex.bean.PostImgBean;
import com.galrenex.bean.RepairAddBean;
import com.galrenex.bean.UserDetails;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GifSizeFilter;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.galrenex.widget.ZzImageBox;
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
 * 物业报修 主要是报修
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("RepairAddActivity")
public class RepairAddActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_text)
    TextView baseRightText;

    /**
     * Holds the company name, filled in by init.
     */
    @BindView(R.id.repair_name_edit)
    TextView repairANameEdit;

    @BindView(R.id.repair_person_edit)
    TextView repairPersonEdit;
    @BindView(R.id.repair_phone_edit)
    TextView repairPhoneEdit;
    @BindView(R.id.repair_content_edit)
    MaterialEditText repairContentEdit;
    @BindView(R.id.repair_send_btn)
    StateButton repairSendBtn;

    @BindView(R.id.repair_call_btn)
    TextView repairCallBtn;

    @BindView(R.id.zz_image_box)
    ZzImageBox zzImageBox;

    /**
     * Paths from the most recent picker result.
     */
    private List<String> result;

    /**
     * URLs returned by successful uploads in the current round, in the order responses arrive
     * rather than the order the photos were picked.
     */
    private List<String> listUrl = new ArrayList<>();
    /**
     * Number of successful uploads in the current round; postImgs resets it to 0.
     */
    private int pager = 0;
    /**
     * Ensures postData runs at most once per upload round.
     */
    private boolean isPost = true;
    /**
     * Replaced by each submit round; the upload and post callbacks dismiss whichever instance is
     * current.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_repair;
    }

    @Override
    protected void setUpView() {

    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("物业报修");

        baseRightText.setVisibility(View.VISIBLE);
        baseRightText.setText("报修记录");


        //填入当前企业的名称、联系人和电话
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            UserDetails.UserCompanyMapsBean userDetails = LoginState.getUserDetails().getUserCompanyMaps().get(i);
            // Only the company entry whose id equals the token's company id fills the fields, and
            // if several match, the last one wins. If none match, the fields stay empty and submit
            // stops at the first validation toast.
            if (userDetails.getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                repairANameEdit.setText(userDetails.getCompany().getName());
                repairPersonEdit.setText(userDetails.getUserName());
                repairPhoneEdit.setText(LoginState.getUserDetails().getPhone());
            }
        }
    }


    @Override
    protected void setUpData() {

        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String filePath, ImageView iv) {

            }

            @Override
            public void onDeleteClick(int position, String filePath) {
                zzImageBox.removeImage(position);
            }

            @Override
            public void onAddClick() {
                // The number of photos still allowed is 3 minus those already in the box. For
                // example, 2 photos gives 1 and 0 photos gives 3; with 3 or more, size stays 0.
                int size = 0;
                if (zzImageBox.getAllImages().size() == 0) {
                    size = 3;
                } else if (zzImageBox.getAllImages().size() == 1) {
                    size = 2;
                } else if (zzImageBox.getAllImages().size() == 2) {
                    size = 1;
                }

                // Request code 30 must match the check in onActivityResult for the picked paths to
                // reach the box.
                getImag(size, 30);
            }
        });

        // Online images load through Picasso, with the same placeholder and error image, cropped
        // to fill the view.
        zzImageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView iv, String url) {
                //在这里设置加载在线图片的方式 填充进去
                Picasso.with(RepairAddActivity.this)
                        .load(url)
                        .error(R.mipmap.bj_jiazai)
                        .placeholder(R.mipmap.bj_jiazai)
                        .centerCrop()
                        .fit()
                        .into(iv);
            }
        });
    }


    @OnClick({R.id.base_title_back, R.id.base_right_text, R.id.repair_send_btn, R.id.repair_call_btn})
    public void click(View views) {
        switch (views.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.base_right_text:
                Router.create("llxg://page/RepairListActivity").open(this);
                break;
            case R.id.repair_send_btn:
                // The first empty trimmed field stops submission with a single toast, checked in
                // on-screen order.
                if (repairANameEdit.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(this, "请填写企业名称");
                } else if (repairPersonEdit.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(this, "请填写联系人");
                } else if (repairPhoneEdit.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(this, "请填写联系方式");
                } else if (repairContentEdit.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(this, "请填写问题描述");

                } else {
                    // Without images, the repair is posted at once. listUrl is cleared first, so
                    // picture carries no URLs from an earlier round.
                    if (zzImageBox.getAllImages().size() == 0) {
                        listUrl.clear();
                        // The dialog cannot be cancelled by the user; only the postData callbacks
                        // dismiss it.
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setTitle("Hi");
                        progressDialog.setMessage("正在上传报修请稍后...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        postData(repairPersonEdit.getText().toString().trim(),repairPhoneEdit.getText().toString().trim(), repairContentEdit.getText().toString().trim());
                    } else {
                        // With photos, the upload starts after a one-second timer. Its tick is
                        // delivered on the main thread because postImgs creates a dialog.
                        Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                        // The subscription is kept so cancel can dispose it.
                                        mDisposable = d;
                                    }

                                    @Override
                                    public void onNext(@NonNull Long number) {
                                        postImgs();
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        cancel();
                                    }

                                    @Override
                                    public void onComplete() {
                                        // The timer emits one tick and then completes, so the
                                        // subscription is disposed right after postImgs has been
                                        // started.
                                        cancel();
                                    }
                                });
                    }

                }
                break;
            case R.id.repair_call_btn:
                callPhone("000-555000");
                break;
        }
    }

    /**
     * Builds the progress dialog itself because it is reached only from the timer, not from the
     * no-photo path.
     */
    private void postImgs() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Hi");
        progressDialog.setMessage("正在上传报修请稍后...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Resets the counters and URL list so this round counts from zero and can post once.
        pager = 0;
        isPost = true;
        listUrl.clear();
        // Starts one upload per photo without waiting, so the responses may arrive in any order.
        for (int i = 0; i < zzImageBox.getAllImages().size(); i++) {
            File files = new File((String) zzImageBox.getAllImages().get(i));
            // Each file goes as a multipart field named file, carrying the current login's bearer
            // token.
            Kalle.post("https://api.steelmall.example//resource/resources/put-oss")
                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                    .file("file", files).perform(new SimpleCallback<String>() {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    if (response.isSucceed() && response.code() < 400) {
                        PostImgBean postImgBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                        listUrl.add(postImgBean.getUrl());
                        pager = pager + 1;

                        // The loop body runs at most once because it clears isPost. With 3 photos,
                        // pager reaches 1, 2 and then 3, and only the third success calls
                        // postData. If any upload fails, pager never reaches the photo count and
                        // the repair is not sent in that round.
                        while (isPost && pager == zzImageBox.getAllImages().size()) {
                            postData(repairPersonEdit.getText().toString().trim(), repairPhoneEdit.getText().toString().trim(), repairContentEdit.getText().toString().trim());
                            isPost = false;
                        }
                    } else if (response.code() >= 400) {
                        // For a status of 400 or more, the body is parsed into CodeErrorBean and
                        // its message is shown.
                        progressDialog.dismiss();
                        CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                        ToastUtil.showShort(RepairAddActivity.this, codeErrorBean.getMessage());
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onException(Exception e) {
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Subscription of the submit timer, used only by cancel.
     */
    private Disposable mDisposable;

    /**
     * Disposes the timer subscription if one exists and is still active; calling it again does
     * nothing.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Callers must create progressDialog first, because every callback path dismisses it.
     */
    private void postData(String name, String phone, String remark) {
        Kalle.post("https://api.steelmall.example//management/repairs")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("name", name)
                .param("phone", phone)
                .param("remark", remark)
                .param("picture", GsonUtil.GsonString(listUrl))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            RepairAddBean bean = GsonUtil.GsonToBean(response.succeed(), RepairAddBean.class);
                            isPost = false;
                            progressDialog.dismiss();
                            ToastUtil.showShort(RepairAddActivity.this, "添加完成");
                            // Opens the repair list and then finishes, so going back from the list
                            // skips this form.
                            Router.create("llxg://page/RepairListActivity").open(RepairAddActivity.this);

                            //采集报修提交
                            StatService.trackCustomKVEvent(RepairAddActivity.this, "click_repair_submit", new Properties());

                            finish();
                        } else if (response.code() >= 400) {
                            // The error body is parsed into CodeErrorBean and its message is
                            // shown. The dialog is dismissed so the user can submit again.
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            isPost = false;
                            progressDialog.dismiss();
                            ToastUtil.showShort(RepairAddActivity.this, bean.getMessage());
                        } else {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        progressDialog.dismiss();
                    }
                });
    }


    private void getImag(int size, int requestcode) {
        // Picked paths come back through onActivityResult under requestcode, and size caps how
        // many can be chosen in this pick.
        Matisse.from(RepairAddActivity.this)
                //只展示图片类型的文件
                .choose(MimeType.ofImage())
                //文件是否可以多选
                .countable(true)
                //是否可以拍照
                .capture(true)
                //设置拍照的存储位置
                .captureStrategy(new CaptureStrategy(true, "com.galrenex.fileprovider"))
                //最多可选择的数量
                .maxSelectable(size)
                //gridViewSize的尺寸,影响着你选择文件时预览界面的图片尺寸
                .gridExpectedSize(400)
                //屏幕的旋转角度,是否锁死
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                //图片选择时候的缩放比例
                .thumbnailScale(0.85f)
                //过滤过大的GIF
                .addFilter(new GifSizeFilter(500, 500, 5 * Filter.K * Filter.K))
                //样式
                .theme(R.style.Matisse_Zhihu)
                //图片预览时采用的引擎
                .imageEngine(new PicassoEngine())
                //开始
                .forResult(requestcode);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick under code 30 adds images; a cancelled pick leaves the box
        // unchanged.
        if (requestCode == 30 && resultCode == RESULT_OK) {
            result = Matisse.obtainPathResult(data);
            // Each returned path is appended to the box, so the three-photo total relies on the
            // cap passed to the picker.
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                zzImageBox.addImage(Matisse.obtainPathResult(data).get(i));
            }
        }
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


}
