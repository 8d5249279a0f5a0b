/*
 * Shows a one-field edit screen for a single administrator and sends the new value to the server.
 * init fills TYPE and id from the launching intent, then uses TYPE to set the title, helper text,
 * hint and input type. Pressing save maps TYPE to a request field (name, phone or position) and
 * calls putUserAdmin. When the PUT succeeds, the callback posts the new value on the
 * AddAdminActivity_Refresh RxBus tag, posts a MeAdminListActivity_Refresh signal, sends
 * MessageEvent(4) and closes the screen. For any non-null TYPE other than the three tested
 * strings, the screen stays unconfigured and save does nothing.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.state.LoginState;
import com.galrenex.utils.EventBusUtil;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.anno.RouterRule;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

/**
 * 修改管理员的详细信息
 */
@RouterRule("UpdateAdminActivity")
public class UpdateAdminActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.masked_edit)
    MaterialEditText maskedEdit;
    @BindView(R.id.updata_admin_message_tv)
    TextView updataAdminMessageTv;
    @BindView(R.id.save_btn)
    StateButton saveBtn;

    /**
     * Mode string from the intent. init, the request callback and click all switch on it, so it
     * must match one of their three case labels.
     */
    @Arg
    String TYPE;
    /**
     * Sent as userCompanyId to pick which company user the PUT changes.
     */
    @Arg
    String id;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_updata_admin;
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
        // Copies the TYPE and id bundle entries into the @Arg fields. It must run before the
        // switch below, because those fields are only filled here.
        Parceler.toEntity(this, getIntent());
        switch (TYPE) {
            case "修改姓名":
                baseTitleTv.setText("修改姓名");
                updataAdminMessageTv.setText("2-8个字符，可由中文，英文组成");
                maskedEdit.setHint("请输入姓名");
                maskedEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "修改手机号":
                baseTitleTv.setText("修改手机号");
                updataAdminMessageTv.setText("请输入11位有效手机号");
                maskedEdit.setHint("请输入手机号");
                // Phone mode limits the keyboard to digits; the other two modes use plain text
                // input.
                maskedEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "修改职位":
                baseTitleTv.setText("修改职位");
                updataAdminMessageTv.setText("2-8个字符，可由中文，英文组成");
                maskedEdit.setHint("请输入职位");
                maskedEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    //管理员基本信息修改
    private void putUserAdmin(String fieldName, String text) {
        // The callback reads maskedEdit again instead of using the value that was sent, so the
        // posted text is the field's current untrimmed content.
        SimpleCallback<String> simpleCallback = new SimpleCallback<String>() {

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Success needs both a succeeded response and a status below 400; a status of 400
                // or more takes the failure toast instead.
                if (response.isSucceed() && response.code() < 400) {
                    switch (TYPE) {
                        case "修改姓名":
                            // The payload is TYPE and the new text joined by '&'. For example, a
                            // phone edit of 12345678901 posts TYPE + "&12345678901", so one tag
                            // can carry all three kinds of change.
                            RxBus.getDefault().post("修改姓名&" + maskedEdit.getText().toString(), "AddAdminActivity_Refresh");
                            break;
                        case "修改手机号":
                            RxBus.getDefault().post("修改手机号&" + maskedEdit.getText().toString(), "AddAdminActivity_Refresh");
                            break;
                        case "修改职位":
                            RxBus.getDefault().post("修改职位&" + maskedEdit.getText().toString(), "AddAdminActivity_Refresh");
                            break;
                    }
                    // Sent for every TYPE after the per-field post; the empty payload serves only
                    // as a refresh signal.
                    RxBus.getDefault().post("", "MeAdminListActivity_Refresh");
                    EventBusUtil.sendEvent(new MessageEvent(4));
                    ToastUtil.showShort(UpdateAdminActivity.this, "修改成功");
                    // finish is reached only on success, so after a failure the user stays on the
                    // screen with the entered text.
                    finish();
                } else if (response.code() >= 400) {
                    CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    ToastUtil.showShort(UpdateAdminActivity.this, "修改失败");
                }
            }
        };
        // Builds a PUT with the bearer token from LoginState, the target userCompanyId, and one
        // parameter named by fieldName. Each save therefore updates exactly one attribute.
        SimpleBodyRequest.Api gstringApi = Kalle
                .put("https://api.service.example//account/users/company-users")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("userCompanyId", id)
                .param(fieldName, text);
        gstringApi.perform(simpleCallback);
    }

    @OnClick({R.id.base_title_back, R.id.save_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.save_btn:
                // Only a completely empty field is rejected here; the warning toast text then
                // depends on TYPE.
                if (!maskedEdit.getText().toString().equals("")) {
                    switch (TYPE) {
                        case "修改姓名":
                            // TYPE decides the request parameter name: name, phone or position.
                            putUserAdmin("name", maskedEdit.getText().toString().trim());
                            break;
                        case "修改手机号":
                            putUserAdmin("phone", maskedEdit.getText().toString().trim());
                            break;
                        case "修改职位":
                            putUserAdmin("position", maskedEdit.getText().toString().trim());
                            break;
                    }
                } else {
                    switch (TYPE) {
                        case "修改姓名":
                            ToastUtil.showShort(UpdateAdminActivity.this, "请输入有效的姓名");
                            break;
                        case "修改手机号":
                            ToastUtil.showShort(UpdateAdminActivity.this, "请输入有效的手机号");
                            break;
                        case "修改职位":
                            ToastUtil.showShort(UpdateAdminActivity.this, "请输入职位");
                            break;
                    }
                }

                break;
        }
    }
}
