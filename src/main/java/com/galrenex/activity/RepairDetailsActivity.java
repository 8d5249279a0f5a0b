package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.RepairEvaluateBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.TimeDateUtils;
import com.galrenex.widget.StateButton;
import com.galrenex.widget.ZzImageBox;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.ParseException;

/**
 * A finished repair, read only: the same fields as the rating screen, without the rating.
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("RepairDetailsActivity")
public class RepairDetailsActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.repair_evaluate_name_tv)
    TextView repairEvaluateNameTv;
    @BindView(R.id.repair_evaluate_person_tv)
    TextView repairEvaluatePersonTv;
    @BindView(R.id.repair_evaluate_phone_tv)
    TextView repairEvaluatePhoneTv;
    @BindView(R.id.repair_evaluate_content_tv)
    TextView repairEvaluateContentTv;
    @BindView(R.id.repair_evaluate_time_tv)
    TextView repairEvaluateTimeTv;
    @BindView(R.id.zz_image_boxx)
    ZzImageBox zzImageBox;
    @BindView(R.id.seat_view)
    LinearLayout seatView;
    @BindView(R.id.evaluate_rg)
    RadioGroup evaluateRg;
    @BindView(R.id.repair_send_btn)
    StateButton repairSendBtn;

    @Arg
    String id;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void setUpView() {
        evaluateRg.setVisibility(View.GONE);
        repairSendBtn.setVisibility(View.GONE);
        zzImageBox.setmDeletable(false);
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String filePath, ImageView iv) {
                Router.create("llxg://page/TaskBigImgActivity?url=" + filePath + "&title=报修").open(RepairDetailsActivity.this);
            }

            @Override
            public void onDeleteClick(int position, String filePath) {
            }

            @Override
            public void onAddClick() {
            }
        });
        zzImageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView iv, String url) {
                Picasso.with(RepairDetailsActivity.this).load(url).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(iv);
            }
        });
    }

    @Override
    protected void setUpData() {
        Kalle.get("https://api.p.service.example//management/repairs/" + id)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            RepairEvaluateBean bean = GsonUtil.GsonToBean(response.succeed(), RepairEvaluateBean.class);
                            for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
                                if (bean.getCompanyId() == LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId()) {
                                    repairEvaluateNameTv.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getName());
                                }
                            }
                            repairEvaluatePersonTv.setText(bean.getName());
                            repairEvaluatePhoneTv.setText(bean.getPhone());
                            repairEvaluateContentTv.setText(bean.getRemark());
                            try {
                                repairEvaluateTimeTv.setText(TimeDateUtils.dealDateFormat(bean.getPublishTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; i < bean.getPicture().size(); i++) {
                                zzImageBox.addImage(bean.getPicture().get(i));
                            }
                            if (bean.getPicture().size() == 0) {
                                seatView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("报修详情");
        Parceler.toEntity(this, getIntent());
    }

    @OnClick(R.id.base_title_back)
    public void click(View view) {
        finish();
    }
}
