/*
 * Shows the user's profile page and reacts to login changes. On setup, and on MessageEvent code 4,
 * it checks login state. When signed in, it sends two authenticated GET requests: getUserDetails
 * fills the header and sets push tags, and isAdmin shows or hides the admin row and stores the
 * admin flag. When signed out, it shows only the login button. Taps on bound rows open other pages
 * through Router, and tourists are stopped with a dialog before the admin list or company switch.
 * Every path writes to the bound views, so binding must happen before setUpData runs or an event
 * arrives.
 */
package com.galrenex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galrenex.R;
import com.galrenex.activity.SettingsActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.CompanyIsAdminBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.UserDetails;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.SharedPreferencesHelper;
import com.galrenex.widget.CircleImageView;
import com.galrenex.widget.StateButton;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.extras.RouteBundleExtras;
import com.garrotra.nonview.router.interceptors.RouteInterceptor;
import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * The view fields below are assigned by FragmentMe_ViewBinding, which requires each id to exist in
 * the layout, and are set back to null by its unbind.
 */
public class FragmentMe extends BaseFragment {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.me_admin_linear)
    LinearLayout meAdminLinear;
    @BindView(R.id.me_updataphone_linear)
    LinearLayout meUpdataphoneLinear;
    @BindView(R.id.base_line_view)
    View baseLineView;
    @BindView(R.id.me_switch_linear)
    LinearLayout meSwitchLinear;
    @BindView(R.id.me_auth_linear)
    LinearLayout meAuthLinear;
    @BindView(R.id.me_phone_zhiwei_tv)
    TextView mePhoneZhiweiTv;
    @BindView(R.id.me_gongsi_tv)
    TextView meGongsiTv;
    @BindView(R.id.me_title_group_linear)
    LinearLayout meTitleGroupLinear;
    @BindView(R.id.me_title_on_group_linear)
    StateButton meTitleOnGroupLinear;
    @BindView(R.id.me_auth_frame)
    FrameLayout meAuthFrame;
    @BindView(R.id.me_auth_img)
    ImageView meAuthImg;
    @BindView(R.id.me_auth_tv)
    TextView meAuthTv;
    @BindView(R.id.me_user_avatar)
    CircleImageView meUserAvatar;
    @BindView(R.id.me_serialnum_tv)
    TextView meSerialnumTv;
    @BindView(R.id.me_share_linear)
    LinearLayout meShareLinear;
    @BindView(R.id.view3)
    View viewLines;
    @BindView(R.id.me_auth_t_linear)
    LinearLayout meAuthTLinear;
    @BindView(R.id.me_user_settings_linear)
    LinearLayout me_user_settings_linear;

    /**
     * Returns the layout for this page; every id bound by FragmentMe_ViewBinding is looked up in
     * the view built from it, so all of them must exist in this layout.
     */
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void setUpView() {
        baseTitleBack.setVisibility(View.GONE);
        baseTitleTv.setText("");
    }

    @Override
    protected void setUpData() {
        // Hides the shared divider under the title bar on this page, whatever the login state.
        baseLineView.setVisibility(View.GONE);
        // When signed in, both requests start at once and each callback updates its own rows
        // independently. When signed out, the badge and profile group are hidden and only the
        // login button shows.
        if (LoginState.isIsLogin()) {
            getUserDetails();
            isAdmin();
        } else {
            meAuthFrame.setVisibility(View.GONE);
            meTitleGroupLinear.setVisibility(View.GONE);
            meTitleOnGroupLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only event code 4 is handled, and it repeats the login check from setUpData. In the
     * signed-out case it also hides the admin row and its divider, which an earlier isAdmin
     * response may have made visible.
     */
    @Override
    protected void receiveEvent(MessageEvent messageEvent) {
        super.receiveEvent(messageEvent);
        if (messageEvent.getCode() == 4) {
            if (LoginState.isIsLogin()) {
                getUserDetails();
                isAdmin();
            } else {
                meAuthFrame.setVisibility(View.GONE);
                meTitleGroupLinear.setVisibility(View.GONE);
                meTitleOnGroupLinear.setVisibility(View.VISIBLE);
                meAdminLinear.setVisibility(View.GONE);
                viewLines.setVisibility(View.GONE);
            }
        }
    }

    //判断是否有管理员权限
    private void isAdmin() {
        // Both callers run this only after isIsLogin() returns true, because the token bean is
        // read here to build the bearer header without a null check.
        SimpleUrlRequest.Api builder = Kalle.get("https://api.provider.example//account/users/is-company-admin")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        builder.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Only a succeeded response below 400 is parsed. The row and divider are shown
                // first, then the parsed flag decides their final state and is saved through
                // LoginState.setIsAdmin.
                if (response.isSucceed() && response.code() < 400) {
                    CompanyIsAdminBean companyIsAdminBean = GsonUtil.GsonToBean(response.succeed(), CompanyIsAdminBean.class);
                    meAdminLinear.setVisibility(View.VISIBLE);
                    viewLines.setVisibility(View.VISIBLE);
                    // A true flag keeps meAdminLinear and viewLines visible; false leaves both
                    // GONE, for example for a user who is not a company admin.
                    if (companyIsAdminBean.isIsCompanyAdmin()){
                        meAdminLinear.setVisibility(View.VISIBLE);
                        viewLines.setVisibility(View.VISIBLE);
                        LoginState.setIsAdmin(true);
                    } else {
                        meAdminLinear.setVisibility(View.GONE);
                        viewLines.setVisibility(View.GONE);
                        LoginState.setIsAdmin(false);
                    }
                } else if (response.code() >= 400) {

                }
            }
        });
    }

    /**
     * Returns true so the base class registers this fragment for event delivery, which is how
     * receiveEvent gets code 4.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void getUserDetails() {
        // Fetches details for the token's user id. The callback is the one place that fills the
        // profile header, and it saves the result in LoginState before reading login and tourist
        // state.
        SimpleUrlRequest.Api builder = Kalle.get("https://api.provider.example//account/users/" + LoginState.getTokenBean().getUser_id())
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        builder.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    UserDetails userDetails = GsonUtil.GsonToBean(response.succeed(), UserDetails.class);
                    LoginState.setUserDetails(userDetails);
                    // Login is checked again when the response arrives; if it is false by then,
                    // only the login button is made visible.
                    if (LoginState.isIsLogin()) {
                        // Tourists get the badge with the unauthenticated icon and label, the
                        // phone number on its own, and no company name or serial number.
                        if (LoginState.isIsTourist()){
                            meAuthFrame.setVisibility(View.VISIBLE);
                            meSerialnumTv.setVisibility(View.GONE);
                            meTitleGroupLinear.setVisibility(View.VISIBLE);
                            mePhoneZhiweiTv.setText("" + userDetails.getPhone());
                            meTitleOnGroupLinear.setVisibility(View.GONE);
                            meGongsiTv.setVisibility(View.GONE);
                            meAuthImg.setImageResource(R.mipmap.icon_me_wei);
                            meAuthTv.setText("未认证");
                        } else {
                            // Scans every company mapping and fills the header from each one whose
                            // id equals the token's company id. With no match the header keeps its
                            // earlier content; with several matches the last one wins, because
                            // each match overwrites the views.
                            for (int i = 0; i < userDetails.getUserCompanyMaps().size(); i++) {
                                if (userDetails.getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                                    meSerialnumTv.setVisibility(View.VISIBLE);
                                    meTitleOnGroupLinear.setVisibility(View.GONE);
                                    meTitleGroupLinear.setVisibility(View.VISIBLE);
                                    meGongsiTv.setVisibility(View.VISIBLE);
                                    meGongsiTv.setText(userDetails.getUserCompanyMaps().get(i).getCompany().getName());
                                    // Phone and position are joined by three spaces, so phone
                                    // 12345 with position Sales shows as "12345   Sales".
                                    mePhoneZhiweiTv.setText(userDetails.getPhone() + "   " + userDetails.getUserCompanyMaps().get(i).getPosition());
                                    // A null serial number shows only the label prefix, and so
                                    // does an empty string. Any other value is appended after the
                                    // prefix.
                                    if (userDetails.getUserCompanyMaps().get(i).getCompany().getSerialNum() == null) {
                                        meSerialnumTv.setText("编号：");
                                    } else {
                                        String serialNum = "";
                                        if (userDetails.getUserCompanyMaps().get(i).getCompany().getSerialNum().equals("")) {
                                            serialNum = "";
                                        } else {
                                            serialNum = String.valueOf(userDetails.getUserCompanyMaps().get(i).getCompany().getSerialNum());
                                        }
                                        meSerialnumTv.setText("编号：" + serialNum);
                                    }
                                    // The badge frame is made visible on both paths; each path
                                    // sets its own icon and text.
                                    if (userDetails.getUserCompanyMaps().get(i).getCompany().isAuthenticated()) {
                                        meAuthFrame.setVisibility(View.VISIBLE);
                                        meAuthTv.setText("已认证");
                                        meAuthImg.setImageResource(R.mipmap.icon_me_yi);
                                    } else {
                                        meAuthFrame.setVisibility(View.VISIBLE);
                                        meAuthImg.setImageResource(R.mipmap.icon_me_wei);
                                        meAuthTv.setText("未认证");
                                    }
                                    // The gradient spans y 0 to 60 in the text's paint
                                    // coordinates. CLAMP keeps the end colours outside that span,
                                    // so anything below y 60 stays blue and anything above y 0
                                    // stays white.
                                    Shader mShader = new LinearGradient(0, 60, 0, 0, Color.parseColor("#4d7dff"), Color.WHITE,
                                            Shader.TileMode.CLAMP);   //自下而上由蓝色渐变为白色
                                    meSerialnumTv.getPaint().setShader(mShader);
                                    // The avatar loads only when the URL is non-null, non-empty
                                    // and not the literal text "null"; otherwise the view keeps
                                    // its current image. Picasso uses the same resource as both
                                    // placeholder and error image.
                                    if (userDetails.getUserCompanyMaps().get(i).getUserAvatar() != null) {
                                        if (!userDetails.getUserCompanyMaps().get(i).getUserAvatar().equals("") && !userDetails.getUserCompanyMaps().get(i).getUserAvatar().equals("null")) {
                                            Picasso.with(getActivity())
                                                    .load(userDetails.getUserCompanyMaps().get(i).getUserAvatar())
                                                    .error(R.mipmap.bj_jiazai)
                                                    .placeholder(R.mipmap.bj_jiazai)
                                                    .into(meUserAvatar);
                                        }
                                    }
                                }
                            }
                        }
                       getMessageData();
                        getWEData();
                    } else {
                        meTitleOnGroupLinear.setVisibility(View.VISIBLE);
                    }
                    // This runs whether or not the login check above passed. Role ids become
                    // strings in a set, so duplicates collapse: roles [3, 3, 7] give tags {"3",
                    // "7"}. The set is then sent to JPush together with the user id.
                    Set<String> setUser = new HashSet<String>();
                    for (int i = 0; i < userDetails.getRolesIds().size();i++){
                        String id = ""+userDetails.getRolesIds().get(i);
                        setUser.add(id);
                    }
                    JPushInterface.setTags(BaseApplication.getApplication(), LoginState.getTokenBean().getUser_id(), setUser);
                } else if (response.code() == 400) {
                    CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    if (codeErrorBean.getMessage().equals("没有权限") && codeErrorBean.getStatusCode() == 22) {
                        meAuthFrame.setVisibility(View.GONE);
                        meSerialnumTv.setVisibility(View.GONE);
                        meTitleGroupLinear.setVisibility(View.VISIBLE);
                        mePhoneZhiweiTv.setText((String) SharedPreferencesHelper.getData(getActivity(),"phone",""));
                        meTitleOnGroupLinear.setVisibility(View.GONE);
                        meGongsiTv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.me_admin_linear, R.id.me_auth_linear, R.id.me_updataphone_linear,
            R.id.me_switch_linear, R.id.me_share_linear,R.id.me_auth_t_linear,
            R.id.me_title_on_group_linear, R.id.me_user_settings_linear,R.id.me_user_agreement_linear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.me_admin_linear:
                // The interceptor's intercept returns the tourist flag, and its onIntercepted
                // shows the permission dialog.
                Router.create("llxg://page/MeAdminListActivity").addInterceptor(new RouteInterceptor() {
                    @Override
                    public boolean intercept(Uri uri, RouteBundleExtras routeBundleExtras,Context context) {
                        return LoginState.isIsTourist();
                    }
                    @Override
                    public void onIntercepted(Uri uri, RouteBundleExtras routeBundleExtras,Context context) {
                        showDialog();
                    }
                }).open(getActivity());
                break;
            case R.id.me_auth_linear:
                Router.create("llxg://page/action/ActionGetAuthenticationsList").open(getActivity());
             break;
            case R.id.me_auth_t_linear:
                // Agreement pages receive the web page address and the page title as query
                // parameters in the route.
                Router.create("llxg://page/AgreementActivity?url=https://web.provider.example/page/showPrivilege.html&title=认证特权").open(getActivity());
                break;
            case R.id.me_updataphone_linear:
                Router.create("llxg://page/MeUpdataPhoneActivity").open(getActivity());
                break;
            case R.id.me_switch_linear:
                // Company switching uses the same tourist interceptor as the admin list, and
                // passes type=1 in the route query.
                Router.create("llxg://page/SelectCompanyActivity?type=1").addInterceptor(new RouteInterceptor() {
                    @Override
                    public boolean intercept(Uri uri, RouteBundleExtras routeBundleExtras,Context context) {
                        return LoginState.isIsTourist();
                    }
                    @Override
                    public void onIntercepted(Uri uri, RouteBundleExtras routeBundleExtras,Context context) {
                        showDialog();
                    }
                }).open(getActivity());
                break;
            case R.id.me_share_linear:
                // Records a custom analytics event with an empty property set before the share
                // page opens.
                StatService.trackCustomKVEvent(getActivity(), "click_share", new Properties());
                Router.create("llxg://page/ShareActivity").open(getActivity());
                break;
            case R.id.me_title_on_group_linear:
                Router.create("llxg://page/LoginActivity").open(getActivity());
                break;
            case R.id.me_user_agreement_linear:
                Router.create("llxg://page/AgreementActivity?url=https://web.provider.example/page/userProtocol.html&title=用户协议").open(getActivity());
                break;
            case R.id.me_user_settings_linear:
                startActivity(new Intent(getActivity(),SettingsActivity.class));
                break;
        }
    }

    private void getMessageData() {

    }

    private void getWEData() {

    }

    //游客-弹窗
    private  void showDialog(){
        if(LoginState.isIsTourist()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Hi");
            builder.setMessage("请联系管理员提升权限!");
            builder.setCancelable(false);
            builder.setPositiveButton("确定", null);
            builder.show();
        }
    }
}
