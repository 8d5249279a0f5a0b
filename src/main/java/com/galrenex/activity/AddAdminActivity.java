/*
 * Shows either an add form for a company administrator or a details view for editing an existing
 * one, depending on the type argument taken from the launching intent. In add mode the user fills
 * in name, phone and position and picks one avatar. The send button then uploads the image and
 * posts the details with the returned URL. In modify mode the fields are plain text. Tapping name
 * or position routes to an editor whose result comes back on the "AddAdminActivity_Refresh" RxBus
 * tag as "label&value". Picking an avatar uploads it and PUTs it straight away. A successful add,
 * delete or avatar change posts "MeAdminListActivity_Refresh".
 */
package com.galrenex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.PostImgBean;
import com.galrenex.bean.UserDetails;
import com.galrenex.state.LoginState;
import com.galrenex.utils.BtnClickUtils;
import com.galrenex.utils.GifSizeFilter;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.StateButton;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

/**
 * 功能描述:添加及修改管理员的界面
 */
@RouterRule("AddAdminActivity")
public class AddAdminActivity extends BaseActivity {


    //返回
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    //标题
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    //右边按钮
    @BindView(R.id.base_right_text)
    TextView baseRightText;
    //主页面名称
    @BindView(R.id.admin_add_title)
    TextView adminAddTitle;
    //头像
    @BindView(R.id.admin_add_img)
    CircleImageView adminAddImg;
    //姓名
    @BindView(R.id.masked_name_tv)
    TextView maskedNameTv;
    //编辑框姓名
    @BindView(R.id.masked_name_edit)
    MaterialEditText maskedNameEdit;
    /**
     * Row around the name field and its click target; in modify mode a tap opens the name editor,
     * in add mode the tap does nothing here.
     */
    @BindView(R.id.masked_name_linear)
    LinearLayout maskedNameLinear;
    //手机号
    @BindView(R.id.masked_phone_tv)
    TextView maskedPhoneTv;
    //编辑框手机号
    @BindView(R.id.masked_phone_edit)
    MaterialEditText maskedPhoneEdit;
    /**
     * Row around the phone field; in modify mode a tap only shows a toast, because the phone
     * cannot be changed from this screen.
     */
    @BindView(R.id.masked_phone_linear)
    LinearLayout maskedPhoneLinear;
    //职位
    @BindView(R.id.masked_position_tv)
    TextView maskedPositionTv;
    //编辑框职位
    @BindView(R.id.masked_position_edit)
    MaterialEditText maskedPositionEdit;
    /**
     * Row around the position field; in modify mode a tap opens the position editor.
     */
    @BindView(R.id.masked_position_linear)
    LinearLayout maskedPositionLinear;
    //发送
    @BindView(R.id.admin_add_send_btn)
    StateButton adminAddSendBtn;

    //头像的URL
    @Arg
    String img;
    //姓名
    @Arg
    String name;
    //部门内的职称
    @Arg
    String position = "";

    //用户ID
    @Arg
    int userid;
    //用户在公司内的标识ID
    @Arg
    String id = "";
    //公司ID
    @Arg
    String companyId = "";
    //这个传值用于判断是 添加 还是 修改
    @Arg
    String type;

    //选择的头像文件
    private File imgFile;

    //图片列表
    private List<String> result;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_admin_add;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Copies the intent extras into the @Arg fields through the bundle injector; initData and
        // the click handler call type.equals, so the launching intent must supply type.
        Parceler.toEntity(this, getIntent());
    }

    //解除RxBus的注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in setUpView so editor results stop reaching this activity
        // once it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void setUpView() {
        // Receives results from the editor screen as "label&value", split on '&': for example
        // "修改职位&Manager" gives label "修改职位" and value "Manager", which goes into the position
        // text. A label that matches no case is ignored, and a payload without '&' has no second
        // piece to read.
        RxBus.getDefault().subscribe(this, "AddAdminActivity_Refresh", new RxBus.Callback<String>() {

            @Override
            public void onEvent(String s) {
                String str = s.split("&")[0];
                String value = s.split("&")[1];
                switch (str) {
                    case "修改姓名":
                        maskedNameTv.setText(value);
                        break;
                    case "修改手机号":
                        maskedPhoneTv.setText(value);
                        break;
                    case "修改职位":
                        maskedPositionTv.setText(value);
                        break;
                }
            }
        });
        //请求接口获取手机号
        getUserDetails();
        // Runs right after the phone request has only been started, so the phone text is filled in
        // later by that request's callback.
        initData();
    }

    /**
     * Nothing to load here; the phone request and view setup happen in setUpView.
     */
    @Override
    protected void setUpData() {
    }

    /**
     * Configures the screen by type. Add ("添加") shows edit boxes prefilled with the name and
     * position args. Modify ("修改") shows text views, hides the send button, offers delete and
     * loads the avatar URL. Any other value leaves the layout as inflated.
     */
    private void initData() {
            //根据type判断哪个显示编辑框 哪个显示文本
        if (type.equals("添加")) {
            adminAddTitle.setText("填写信息");
            baseTitleTv.setText("添加管理员");
            hideViewTv();
            showViewEdit();
            maskedNameEdit.setText(name);
            maskedPositionEdit.setText(position);
        } else if (type.equals("修改")) {
            baseRightText.setText("删除");
            adminAddSendBtn.setVisibility(View.GONE);
            //当前登录的用户不能删除自己
            if (userid == LoginState.getTokenBean().getUser_id()){
                // INVISIBLE rather than GONE keeps the title bar's space, and the user being
                // viewed is the logged-in user, so the delete action is withheld.
                baseRightText.setVisibility(View.INVISIBLE);
            }else {
                baseRightText.setVisibility(View.VISIBLE);
            }
            hideViewEdit();
            showViewTv();
            adminAddTitle.setText("管理员信息");
            baseTitleTv.setText("详细信息");
            //文本显示
            maskedNameTv.setText(name);
            maskedPositionTv.setText(position);
            //设置头像
            Picasso.with(this)
                    .load(img)
                    .error(R.mipmap.bj_jiazai)
                    .placeholder(R.mipmap.bj_jiazai)
                    .centerCrop()
                    .fit()
                    .into(adminAddImg);
        }

    }

    //点击事件
    @OnClick({R.id.base_title_back, R.id.base_right_text, R.id.admin_add_img, R.id.admin_add_send_btn, R.id.masked_position_linear,R.id.masked_name_linear,R.id.masked_phone_linear})
    public void click(View v) {
        // Every branch below that depends on type checks for modify explicitly, so taps on the
        // rows in add mode fall through without action.
        switch (v.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            //右边按钮 点击删除执行事件
            case R.id.base_right_text:
                // Deleting needs the user-company id argument; id defaults to "" when the intent
                // carried none.
                if (!id.equals("")){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle("Hi");
                    dialog.setMessage("是否删除？");
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    dialog.setCancelable(false);
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The delete request is sent only after the user confirms.
                            deleteUserAdmin(id);
                        }
                    });
                    dialog.show();
                }else {
                    //没有id时无法删除
                    ToastUtil.showShort(this,"无法删除");
                }

                break;
            case R.id.admin_add_img:
                getImag();
                break;
            case R.id.admin_add_send_btn:
                //先验证必填项和头像 再上传图片并提交信息
                if (!BtnClickUtils.isFastClick()) {
                    // Reached only when BtnClickUtils does not flag the tap as a fast repeat. All
                    // three trimmed edit texts must be non-empty and an image must have been
                    // picked; result stays null until onActivityResult delivers a selection.
                    if (maskedNameEdit.getText().toString().trim().equals("")
                            || maskedPhoneEdit.getText().toString().trim().equals("")
                            || maskedPositionEdit.getText().toString().trim().equals("")
                            || result == null
                            || result.size() == 0) {
                        ToastUtil.showShort(this, "请填写必填项");
                    } else {
                        // Starts the two-step submit: upload the avatar, then postUserAdmin with
                        // the returned URL.
                        postImg();
                    }
                }
                break;
            case R.id.masked_name_linear:
                if (type.equals("修改")){
                    // The TYPE value matches a case in the RxBus callback, which is how the edited
                    // name returns to this screen.
                    Router.create("llxg://page/UpdateAdminActivity?TYPE=修改姓名&id=" + id).open(this);
                }
                break;
            case R.id.masked_phone_linear:
                if (type.equals("修改")){
                    // Phone is read-only when modifying; in add mode it is typed directly into the
                    // edit box.
                    ToastUtil.showShort(this,"禁止修改手机号");
                }

                break;
            //职位一栏
            case R.id.masked_position_linear:
                if (type.equals("修改")){
                    Router.create("llxg://page/UpdateAdminActivity?TYPE=修改职位&id=" + id).open(this);
                }
                break;
            default:
        }
    }

    //上传图片的接口
    private void postImg() {
        // Only the first path is used, which matches maxSelectable(1) in the picker.
        File file = new File(result.get(0));
        //开始上传图片
        SimpleBodyRequest.Api api = Kalle.post("https://api.company.example//resource/resources/put-oss")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .file("file", file);
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Success needs both isSucceed and a status below 400. For 400 and above the body
                // is parsed as a CodeErrorBean and its message is toasted. Any other outcome
                // leaves the screen unchanged.
                if (response.isSucceed() && response.code() < 400) {
                    PostImgBean bean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                    // The details request is made only after the upload has produced a URL.
                    postUserAdmin(bean.getUrl());
                } else if (response.code() >= 400) {
                    CodeErrorBean mGsonUtil = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    ToastUtil.showShort(AddAdminActivity.this, mGsonUtil.getMessage());
                }
            }
        });
    }

    //之后在new一个请求 将信息发送上去 成功后返回 刷新界面
    private void postUserAdmin(String url) {
        // The field values are read when the upload finishes, not when send was tapped, so edits
        // made in between are included.
        SimpleBodyRequest.Api api = Kalle.post("https://api.company.example//account/users/company-users")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("phone", maskedPhoneEdit.getText().toString().trim()) //手机号码
                .param("name", maskedNameEdit.getText().toString().trim()) //姓名
                .param("avatar", url) //头像图片URL
                .param("position", maskedPositionEdit.getText().toString().trim());//部门角色
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    ToastUtil.showShort(AddAdminActivity.this, "添加成功");
                    //成功后发送刷新ID进行刷新
                    RxBus.getDefault().post("", "MeAdminListActivity_Refresh");
                    finish();
                } else if (response.code() >= 400) {
                    CodeErrorBean mGsonUtil = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    ToastUtil.showShort(AddAdminActivity.this, mGsonUtil.getMessage());
                }
            }
        });

    }

    //删除管理员请求网络 返回成功与否
    private void deleteUserAdmin(String real_id) {
        // real_id is the user-company id, not the numeric userid.
        SimpleBodyRequest.Api api = Kalle.delete("https://api.company.example//account/user-companies/" + real_id)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    ToastUtil.showShort(AddAdminActivity.this, "已删除");
                    //成功后发送刷新ID进行刷新
                    RxBus.getDefault().post("", "MeAdminListActivity_Refresh");
                    finish();
                } else if (response.code() >= 400) {
                    CodeErrorBean mGsonUtil = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    ToastUtil.showShort(AddAdminActivity.this, "发生错误");
                }
            }
        });
    }

    //获取用户的信息
    private void getUserDetails(){
        // Fetches the user's phone by the numeric userid argument; it runs in both modes, but the
        // phone text view is hidden in add mode.
        SimpleUrlRequest.Api api=  Kalle.get("https://api.company.example//account/users/" + userid)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()&& response.code() < 400){
                    UserDetails details = GsonUtil.GsonToBean(response.succeed(),UserDetails.class);
                    // Fills the read-only phone text; the phone is never passed in as an argument.
                    maskedPhoneTv.setText(details.getPhone());
                }else if (response.code() == 400){
                    CodeErrorBean mGsonUtil = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                }
            }
        });
    }

    //开始Matisse
    private void getImag() {
        // Opens the picker for a single image, with camera capture saved through the app's file
        // provider and the GIF size filter applied. Request code 30 is matched in
        // onActivityResult.
        Matisse.from(AddAdminActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true) //是否开启拍照功能
                .captureStrategy(new CaptureStrategy(true, "com.galrenex.fileprovider"))//这里是拍照保存的图片
                .maxSelectable(1)//最大的可选择数量
                .gridExpectedSize(400)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)  //选择时候方向
                .thumbnailScale(0.85f)
                .addFilter(new GifSizeFilter(1000, 1000, 5 * Filter.K * Filter.K)) //设置限制条件
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new PicassoEngine())
                .forResult(30);

    }

    //获取到已经选择的图片并处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker opened in getImag are handled; cancelled picks leave result
        // unchanged.
        if (requestCode == 30 && resultCode == RESULT_OK) {
            //选中图片的路径列表
            result = Matisse.obtainPathResult(data);
            //根据传递进来的type判断是在填写信息界面选择图片 还是直接上传到服务器
            if (type.equals("添加")) {
                // In add mode the image is only previewed; uploading waits for the send button.
                Picasso.with(AddAdminActivity.this)
                        .load(new File(result.get(0)))
                        .error(R.mipmap.bj_jiazai)
                        .placeholder(R.mipmap.bj_jiazai)
                        .centerCrop()
                        .fit()
                        .into(adminAddImg);
            } else if (type.equals("修改")) {
                //需要先上传再请求修改的接口
                imgFile = new File(result.get(0));
                //开始上传图片
                SimpleBodyRequest.Api api = Kalle.post("https://api.company.example//resource/resources/put-oss")
                        .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                        .file("file", imgFile);
                // Modify mode updates the avatar at once in two steps: upload the file, then PUT
                // the returned URL with userCompanyId set to id.
                api.perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            PostImgBean bean = GsonUtil.GsonToBean(response.succeed(), PostImgBean.class);
                            //修改头像的接口
                            SimpleBodyRequest.Api putApi = Kalle.put("https://api.company.example//account/users/company-users")
                                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                                    .param("userCompanyId", id)
                                    .param("avatar", bean.getUrl());
                            // The avatar view changes only after the PUT succeeds. It loads the
                            // local imgFile that the field keeps for this nested callback.
                            putApi.perform(new SimpleCallback<String>() {
                                @Override
                                public void onResponse(SimpleResponse<String, String> response) {
                                    if (response.isSucceed() && response.code() < 400) {
                                        ToastUtil.showShort(AddAdminActivity.this, "修改成功");
                                        Picasso.with(AddAdminActivity.this)
                                                .load(imgFile)
                                                .error(R.mipmap.bj_jiazai)
                                                .placeholder(R.mipmap.bj_jiazai)
                                                .centerCrop()
                                                .fit()
                                                .into(adminAddImg);
                                        //成功后发送刷新ID进行刷新
                                        RxBus.getDefault().post("", "MeAdminListActivity_Refresh");
                                    } else if (response.code() >= 400) {
                                        CodeErrorBean mGsonUtil = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                        ToastUtil.showShort(AddAdminActivity.this, mGsonUtil.getMessage());
                                    }
                                }
                            });
                        } else if (response.code() >= 400) {
                            CodeErrorBean mGsonUtil = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            ToastUtil.showShort(AddAdminActivity.this, mGsonUtil.getMessage());
                        }
                    }
                });
            }
        }
    }

    //编辑框和文本的关系
    private void hideViewTv() {
        // The four helpers below work in pairs: each mode shows one set of views (text or edit
        // boxes) and hides the other.
        maskedNameTv.setVisibility(View.GONE);
        maskedPhoneTv.setVisibility(View.GONE);
        maskedPositionTv.setVisibility(View.GONE);
    }

    /**
     * Used in modify mode together with hideViewEdit.
     */
    private void showViewTv() {
        maskedNameTv.setVisibility(View.VISIBLE);
        maskedPhoneTv.setVisibility(View.VISIBLE);
        maskedPositionTv.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the edit boxes so only read-only text remains in modify mode.
     */
    private void hideViewEdit() {
        maskedNameEdit.setVisibility(View.GONE);
        maskedPhoneEdit.setVisibility(View.GONE);
        maskedPositionEdit.setVisibility(View.GONE);
    }

    /**
     * Used in add mode together with hideViewTv.
     */
    private void showViewEdit() {
        maskedNameEdit.setVisibility(View.VISIBLE);
        maskedPhoneEdit.setVisibility(View.VISIBLE);
        maskedPositionEdit.setVisibility(View.VISIBLE);
    }
}
