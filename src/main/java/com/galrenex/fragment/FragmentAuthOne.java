/*
 * Collects the first authentication step: a portrait photo, a name and an 18-digit ID number. A
 * sticky RxBus subscription prefills all three from an earlier submission, and a code 5 event
 * replaces the photo with a newly picked local file. Pressing send checks the inputs in a fixed
 * order and stops at the first failure. It then packs them into an AuthOneDataBean and broadcasts
 * it as a code 2 event. The photo is the picked file path or, when none was picked, the earlier
 * avatar URL.
 */
package com.galrenex.fragment;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.AuthOneDataBean;
import com.galrenex.bean.AuthenticationsListBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.utils.EventBusUtil;
import com.galrenex.utils.GifSizeFilter;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

public class FragmentAuthOne extends BaseFragment {
    @BindView(R.id.auth_one_send)
    StateButton authOneSend;
    @BindView(R.id.auth_one_frame)
    FrameLayout authOneFrame;
    @BindView(R.id.auth_one_img)
    ImageView authOneImg;
    @BindView(R.id.masked_name_edit)
    MaterialEditText maskedNameEdit;
    @BindView(R.id.masked_number_edit)
    MaterialEditText maskedNumberEdit;
    /**
     * Picker request code; it differs from the 21 used by FragmentAuthThree's picker.
     */
    public static final int REQUEST_CODE_CHOOSE = 20;
    /**
     * Picked image paths; null until a code 5 event arrives, and only the first entry is used.
     */
    private List<String> result;//图片
    /**
     * Earlier submission parsed from the sticky refresh string; null when none was posted, which
     * makes a freshly picked photo mandatory.
     */
    private AuthenticationsListBean.DataBean historyData;
    /**
     * Per-position weights for the first 17 ID characters in isValidIdNum; its length must stay
     * IdNumLen - 1.
     */
    private static final int[] IdNumWeight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Check characters indexed by the weighted sum modulo 11, so it needs exactly 11 entries.
     */
    private static final char[] IdNumValidate = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final int IdNumLen = 18;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_auth_one;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {
        // A sticky subscription also receives the latest string posted before this call; the
        // string is JSON for AuthenticationsListBean.DataBean, and the same placeholder image
        // covers both loading and load errors.
        RxBus.getDefault().subscribeSticky(this, "FragmentAuth_Refresh_data", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String o) {
                historyData = GsonUtil.GsonToBean(o, AuthenticationsListBean.DataBean.class);
                Picasso.with(getActivity())
                        .load(historyData.getUserAvatar())
                        .error(R.mipmap.bj_jiazai)
                        .placeholder(R.mipmap.bj_jiazai)
                        .into(authOneImg);
                maskedNameEdit.setText(historyData.getUserName());
                maskedNumberEdit.setText(historyData.getUserIdNum());
            }
        });
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.auth_one_send, R.id.auth_one_frame})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.auth_one_send:
                // Checks run in this order: a photo (earlier or newly picked), then non-empty name
                // and number, then a valid ID number. The name is tested untrimmed while the
                // number is trimmed.
                if (historyData == null && (result == null || result.size() == 0)) {
                    ToastUtil.showShort(getActivity(), "请上传清晰头像");
                } else if (maskedNameEdit.getText().toString().equals("") || maskedNumberEdit.getText().toString().equals("")) {
                    ToastUtil.showShort(getActivity(), "请填写必要信息");
                } else if (!isValidIdNum(maskedNumberEdit.getText().toString().trim())) {
                    ToastUtil.showShort(getActivity(), "请填写合法的身份证号码");
                } else {
                    AuthOneDataBean authOneDataBean = new AuthOneDataBean(maskedNameEdit.getText().toString(), maskedNumberEdit.getText().toString().trim());
                    // A null result can only reach here with historyData set, because the first
                    // check rejects both being absent, so the earlier avatar URL is reused;
                    // otherwise the first picked local path is sent.
                    if (result == null) {
                        authOneDataBean.setUrlImg(historyData.getUserAvatar());
                    } else {
                        authOneDataBean.setPathImg(result.get(0));
                    }
                    // Code 2 carries the packed step data over the event bus.
                    EventBusUtil.sendEvent(new MessageEvent<>(2, authOneDataBean));
                }
                break;
            case R.id.auth_one_frame:
                getImag();
                break;
            default:
                break;
        }
    }

    /**
     * @param card
     * @return 0为成功 1为不合法的身份证号
     */
    private int validator(String card) {
        //正则判定是否为身份证号码
        String IDCODE = "[1-9]{2}[0-9]{4}(19|20)[0-9]{2}((0[1-9]{1})|(1[1-2]{1}))((0[1-9]{1})|([1-2]{1}[0-9]{1}|(3[0-1]{1})))[0-9]{3}[0-9xX]{1}";
        // matches() requires the whole string to fit the pattern, not just a part of it.
        Pattern pattern = Pattern.compile(IDCODE);
        if (pattern.matcher(card).matches()) {
            return 0;
        } else {
            return 1;
        }

    }

    /**
     * 判断18位身份证的合法性
     * 公民身份号码是特征组合码，由十七位数字本体码和一位数字校验码组成
     * 排列顺序从左至右依次为：六位数字地址码，八位数字出生日期码，三位数字顺序码和一位数字校验码
     * 顺序码：对同年、同月、同日出生的人编定的顺序号
     * 校验码：根据前面的十七位数字码计算出来的检验码
     *
     * @param idNum 身份证号码
     * @return 是否合法
     */
    public boolean isValidIdNum(String idNum) {
        boolean result;
        if (idNum == null) {
            return false;
        }
        // Only 18-character input is checked; anything shorter or longer fails at once.
        if (idNum.length() != IdNumLen) {
            return false;
        }
        // Upper-casing lets a lowercase x match the 'X' entry of IdNumValidate.
        idNum = idNum.toUpperCase();
        int sum = 0;
        // Each of the first 17 characters must be a digit; it is multiplied by its weight and
        // summed. Example: seventeen 1s give 100, the sum of all weights.
        for (int i = 0; i < IdNumLen - 1; i++) {
            if (!Character.isDigit(idNum.charAt(i))) {
                return false;
            }
            sum += Integer.parseInt(String.valueOf(idNum.charAt(i))) * IdNumWeight[i];
        }
        // With that example, 100 % 11 = 1 selects '0', so 111111111111111110 passes; any other
        // last character fails. Only the digit shape and the check character are tested.
        int mode = sum % 11;
        result = IdNumValidate[mode] == idNum.charAt(IdNumLen - 1);
        return result;
    }

    private void getImag() {
        // Opens the picker for one image, with camera capture stored through the app's file
        // provider authority and a GifSizeFilter size limit; results are tagged with
        // REQUEST_CODE_CHOOSE.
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

    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        if (event.getCode() == 5) {
            // Code 5 carries the picked paths; the first one is loaded from local storage into the
            // preview.
            result = (List<String>) event.getData();
            Picasso.with(getActivity())
                    .load(new File(result.get(0)))
                    .error(R.mipmap.bj_jiazai)
                    .placeholder(R.mipmap.bj_jiazai)
                    .into(authOneImg);
        }
    }
}
