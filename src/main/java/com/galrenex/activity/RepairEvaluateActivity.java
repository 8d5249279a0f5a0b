/*
 * Shows one repair request, whose id arrives as an intent extra, and lets the user rate it as one
 * of three levels and send that rating. In init the id is filled from the intent, a radio listener
 * is installed that maps each choice to state 1, 2 or 3, and getData then fetches the repair and
 * fills the text views, the image box and any rating already stored. The send button calls
 * putData, which refuses to send while state is still -1. Otherwise it PUTs the rating, posts a
 * refresh event for the list screen over RxBus and closes this screen.
 */
package com.galrenex.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.RepairEvaluateBean;
import com.galrenex.bean.UserDetails;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.TimeDateUtils;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.galrenex.widget.ZzImageBox;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.text.ParseException;

/**
 * Opened through the router by the rule name below, with LoginInterceptor attached to that route.
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("RepairEvaluateActivity")
public class RepairEvaluateActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.repair_evaluate_name_tv)
    TextView repairEvaluateNameTv;
    @BindView(R.id.repair_evaluate_person_tv)
    TextView repairEvaluatePersonTv;
    @BindView(R.id.property_electric_linear)
    LinearLayout propertyElectricLinear;
    @BindView(R.id.repair_evaluate_phone_tv)
    TextView repairEvaluatePhoneTv;
    @BindView(R.id.repair_evaluate_content_tv)
    TextView repairEvaluateContentTv;
    @BindView(R.id.repair_evaluate_time_tv)
    TextView repairEvaluateTimeTv;
    @BindView(R.id.zz_image_boxx)
    ZzImageBox zzImageBox;
    @BindView(R.id.repair_send_btn)
    StateButton repairSendBtn;
    @BindView(R.id.evaluate_one_rb)
    RadioButton evaluateOneRb;
    @BindView(R.id.evaluate_two_rb)
    RadioButton evaluateTwoRb;
    @BindView(R.id.evaluate_three_rb)
    RadioButton evaluateThreeRb;
    @BindView(R.id.evaluate_rg)
    RadioGroup evaluateRg;
    /**
     * -1 means no level chosen yet, and putData blocks sending in that case; the radio listener
     * replaces it with 1, 2 or 3.
     */
    private int state = -1;
    /**
     * Filled from the intent's "id" extra by Parceler.toEntity in init, and appended to the repair
     * URL in both the GET and the PUT.
     */
    @Arg
    String id;
    @BindView(R.id.seat_view)
    LinearLayout seatView;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void setUpView() {


    }

    @Override
    protected void setUpData() {
        // A tap opens the large-image page; a delete only removes the picture from this box, with
        // nothing sent to the server; the add callback does nothing.
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {

            @Override
            public void onImageClick(int position, String filePath, ImageView iv) {

                // Uri.encode keeps characters such as '&' or '?' in the picture URL from splitting
                // the route's query string.
                Router.create("llxg://page/TaskBigImgActivity?url=" + Uri.encode(filePath) + "&title=报修")
                        .open(RepairEvaluateActivity.this);


            }

            @Override
            public void onDeleteClick(int position, String filePath) {
                zzImageBox.removeImage(position);
            }

            @Override
            public void onAddClick() {


            }
        });

        zzImageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView iv, String url) {
                // fit plus centerCrop scales each picture to fill its ImageView; the same image is
                // shown while loading and on error.
                Picasso.with(RepairEvaluateActivity.this).load(url)
                        .error(R.mipmap.bj_jiazai)
                        .placeholder(R.mipmap.bj_jiazai)
                        .centerCrop()
                        .fit()
                        .into(iv);
            }
        });
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("物业报修");
        // Must run before getData, because the request URL is built from id.
        Parceler.toEntity(this, getIntent());
        evaluateRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any selection switches the send button to its active colours, and nothing here
                // switches them back.
                repairSendBtn.setNormalBackgroundColor(Color.parseColor("#1855ce"));
                repairSendBtn.setPressedBackgroundColor(Color.parseColor("#0d40a6"));
                if (i == R.id.evaluate_one_rb) {
                    state = 1;
                } else if (i == R.id.evaluate_two_rb) {
                    state = 2;
                } else if (i == R.id.evaluate_three_rb) {
                    state = 3;

                }

            }
        });


        getData();
    }


    @OnClick({R.id.base_title_back, R.id.repair_send_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.repair_send_btn:
                putData();
                break;
            default:
                break;
        }
    }

    /**
     * GETs the single repair with the stored access token as a Bearer header; a response counts as
     * success only if Kalle reports success and the status code is below 400.
     */
    private void getData() {
        SimpleUrlRequest.Api api = Kalle.get("https://api.p.service.example//management/repairs/" + id)
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    int i;
                    RepairEvaluateBean repairEvaluateBean = GsonUtil.GsonToBean(response.succeed(), RepairEvaluateBean.class);
                    // Every company map whose companyId equals the repair's sets the name, so the
                    // last match wins; with no match the view keeps its layout text.
                    for (i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
                        if (repairEvaluateBean.getCompanyId() == LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId()) {
                            repairEvaluateNameTv.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getName());
                        }
                    }
                    repairEvaluatePersonTv.setText(repairEvaluateBean.getName());
                    repairEvaluatePhoneTv.setText(repairEvaluateBean.getPhone());
                    repairEvaluateContentTv.setText(repairEvaluateBean.getRemark());
                    try {
                        // On a ParseException the trace is printed and the time view keeps its
                        // previous text.
                        repairEvaluateTimeTv.setText(TimeDateUtils.dealDateFormat(repairEvaluateBean.getPublishTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Each picture URL is added to the box and drawn through the online loader set
                    // in setUpData.
                    for (i = 0; i < repairEvaluateBean.getPicture().size(); i++) {
                        zzImageBox.addImage(repairEvaluateBean.getPicture().get(i));
                    }
                    // With no pictures, seatView is hidden entirely.
                    if (repairEvaluateBean.getPicture().size() == 0) {
                        seatView.setVisibility(View.GONE);
                    }
                    // A rated repair shows its rating: 1 满意, 2 一般, 3 不满意.
                    if (repairEvaluateBean.getEvaluate() > 0) {
                        // The stored level picks its button by index, e.g. evaluate 2 gives index
                        // 1, which is evaluate_two_rb. check() fires the radio listener, so state
                        // becomes 2 and the send button turns active without a tap.
                        evaluateRg.check(new int[]{R.id.evaluate_one_rb, R.id.evaluate_two_rb, R.id.evaluate_three_rb}[repairEvaluateBean.getEvaluate() - 1]);
                    }

                } else {
                    CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    loadFailed();
                }
            }

            @Override
            public void onException(Exception e) {
                // Network or parsing exceptions show the same load-failed toast as an error
                // response.
                loadFailed();
            }
        });


    }

    private void loadFailed() {
        ToastUtil.showShort(RepairEvaluateActivity.this, "加载失败");
    }

    /**
     * Sends the chosen level; the only local check is that a level was picked.
     */
    private void putData() {
        if (state == -1) {
            ToastUtil.showShort(RepairEvaluateActivity.this, "请选择评价级别");
        } else {

            // PUTs evaluate set to state (1–3) and status set to true to the same repair URL used
            // by getData.
            SimpleBodyRequest.Api api = Kalle.put("https://api.p.service.example//management/repairs/" + id)
                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                    .param("evaluate", state)
                    .param("status", true);

            api.perform(new SimpleCallback<String>() {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    if (response.isSucceed() && response.code() < 400) {
                        // The event key must match the one RepairListActivity subscribes to; the
                        // empty payload is not used by the subscriber.
                        RxBus.getDefault().post("", "RepairListActivity_Refresh_data");
                        ToastUtil.showShort(RepairEvaluateActivity.this, "评价完成");

                        // Closing only after success leaves the screen open on failure, so the
                        // user can try again.
                        finish();
                    } else {
                        CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                        ToastUtil.showShort(RepairEvaluateActivity.this, "评价失败");
                    }
                }
            });

        }

    }

}
