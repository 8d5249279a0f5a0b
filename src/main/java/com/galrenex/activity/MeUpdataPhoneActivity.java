/*
 * Changes the logged-in user's phone number after an SMS code check. init shows the current number
 * from LoginState. The send-code click saves the trimmed new number in phone, calls getCode and
 * starts a 60-second countdown on the button; getCode's failure path cancels that countdown and
 * re-enables the button. Submit checks that both fields are non-empty and calls updataPhone. On
 * success, updataPhone deletes the stored tokens, resets LoginState, opens LoginActivity, posts
 * "MainActivity_finish" on RxBus and finishes this screen.
 */
package com.galrenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.greendao.DaoSession;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@RouteInterceptors(LoginInterceptor.class)
@RouterRule("MeUpdataPhoneActivity")
public class MeUpdataPhoneActivity extends BaseActivity {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.updataphone_code_original_exit)
    MaterialEditText updataphoneCodeOriginalExit;
    @BindView(R.id.updataphone_code_newphone_exit)
    MaterialEditText updataphoneCodeNewphoneExit;
    @BindView(R.id.updataphone_code_code_exit)
    MaterialEditText updataphoneCodeCodeExit;
    @BindView(R.id.updataphone_code_send_btn)
    StateButton updataphoneCodeSendBtn;
    @BindView(R.id.updataphone_send_btn)
    StateButton updataphoneSendBtn;

    /**
     * Holds the running countdown; getCode's failure callback disposes it to stop the ticks early.
     */
    private Disposable mdDisposable;
    /**
     * Set only by the send-code branch and read by updataPhone, so the number submitted is the one
     * from the last send-code click, not the field's current text.
     */
    private String phone;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_updataphone;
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
        baseTitleTv.setText("修改手机号");
        updataphoneCodeOriginalExit.setText(LoginState.getUserDetails().getPhone());
    }


    @OnClick({R.id.base_title_back, R.id.updataphone_code_send_btn, R.id.updataphone_send_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.updataphone_code_send_btn:
                phone = updataphoneCodeNewphoneExit.getText().toString().trim();
                // An empty number returns before any request or countdown, so the button stays
                // clickable.
                if (phone.equals("")) {
                    ToastUtil.showShort(this, "请输入手机号");
                    return;
                }
                // getCode is called before mdDisposable is assigned; its failure callback disposes
                // mdDisposable, so it relies on the response arriving after the assignment below.
                getCode();
                updataphoneCodeSendBtn.setClickable(false);
                // intervalRange(0, 61, 0, 1s) emits 0 at once and then 1 through 60 one second
                // apart. The label shows 60 minus the tick, counting from (60) down to (0), after
                // which doOnComplete restores the button.
                mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                updataphoneCodeSendBtn.setText("重新获取(" + (60 - aLong) + ")");
                            }
                        }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        updataphoneCodeSendBtn.setClickable(true);
                        updataphoneCodeSendBtn.setText("获取验证码");
                    }
                }).subscribe();
                break;
            case R.id.updataphone_send_btn:
                // Submit checks only that the fields are non-empty; no format or length is
                // validated on the client side.
                if (updataphoneCodeNewphoneExit.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(this, "请输入新手机号");
                    return;
                }
                if (updataphoneCodeCodeExit.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(this, "请输入验证码");
                    return;
                }
                updataPhone();
                break;
        }
    }

    private void getCode() {
        // Reads the field again instead of using phone; both hold the same trimmed text at the
        // moment of the click.
        Kalle.post("https://api.app.example/account/validate-codes").param("phone", updataphoneCodeNewphoneExit.getText().toString().trim())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {

                        // Only status 201 counts as sent; any other result, including other 2xx
                        // codes, disables the code field and ends the countdown early.
                        if (response.isSucceed() && response.code() == 201) {
                            ToastUtil.showShort(MeUpdataPhoneActivity.this, "发送成功，请查收");
                            // The code field is enabled only after a confirmed send.
                            updataphoneCodeCodeExit.setEnabled(true);
                        } else {
                            ToastUtil.showShort(MeUpdataPhoneActivity.this, "发送失败，请重新发送");
                            updataphoneCodeCodeExit.setEnabled(false);
                            mdDisposable.dispose();
                            updataphoneCodeSendBtn.setClickable(true);
                            updataphoneCodeSendBtn.setText("获取验证码");
                        }
                    }
                });
    }

    private void updataPhone() {
        // Sends the saved phone and the trimmed code with the current bearer token.
        Kalle.post("https://api.app.example//account/users/change-phone").addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token()).
                param("newPhone", phone).param("newValidateCode", updataphoneCodeCodeExit.getText().toString().trim())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            // A successful change logs the user out completely: persisted tokens
                            // are deleted and every LoginState value is reset, so the next screen
                            // is LoginActivity.
                            DaoSession daoSession = ((BaseApplication) getApplication()).getDaoSession();
                            daoSession.getTokenBeanDao().deleteAll();
                            LoginState.setIsLogin(false);
                            LoginState.setIsTourist(false);
                            LoginState.setTokenBean(null);
                            LoginState.setUserDetails(null);
                            Intent intent = new Intent(MeUpdataPhoneActivity.this, LoginActivity.class);
                            // CLEAR_TOP removes any activities above an existing LoginActivity in
                            // the task; the RxBus post then reaches any subscriber registered for
                            // the "MainActivity_finish" tag.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            RxBus.getDefault().post("", "MainActivity_finish");
                            ToastUtil.showShort(MeUpdataPhoneActivity.this, "修改成功！");
                            finish();

                        } else if (response.code() >= 400) {
                            // Failure bodies are parsed as CodeErrorBean and their message is
                            // toasted; the user stays on this screen.
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            ToastUtil.showShort(MeUpdataPhoneActivity.this, codeErrorBean.getMessage());
                        }
                    }
                });
    }
}
