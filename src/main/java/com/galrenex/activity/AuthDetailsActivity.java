/*
 * Shows one authentication record passed in as JSON: the user's photo, name and ID number, the
 * company name and addresses, and the company licence image. init injects json, sets the header,
 * parses the text into a DataBean and fills the views. The router runs LoginInterceptor before it
 * opens this page. Tapping either image opens it full size through the router with a title label,
 * and the back arrow finishes the activity.
 */
package com.galrenex.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.AuthenticationsListBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.utils.GsonUtil;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.squareup.picasso.Picasso;

@RouterRule({"AuthDetailsActivity"})
@RouteInterceptors({LoginInterceptor.class})
public class AuthDetailsActivity extends BaseActivity {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.auth_see_top_img)
    ImageView authSeeTopImg;
    @BindView(R.id.auth_see_name_tv)
    TextView authSeeNameTv;
    @BindView(R.id.auth_see_number_tv)
    TextView authSeeNumberTv;
    @BindView(R.id.auth_see_gongsi_name_tv)
    TextView authSeeGongsiNameTv;
    @BindView(R.id.auth_see_address_tv)
    TextView authSeeAddressTv;
    @BindView(R.id.auth_see_details_address_tv)
    TextView authSeeDetailsAddressTv;
    @BindView(R.id.auth_see_bottom_img)
    ImageView authSeeBottomImg;
    @Arg
    String json;
    // Parsed once in init; click reads its image URLs, so it relies on init having run first.
    private AuthenticationsListBean.DataBean dataBean;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_auth_details;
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
        // Injection must come before the parse, so that json holds the intent's value.
        Parceler.toEntity(this,getIntent());
        baseTitleTv.setText("认证详情");
        dataBean = GsonUtil.GsonToBean(json,AuthenticationsListBean.DataBean.class);
        initViews();
    }

    private void initViews() {
       // Picasso shows the placeholder while the image loads and the same image if loading fails;
       // fit with centerCrop scales it to the view's size.
       Picasso.with(this).load(dataBean.getUserAvatar()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(authSeeTopImg);
       authSeeNameTv.setText(dataBean.getUserName());
       authSeeNumberTv.setText(dataBean.getUserIdNum());
       authSeeGongsiNameTv.setText(dataBean.getCompanyName());
       authSeeAddressTv.setText(dataBean.getCompanyAddress());
       authSeeDetailsAddressTv.setText(dataBean.getCompanyDetailAddress());
       Picasso.with(this).load(dataBean.getCompanyLicenseImage()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(authSeeBottomImg);

    }

    // All three IDs share this handler; the switch picks the action from the tapped view's ID.
    @OnClick({R.id.auth_see_top_img, R.id.auth_see_bottom_img, R.id.base_title_back})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.auth_see_top_img:
                // The image URL is encoded so that characters such as & inside it do not split the
                // route's query.
                Router.create("llxg://page/TaskBigImgActivity?url="+Uri.encode(dataBean.getUserAvatar())+"&title="+"证件照").open(AuthDetailsActivity.this);
                break;

            case R.id.auth_see_bottom_img:
                Router.create("llxg://page/TaskBigImgActivity?url="+Uri.encode(dataBean.getCompanyLicenseImage())+"&title="+"营业执照").open(AuthDetailsActivity.this);
                break;
                case R.id.base_title_back:
                    finish();
                    break;
            default:
                break;
        }
    }
}
