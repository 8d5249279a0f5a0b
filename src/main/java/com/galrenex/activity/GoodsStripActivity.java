/*
 * Screen for issuing an exit slip for a vehicle carrying goods out of the park, built from Android
 * views bound with ButterKnife and requests sent through Kalle. init() builds two bottom sheets (a
 * plate keyboard and a category picker), fetches the categories, and prepares a confirmation
 * dialog. The user enters a plate number, chooses categories, enters a weight and a phone number,
 * requests an SMS code (which starts a 60-second countdown on the button), and taps send. Sending
 * checks the form in order. A plate other than the unplated marker is first checked against recent
 * in/out records. postData() is called directly, after that check, or from the dialog.
 */
package com.galrenex.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.TicketCategoriesBean;
import com.galrenex.bean.VehicleNumberBean;
import com.galrenex.state.LoginState;
import com.galrenex.utils.EditTextUtils;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.KeyboardUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @module 开出条
 **/
public class GoodsStripActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_line_view)
    View baseLineView;
    @BindView(R.id.goods_strip_title_tv)
    TextView goodsStripTitleTv;
    @BindView(R.id.goods_strip_cartnumber_linear)
    LinearLayout goodsStripCartnumberLinear;
    @BindView(R.id.goods_strip_type_linear)
    LinearLayout goodsStripTypeLinear;
    @BindView(R.id.goods_strip_address_linear)
    LinearLayout goodsStripAddressLinear;
    @BindView(R.id.goods_strip_carnumber_tv)
    EditText goodsStripCarnumberTv;
    @BindView(R.id.goods_strip_type_tv)
    TextView goodsStripTypeTv;
    @BindView(R.id.goods_strip_weight_edit)
    MaterialEditText goodsStripWeightEdit;
    @BindView(R.id.goods_strip_phone_edit)
    MaterialEditText goodsStripPhoneEdit;
    @BindView(R.id.masked_edit_text)
    MaterialEditText goodsStripCodeEdit;
    @BindView(R.id.goods_strip_code_btn)
    StateButton goodsStripCodeBtn;
    @BindView(R.id.send_btn)
    StateButton sendBtn;
    /**
     * Slash-joined names of the selected categories, rebuilt each time the category sheet is
     * confirmed.
     */
    private String tabText = "";
    /**
     * Phone number captured when the code was requested; postData() sends this value, not the
     * current text of the phone field.
     */
    private String phone = "";
    private BottomSheetDialog cartNumberBS;
    private BottomSheetDialog typeBS;
    private View cartNumberView;
    private View typeView;
    /**
     * Created lazily on the first touch of the plate field and reused on later touches.
     */
    private KeyboardUtil keyboardUtil;
    private LabelsView labelsView;
    /**
     * Built in validation() at the end of init(), so it exists before any server reply can call
     * show() on it.
     */
    private AlertDialog.Builder builder;
    /**
     * Countdown subscription for the code button; disposed when the code request fails and in
     * onDestroy().
     */
    private Disposable mdDisposable;
    /**
     * IDs of the selected categories, filled on send and read again by isSend() and the dialog's
     * confirm button.
     */
    private List<String> dataTypeList;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_goods_strip;
    }

    @Override
    protected void setUpView() {
        // Applies the project's decimal-input rule to the weight field.
        EditTextUtils.afterDot(goodsStripWeightEdit);
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("开出门条");
        baseLineView.setBackgroundColor(Color.parseColor("#152478"));
        // Finds the user's company whose ID equals the company in the current token and shows its
        // name as the title. If several entries match, the last one wins. If none match, the title
        // keeps its layout text.
        for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
            if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                goodsStripTitleTv.setText(LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompany().getName());
            }
        }
        // Vertical gradient from blue at y=60 to white at y=0, clamped outside that band, painted
        // onto the title text.
        Shader shader = new LinearGradient(0, 60, 0, 0, Color.parseColor("#4d7dff"), Color.WHITE, Shader.TileMode.CLAMP);
        goodsStripTitleTv.getPaint().setShader(shader);
        cartNumberBS = new BottomSheetDialog(this);
        typeBS = new BottomSheetDialog(this);
        cartNumberView = View.inflate(this, R.layout.bottomsheet_cartnumber, null);
        typeView = View.inflate(this, R.layout.bottomsheet_type, null);
        cartNumberBS.setContentView(cartNumberView);
        typeBS.setContentView(typeView);
        // The category sheet must be populated before it can be opened, and the confirm dialog
        // must exist before isSend() can answer, so these run at the end of init().
        initTag(typeView);
        initCar();
        validation();
    }

    /**
     * Fetches the ticket categories with the stored access token and shows them as selectable
     * labels, each labelled by its name. An error status of 400 or above shows the server's
     * message parsed from the body. Any other failure shows a generic network toast. The sheet's
     * cancel and OK buttons are routed to onClick().
     */
    private void initTag(View typeView) {
        labelsView = typeView.findViewById(R.id.labels);
        Kalle.get("https://api.park.example//permit/ticket-categories")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            TicketCategoriesBean tcb = GsonUtil.GsonToBean(response.succeed(), TicketCategoriesBean.class);
                            labelsView.setLabels(tcb.getData(), new LabelsView.LabelTextProvider<TicketCategoriesBean.DataBean>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, TicketCategoriesBean.DataBean data) {
                                    return data.getName();
                                }
                            });
                        } else {
                            if (response.code() >= 400) {
                                CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                ToastUtil.showShort(GoodsStripActivity.this, bean.getMessage());
                            } else {
                                ToastUtil.showShort(GoodsStripActivity.this, "网络异常，请重试");
                            }
                        }
                    }
                });
        TextView bottomsheet_type_cancel_tv = typeView.findViewById(R.id.bottomsheet_type_cancel_tv);
        TextView bottomsheet_type_ok_tv = typeView.findViewById(R.id.bottomsheet_type_ok_tv);
        bottomsheet_type_cancel_tv.setOnClickListener(this);
        bottomsheet_type_ok_tv.setOnClickListener(this);
    }

    /**
     * Touching the plate field clears it and opens the plate keyboard bottom sheet. On the first
     * touch the keyboard helper is created and the system soft keyboard is hidden. Returning false
     * lets the field's normal touch handling continue.
     */
    private void initCar() {
        goodsStripCarnumberTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                goodsStripCarnumberTv.getText().clear();
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(GoodsStripActivity.this, cartNumberView, goodsStripCarnumberTv, cartNumberBS);
                    keyboardUtil.hideSoftInputMethod();
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }
                cartNumberBS.show();
                return false;
            }
        });
    }

    /**
     * Single handler for the ButterKnife-bound views, dispatched on view ID.
     */
    @OnClick({R.id.base_title_back, R.id.goods_strip_cartnumber_linear, R.id.goods_strip_type_linear, R.id.goods_strip_code_btn, R.id.send_btn, R.id.goods_strip_address_linear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.goods_strip_cartnumber_linear:
                // Puts prompt text into the plate field. That text is not a valid plate, so send
                // stays blocked until the user types a real plate.
                goodsStripCarnumberTv.setText("请键入车牌号");
                break;
            case R.id.goods_strip_type_linear:
                typeBS.show();
                break;
            case R.id.goods_strip_code_btn:
                // The button is disabled before the countdown starts, so a second request cannot
                // be fired while one is pending.
                phone = goodsStripPhoneEdit.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtil.showShort(this, "请输入手机号");
                } else {
                    getCode(phone);
                    goodsStripCodeBtn.setClickable(false);
                    // Emits 0 to 60, one per second, starting immediately, and updates the label
                    // on the main thread. For example, 0 shows 60, 59 shows 1 and 60 shows 0. On
                    // completion, about 60 seconds later, the button is enabled and relabelled.
                    mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    goodsStripCodeBtn.setText("重新获取(" + (60 - aLong) + ")");
                                }
                            })
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    goodsStripCodeBtn.setClickable(true);
                                    goodsStripCodeBtn.setText("获取验证码");
                                }
                            })
                            .subscribe();
                }
                break;
            case R.id.send_btn:
                // Form checks run in this order and stop at the first failure with a toast: plate
                // empty or rejected by match(), category label still at its placeholder, weight
                // empty, weight exactly 0, phone field empty, code empty.
                if (goodsStripCarnumberTv.getText().toString().trim().equals("") || !match("", goodsStripCarnumberTv.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填选正确的车牌号");
                } else if (goodsStripTypeTv.getText().toString().equals("请选择钢材品名")) {
                    ToastUtil.showShort(this, "请选择钢材品名");
                } else if (goodsStripWeightEdit.getText().toString().equals("")) {
                    ToastUtil.showShort(this, "请输入重量");
                } else if (goodsStripWeightEdit.getText().toString().equals("0")) {
                    ToastUtil.showShort(this, "重量必须大于零");
                } else if (goodsStripPhoneEdit.getText().toString().equals("")) {
                    ToastUtil.showShort(this, "请输入手机号");
                } else if (goodsStripCodeEdit.getText().toString().equals("")) {
                    ToastUtil.showShort(this, "请输入验证码");
                } else {
                    // Collects the IDs of the currently selected labels, which GsonUtil.GsonString
                    // serializes into the types parameter.
                    dataTypeList = new ArrayList<>();
                    for (int i = 0; i < labelsView.getSelectLabelDatas().size(); i++) {
                        TicketCategoriesBean.DataBean dataBean = (TicketCategoriesBean.DataBean) labelsView.getSelectLabelDatas().get(i);
                        dataTypeList.add(String.valueOf(dataBean.getId()));
                    }
                    // The unplated-vehicle marker skips the in-park lookup and is posted directly.
                    // Any other plate goes through isSend() first.
                    if (goodsStripCarnumberTv.getText().toString().trim().equals("无牌车辆")) {
                        postData(goodsStripCarnumberTv.getText().toString().trim(), phone,
                                GsonUtil.GsonString(dataTypeList), goodsStripWeightEdit.getText().toString(),
                                goodsStripCodeEdit.getText().toString());
                    } else {
                        isSend();
                    }

                }
                break;
        }
    }

    /**
     * Handles the category sheet's buttons. Both close the sheet, and OK also rebuilds tabText
     * from the selected labels.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottomsheet_type_cancel_tv:
                typeBS.dismiss();
                break;
            case R.id.bottomsheet_type_ok_tv:
                typeBS.dismiss();
                tabText = "";
                for (int i = 0; i < labelsView.getSelectLabelDatas().size(); i++) {
                    TicketCategoriesBean.DataBean dataBean = (TicketCategoriesBean.DataBean) labelsView.getSelectLabelDatas().get(i);
                    // Builds names with a trailing slash. For example, two selected names A and B
                    // give A/B/.
                    tabText += dataBean.getName() + "/";
                }
                // If nothing is selected, the label keeps its previous text, which may be the
                // placeholder that the send checks reject.
                if (!tabText.equals(""))
                    goodsStripTypeTv.setText(tabText);
                break;
        }
    }

    /**
     * Requests an SMS code for the phone number and accepts only status 201 as success, which
     * enables the code field. On any other result it disables the field, stops the countdown, and
     * restores the button so the user can retry at once.
     */
    private void getCode(String phone) {
        Kalle.post("https://api.park.example/account/validate-codes")
                .param("phone", phone)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() == 201) {
                            ToastUtil.showShort(GoodsStripActivity.this, "发送成功，请查收");
                            goodsStripCodeEdit.setEnabled(true);
                        } else {
                            ToastUtil.showShort(GoodsStripActivity.this, "发送失败，请重新发送");
                            goodsStripCodeEdit.setEnabled(false);
                            mdDisposable.dispose();
                            goodsStripCodeBtn.setClickable(true);
                            goodsStripCodeBtn.setText("获取验证码");

                        }
                    }
                });
    }

    /**
     * Posts the slip with the access token and the five form values. On any status below 400 it
     * shows the 12-hour validity notice and closes the screen. A status of 400 or above shows the
     * server message. Other failures produce no message.
     */
    private void postData(String vehicleNumber, String phone, String types, String weight, String validateCodeValid) {
        Kalle.post("https://api.park.example//permit/tickets")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("vehicleNumber", vehicleNumber)
                .param("phone", phone)
                .param("types", types)
                .param("weight", weight)
                .param("validateCodeValid", validateCodeValid)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            ToastUtil.showLong(GoodsStripActivity.this, "开条成功，有效期12个小时，请在有效期内驶出园区");
                            finish();
                        } else {
                            if (response.code() >= 400) {
                                CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                ToastUtil.showShort(GoodsStripActivity.this, codeErrorBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Looks up in/out records for the entered plate, newest first. If there are no records, or the
     * newest has type 2, the confirmation dialog is shown. Otherwise the slip is posted at once.
     * Errors are reported the same way as in initTag().
     */
    private void isSend() {
        Kalle.get("https://api.park.example//permit/in-outs")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("order", "desc")
                .param("vehicle.number", goodsStripCarnumberTv.getText().toString().trim())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            VehicleNumberBean vnb = GsonUtil.GsonToBean(response.succeed(), VehicleNumberBean.class);
                            if (vnb.getData().size() == 0) {
                                builder.show();
                            } else {
                                if (vnb.getData().size() > 0) {
                                    if (vnb.getData().get(0).getType() == 2) {
                                        builder.show();
                                    } else {
                                        postData(goodsStripCarnumberTv.getText().toString().trim(), phone,
                                                GsonUtil.GsonString(dataTypeList), goodsStripWeightEdit.getText().toString(),
                                                goodsStripCodeEdit.getText().toString());
                                    }
                                }
                            }
                        } else {
                            if (response.code() >= 400) {
                                CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                ToastUtil.showShort(GoodsStripActivity.this, bean.getMessage());
                            } else {
                                ToastUtil.showShort(GoodsStripActivity.this, "网络异常，请重试");
                            }
                        }
                    }
                });
    }

    /**
     * Non-cancelable dialog. Confirm shows a toast and posts the slip using the same values as a
     * direct send. Cancel only closes the dialog.
     */
    private void validation() {
        builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("此车辆不在园区内，是否确认为此车牌？");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ToastUtil.showShort(GoodsStripActivity.this, "请车辆前往门岗处核实\u9780");
                postData(goodsStripCarnumberTv.getText().toString().trim(), phone,
                        GsonUtil.GsonString(dataTypeList), goodsStripWeightEdit.getText().toString(),
                        goodsStripCodeEdit.getText().toString());

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot update the button after the activity is gone.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Checks the plate against a fixed pattern built in this method. The pattern is a first
     * character from the listed set or A to Z, then a letter, then four letters or digits where no
     * position starts a run of four letters, then a final letter, digit or one of the listed
     * suffix characters. The exact unplated marker also matches. For example, 京A12345 matches.
     * 京AABCD1 fails because the four characters after the second letter are all letters.
     */
    private boolean match(String regex, String vehicleNumber) {
        String re = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}(?:(?![A-Z]{4})[A-Z0-9]){4}[A-Z0-9挂学警港澳]{1}$|^无牌车辆$";
        Pattern pattern = Pattern.compile(re);
        Matcher matcher = pattern.matcher(vehicleNumber);
        return matcher.matches();
    }

}
