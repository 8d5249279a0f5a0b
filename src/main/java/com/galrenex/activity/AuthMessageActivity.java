/*
 * Drives a three-step information verification screen: a row of three step indicators and a frame
 * that holds one step fragment at a time. Bus events with codes 1, 2 and 3 switch the visible
 * step. Codes 2 and 3 also carry the result of the step before, and entering step three packs both
 * earlier results into a sticky event with code 7. Image-picker results arriving in
 * onActivityResult are sent on as events with codes 5 and 6. Every switch begins a fresh
 * transaction in fTransaction, hides all steps, adds or shows one step, then commits.
 */
package com.galrenex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.AuthOneDataBean;
import com.galrenex.bean.AuthThreeDataBean;
import com.galrenex.bean.AuthTwoDataBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.fragment.FragmentAuthOne;
import com.galrenex.fragment.FragmentAuthThree;
import com.galrenex.fragment.FragmentAuthTwo;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.utils.EventBusUtil;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.zhihu.matisse.Matisse;

import java.util.List;

@RouteInterceptors(LoginInterceptor.class)
@RouterRule("AuthMessageActivity")
public class AuthMessageActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.auth_framelayout)
    FrameLayout authFramelayout;
    @BindView(R.id.auth_one_img_tv)
    TextView authOneImgTv;
    @BindView(R.id.auth_two_img_tv)
    TextView authTwoImgTv;
    @BindView(R.id.auth_three_img_tv)
    TextView authThreeImgTv;
    @BindView(R.id.auth_one_text_tv)
    TextView authOneTextTv;
    @BindView(R.id.auth_two_text_tv)
    TextView authTwoTextTv;
    @BindView(R.id.auth_three_text_tv)
    TextView authThreeTextTv;

    /**
     * Shared by addFragment, receiveEvent and hideAllFragment: a transaction must be begun here
     * before hideAllFragment runs, and it is committed once per switch.
     */
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    /**
     * Each step fragment is created the first time it is shown and reused after that, so null
     * means that step has not been added to the frame yet.
     */
    private FragmentAuthOne authOne;
    private FragmentAuthTwo authTwo;
    private FragmentAuthThree authThree;

    /**
     * Results of step one and step two, kept until step three combines them.
     */
    private AuthOneDataBean authOneDataBean;
    private AuthTwoDataBean authTwoDataBean;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_auth;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only the references are dropped here; the fragments themselves stay with the fragment
     * manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        authOne = null;
        authTwo = null;
        authThree = null;
    }

    /**
     * Each known code greys out all indicators, hides every existing step, adds or shows the
     * target step, highlights its indicator and commits. For example, code 2 carrying an
     * AuthOneDataBean stores it, hides step one and adds step two the first time. Any other code
     * is ignored after the base class handles it.
     */
    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Code 1 carries no payload and returns the user to step one.
        if (event.getCode() == 1) {
            setImagBackground();
            fTransaction = fManager.beginTransaction();
            hideAllFragment();
            if (authOne == null) {
                authOne = new FragmentAuthOne();
                fTransaction.add(R.id.auth_framelayout, authOne);
            } else {
                fTransaction.show(authOne);
            }
            authOneImgTv.setBackgroundResource(R.mipmap.icon_mess_lan);
            authOneTextTv.setTextColor(Color.parseColor("#FF1662C0"));
            fTransaction.commit();
        } else if (event.getCode() == 2) {
            setImagBackground();
            // The payload of code 2 must be an AuthOneDataBean, or this cast throws
            // ClassCastException.
            authOneDataBean = (AuthOneDataBean) event.getData();
            fTransaction = fManager.beginTransaction();
            hideAllFragment();
            if (authTwo == null) {
                authTwo = new FragmentAuthTwo();
                fTransaction.add(R.id.auth_framelayout, authTwo);
            } else {
                fTransaction.show(authTwo);
            }
            authTwoImgTv.setBackgroundResource(R.mipmap.icon_mess_lan);
            authTwoTextTv.setTextColor(Color.parseColor("#FF1662C0"));
            fTransaction.commit();
        } else if (event.getCode() == 3) {
            setImagBackground();
            // The payload of code 3 must be an AuthTwoDataBean; the stored step-one result is
            // reused below.
            authTwoDataBean = (AuthTwoDataBean) event.getData();
            fTransaction = fManager.beginTransaction();
            hideAllFragment();
            // Because the combined data is posted as a sticky event, a step-three fragment created
            // in this transaction still receives it when it subscribes later. If either earlier
            // step never reported, its slot in AuthThreeDataBean is null.
            if (authThree == null) {
                authThree = new FragmentAuthThree();
                fTransaction.add(R.id.auth_framelayout, authThree);
            } else {
                fTransaction.show(authThree);
            }
            //以粘性事件发送前两步的数据
            EventBusUtil.sendStickyEvent(new MessageEvent<AuthThreeDataBean>(7, new AuthThreeDataBean(authOneDataBean, authTwoDataBean)));
            authThreeImgTv.setBackgroundResource(R.mipmap.icon_mess_lan);
            authThreeTextTv.setTextColor(Color.parseColor("#FF1662C0"));
            fTransaction.commit();
        }
    }

    //设置颜色样式
    private void setImagBackground() {
        // Resets all three indicators to grey so that only the one the caller sets afterwards
        // stands out.
        authOneImgTv.setBackgroundResource(R.mipmap.icon_mess_hui);
        authTwoImgTv.setBackgroundResource(R.mipmap.icon_mess_hui);
        authThreeImgTv.setBackgroundResource(R.mipmap.icon_mess_hui);
        authOneTextTv.setTextColor(Color.parseColor("#8c8c8c"));
        authTwoTextTv.setTextColor(Color.parseColor("#8c8c8c"));
        authThreeTextTv.setTextColor(Color.parseColor("#8c8c8c"));
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);

        baseTitleTv.setText("信息认证");

        // Step one starts highlighted, matching the fragment that addFragment shows.
        authOneImgTv.setBackgroundResource(R.mipmap.icon_mess_lan);
        authOneTextTv.setTextColor(Color.parseColor("#FF1662C0"));

        addFragment();
    }

    /**
     * On the first init authOne is null, so step one is added rather than shown. Step fragments
     * restored by the fragment manager are picked up and hidden before step one is shown.
     */
    private void addFragment() {
        // fManager is assigned only here, so receiveEvent depends on init having run first.
        fManager = getSupportFragmentManager();
        List<Fragment> restored = fManager.getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof FragmentAuthOne) authOne = (FragmentAuthOne) f;
                else if (f instanceof FragmentAuthTwo) authTwo = (FragmentAuthTwo) f;
                else if (f instanceof FragmentAuthThree) authThree = (FragmentAuthThree) f;
            }
        }
        // Restored steps are hidden before step one is shown, so after recreation only step one is
        // visible.
        fTransaction = fManager.beginTransaction();
        hideAllFragment();
        if (authOne == null) {
            authOne = new FragmentAuthOne();
            fTransaction.add(R.id.auth_framelayout, authOne);
        } else {
            fTransaction.show(authOne);
        }
        fTransaction.commit();
    }

    /**
     * Only the title-bar back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.base_title_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
        }
    }

    /**
     * Hides only the steps created so far, and works on the transaction the caller has already
     * begun.
     */
    private void hideAllFragment() {
        if (authOne != null) fTransaction.hide(authOne);
        if (authTwo != null) fTransaction.hide(authTwo);
        if (authThree != null) fTransaction.hide(authThree);
    }

    /**
     * The request code tells the two picker results apart: 20 is sent on as event code 5 and 21 as
     * event code 6.
     */
    public static final int REQUEST_CODE_CHOOSE = 20;
    public static final int REQUEST_CODE_CHOOSE_THREE = 21;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as a cancelled pick, sends no event.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Matisse.obtainPathResult returns the file paths of the chosen items.
            List<String> result = Matisse.obtainPathResult(data);
            EventBusUtil.sendEvent(new MessageEvent<List<String>>(5, result));
        }
        if (requestCode == REQUEST_CODE_CHOOSE_THREE && resultCode == RESULT_OK) {
            List<String> result = Matisse.obtainPathResult(data);
            EventBusUtil.sendEvent(new MessageEvent<List<String>>(6, result));
        }
    }
}
