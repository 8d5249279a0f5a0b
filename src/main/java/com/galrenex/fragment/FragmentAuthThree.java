/*
 * Runs the last authentication step: the user picks a business licence photo, accepts the
 * agreement and submits everything gathered in earlier steps. The earlier steps' data arrives as a
 * sticky code 7 event holding both beans, and a sticky RxBus string may prefill the licence from
 * an earlier submission. Submission is a callback chain: postImgOne uploads or reuses the avatar,
 * postImgTwo uploads or reuses the licence, postDetail posts the form and showDialog confirms.
 * Each stage starts only from the previous stage's success, and the oneImg and threeImh fields
 * carry URLs between stages.
 */
package com.galrenex.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.AuthThreeDataBean;
import com.galrenex.bean.AuthenticationsListBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.PostImgBean;
import com.galrenex.state.LoginState;
import com.galrenex.utils.BtnClickUtils;
import com.galrenex.utils.GifSizeFilter;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.garrotra.nonview.router.Router;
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

import java.io.File;
import java.util.List;
import java.util.Properties;

public class FragmentAuthThree extends BaseFragment {
    @BindView(R.id.auth_three_cb)
    CheckBox authThreeCb;
    @BindView(R.id.auth_three_tv)
    TextView authThreeTv;
    @BindView(R.id.auth_three_send)
    StateButton authThreeSend;
    @BindView(R.id.auth_three_img)
    ImageView authThreeImg;
    /**
     * Picked licence paths from a code 6 event; null until one arrives, and only the first entry
     * is uploaded.
     */
    private List<String> result;//图片
    /**
     * Combined data of steps one and two; null until the code 7 event arrives, and both the send
     * button state and submission depend on it.
     */
    private AuthThreeDataBean authThreeDataBean;
    public static final int REQUEST_CODE_CHOOSE = 21;
    /**
     * Avatar URL for the final form: either the URL returned by the upload or the earlier avatar.
     */
    private String oneImg;
    /**
     * Licence URL for the final form, filled by postImgTwo.
     */
    private String threeImh;
    /**
     * Shown for the whole upload chain and dismissed by the callbacks that end it.
     */
    private ProgressDialog progressDialog;
    /**
     * Earlier submission from the sticky refresh string; null when none, in which case a newly
     * picked licence is required.
     */
    private AuthenticationsListBean.DataBean historyData;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_auth_three;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {
        RxBus.getDefault().subscribeSticky(this, "FragmentAuth_Refresh_data", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String o) {
                historyData = GsonUtil.GsonToBean(o, AuthenticationsListBean.DataBean.class);
                // centerCrop with fit scales the image to the view's measured size.
                Picasso.with(getActivity())
                        .load(historyData.getCompanyLicenseImage())
                        .error(R.mipmap.bj_jiazai)
                        .placeholder(R.mipmap.bj_jiazai)
                        .centerCrop()
                        .fit()
                        .into(authThreeImg);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // Send is styled and made clickable only when step data is present and the box is checked.
        // If the step data arrives after the box is ticked, this listener does not run again, but
        // click re-checks both conditions.
        authThreeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (authThreeDataBean != null && b) {
                    authThreeSend.setBackgroundColor(Color.parseColor("#1662c1"));
                    authThreeSend.setClickable(true);
                } else {
                    authThreeSend.setBackgroundColor(Color.parseColor("#8ab0e0"));
                    authThreeSend.setClickable(false);
                }
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        super.receiveStickyEvent(event);
        // The sticky code 7 event carries the combined bean from the earlier steps.
        if (event.getCode() == 7) {
            authThreeDataBean = (AuthThreeDataBean) event.getData();
        }
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        if (event.getCode() == 6) {
            // Code 6 carries picked licence paths; the first is previewed from local storage.
            result = (List<String>) event.getData();
            Picasso.with(getActivity())
                    .load(new File(result.get(0)))
                    .error(R.mipmap.bj_jiazai)
                    .placeholder(R.mipmap.bj_jiazai)
                    .centerCrop()
                    .fit()
                    .into(authThreeImg);
        }
    }

    @OnClick({R.id.auth_three_tv, R.id.auth_three_send,R.id.auth_three_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.auth_three_tv:
                // isFastClick keeps a double tap from opening the agreement page twice.
                if (!BtnClickUtils.isFastClick()) {
                    //用户协议
                    Router.create("llxg://page/AgreementActivity?url=https://web.app.example/page/userProtocol.html&title=用户协议").open(getActivity());
                }

                break;
            case R.id.auth_three_send:
                // A licence (earlier or new) is required first, then step data plus a ticked
                // agreement; only then does the upload chain start.
                if (historyData == null && (result == null || result.size() < 1)) {
                    ToastUtil.showShort(getActivity(), "请添加营业执照");
                } else if (authThreeDataBean == null || !authThreeCb.isChecked()) {
                    ToastUtil.showShort(getActivity(), "请通同意并勾选协议");
                } else {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setTitle("Hi");
                    progressDialog.setMessage("正在上传资料请稍后...");
                    // Cancelling only hides the dialog; requests already sent keep running and
                    // their callbacks still fire.
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                    postImgOne();
                }
                break;


            case R.id.auth_three_img:
                getImag();
                break;
            default:
                break;
        }
    }

    private void postImgOne() {
        // Step one's picked path decides whether an avatar upload is needed.
        oneImg = authThreeDataBean.getAuthOneDataBean().getPathImg();
        // 未重新选择头像时沿用已有的头像地址
        if (oneImg == null) {
            // historyData is set here, because step one only lets a missing photo through when
            // earlier data exists; the chain then skips to the licence stage.
            oneImg = historyData.getUserAvatar();
            postImgTwo();
            return;
        }
        // Multipart upload of the local file under the form field "file", authorised with the
        // stored bearer token; the reply's url becomes oneImg.
        Kalle.post("https://api.app.example//resource/resources/put-oss")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .file("file", new File(authThreeDataBean.getAuthOneDataBean().getPathImg()))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Success needs both the library's success flag and a status below 400. A
                        // status of 400 or more is parsed as an error body whose message is shown,
                        // ending the chain.
                        if (response.isSucceed() && response.code() < 400) {
                            PostImgBean postImgOneBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                            oneImg = postImgOneBean.getUrl();
                            postImgTwo();
                        } else if (response.code() >= 400) {
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            progressDialog.dismiss();
                            ToastUtil.showShort(getActivity(), codeErrorBean.getMessage());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        // A network failure ends the chain with a generic message.
                        progressDialog.dismiss();
                        ToastUtil.showShort(getActivity(), "网络异常，请稍后重试");
                    }
                });
    }

    private void postImgTwo() {
        String path = "";
        // No picked licence gives an empty path, which means the earlier licence URL is reused.
        if (result == null) {
            path = "";
        } else {
            path = result.get(0);
        }

        if (path.equals("")) {
            // historyData is set here, because the send check only allows a missing licence when
            // earlier data exists.
            threeImh = historyData.getCompanyLicenseImage();
            postDetail();
        } else {
            Kalle.post("https://api.app.example//resource/resources/put-oss")
                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                    .file("file", new File(path))
                    .perform(new SimpleCallback<String>() {
                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            // Unlike the other two requests, only status 200 counts as success;
                            // any other reply is parsed as an error body and ends the chain.
                            if (response.isSucceed() && response.code() == 200) {
                                PostImgBean postImgTwoBean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                                threeImh = postImgTwoBean.getUrl();
                                postDetail();
                            } else {
                                CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                progressDialog.dismiss();
                                ToastUtil.showShort(getActivity(), codeErrorBean.getMessage());
                            }
                        }
                    });
        }
    }

    private void postDetail() {
        // companyAddress takes the address id from step two while companyDetailAddress takes the
        // typed address; the two image params take the URLs gathered by the earlier stages.
        Kalle.post("https://api.app.example//account/authentications")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("companyName", authThreeDataBean.getAuthTwoDataBean().getName())
                .param("companyAddress", authThreeDataBean.getAuthTwoDataBean().getAddressID())
                .param("companyDetailAddress", authThreeDataBean.getAuthTwoDataBean().getAddress())
                .param("companyLicenseImage", threeImh)
                .param("userAvatar", oneImg)
                .param("userName", authThreeDataBean.getAuthOneDataBean().getName())
                .param("userIdNum", authThreeDataBean.getAuthOneDataBean().getNumber())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            // Records a custom analytics event with empty properties before the
                            // confirmation shows.
                            StatService.trackCustomKVEvent(getActivity(),"click_auth_submit",new Properties());
                            progressDialog.dismiss();
                            showDialog();
                        } else if (response.code() >= 400) {
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            progressDialog.dismiss();
                            ToastUtil.showShort(getActivity(), codeErrorBean.getMessage());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        progressDialog.dismiss();
                        ToastUtil.showShort(getActivity(), "网络异常，请稍后重试");
                    }
                });
    }


    private void getImag() {
        // Same picker settings as in FragmentAuthOne, but results are tagged with request code 21.
        Matisse.from(this.getActivity())
                .choose(MimeType.ofImage())//照片视频全部显示:MimeType.allOf()
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.galrenex.fileprovider"))
                .maxSelectable(1)//最大选择数量为1
                .gridExpectedSize(400)//图片显示表格的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//图像选择和预览活动所需的方向
                .thumbnailScale(0.85f)//缩放比例
                .addFilter(new GifSizeFilter(1024, 1024, 5 * Filter.K * Filter.K))
                .theme(R.style.Matisse_Zhihu)//主题 暗色主题 R.style.Matisse_Dracula
                .imageEngine(new PicassoEngine())//加载方式
                .forResult(REQUEST_CODE_CHOOSE);//请求码
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Hi");
        builder.setMessage("提交成功,等待管理员审核！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the list page first, then posts a sticky empty string under
                // FragmentAuth_Refresh so a subscriber that registers later still receives it.
                Router.create("llxg://page/AuthListActivity").open(getActivity());
                RxBus.getDefault().postSticky("", "FragmentAuth_Refresh");
                // Finishing last closes this screen after the list page has been opened.
                getActivity().finish();
            }
        });
        // Not cancelable, so the button is the only way out, and it always leaves this screen.
        builder.setCancelable(false);
        builder.show();
    }
}
