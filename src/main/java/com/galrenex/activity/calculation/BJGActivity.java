/*
 * Works out a bar's weight from its across-flats distance and length, or its length from that
 * distance and a weight, on one screen with two input modes. A RadioGroup picks the mode, and
 * onCheckedChanged shows the matching pair of fields. click handles back, clear, the notice dialog
 * and the compute button. The compute button checks the visible pair, multiplies by a fixed
 * coefficient through ArithUtil and writes a four-decimal result with its unit. init selects the
 * first mode before it registers the listener.
 */
package com.galrenex.activity.calculation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.utils.ArithUtil;
import com.galrenex.utils.EditTextUtils;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;

import java.text.DecimalFormat;

/**
 * 描述: 八角钢的计算
 */
public class BJGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.gb_rg)
    RadioGroup gbRg;
    @BindView(R.id.gb_group_one_linear)
    LinearLayout gbGroupOneLinear;
    @BindView(R.id.gb_group_two_linear)
    LinearLayout gbGroupTwoLinear;
    @BindView(R.id.gb_go_btn)
    StateButton gbGoBtn;
    @BindView(R.id.gb_result_tv)
    TextView gbResultTv;
    @BindView(R.id.gb_statement_tv)
    TextView gbStatementTv;
    @BindView(R.id.gb_clear_tv)
    TextView gbClearTv;

    /**
     * Inputs for the first mode (across-flats distance, length) and the second mode (across-flats
     * distance, weight), matching the toasts shown in click.
     */
    @BindView(R.id.gb_one_1_edit)
    EditText gbOne1Edit;
    @BindView(R.id.gb_one_2_edit)
    EditText gbOne2Edit;
    @BindView(R.id.gb_two_1_edit)
    EditText gbTwo1Edit;
    @BindView(R.id.gb_two_2_edit)
    EditText gbTwo2Edit;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_calculator_bjg;
    }

    @Override
    protected void setUpView() {
        // All four inputs get the same EditTextUtils treatment, including the fields of the hidden
        // mode, so switching modes needs no further setup.
        EditTextUtils.afterDotTwo(gbOne1Edit);
        EditTextUtils.afterDotTwo(gbOne2Edit);
        EditTextUtils.afterDotTwo(gbTwo1Edit);
        EditTextUtils.afterDotTwo(gbTwo2Edit);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("八角钢计算");
        // The first button is checked before the listener is attached, so onCheckedChanged does
        // not run here and the first screen's visibility and result text come from the layout.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_statement_tv, R.id.gb_clear_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.gb_clear_tv:
                clear();
                break;
            case R.id.gb_go_btn:
                // The checked radio button decides which pair of fields is read; the other pair is
                // ignored even if it holds text.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // Empty text and the exact text "0" are rejected with a toast. The fields are
                    // checked in order, so only the first missing value is reported.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(BJGActivity.this, "请输入对边距离");
                    } else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(BJGActivity.this, "请输入长度");
                    } else {
                        double s = Double.valueOf(gbOne1Edit.getText().toString().trim());
                        double L = Double.valueOf(gbOne2Edit.getText().toString().trim());
                        // This pattern always prints four decimals and at least one integer digit,
                        // so 0.5 appears as 0.5000.
                        DecimalFormat df = new DecimalFormat("#0.0000");
                        // Weight is the coefficient times s times s times L, done in ArithUtil
                        // steps; for s = 10 and L = 1000 this gives 6.798e-6 × 100 × 1000 =
                        // 0.6798, shown as "0.6798 吨".
                        String num = df.format(ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(6.798e-6, s), s), L));
                        gbResultTv.setText(num + " 吨");
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(BJGActivity.this, "请输入对边距离");
                    } else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(BJGActivity.this, "请输入重量");
                    } else {
                        double s = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                        double W = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                        double z = 0;
                        try {
                            // Length is W divided by the coefficient times s squared, at scale 4;
                            // for W = 0.6798 and s = 10 the divisor is 0.0006798 and the result is
                            // 1000, shown as "1000.0000 m". If div throws, z keeps 0 and "0.0000
                            // m" is shown.
                            z = ArithUtil.div(W, ArithUtil.mul(ArithUtil.mul(6.798e-6, s), s), 4);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        DecimalFormat df = new DecimalFormat("#0.0000");
                        String num = df.format(z);
                        gbResultTv.setText(num + " m");
                    }
                }
                break;
            case R.id.gb_statement_tv:
                // The formula shown follows the currently checked mode, so it matches what the
                // compute button would do.
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。" +
                        "\n2.参考公式：\n" + (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one ? "W=0.000006798*s*s*L" : "L=W/0.000006798*s*s"));
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.gb_rb_one) {
            gbGroupOneLinear.setVisibility(View.VISIBLE);
            gbGroupTwoLinear.setVisibility(View.GONE);
            // Resetting the result on a mode change keeps a figure from one mode from sitting
            // beside the other mode's inputs and unit.
            gbResultTv.setText("0");
        } else if (checkedId == R.id.gb_rb_two) {
            gbGroupTwoLinear.setVisibility(View.VISIBLE);
            gbGroupOneLinear.setVisibility(View.GONE);
            gbResultTv.setText("0");
        }
    }

    /**
     * 显示使用须知弹窗
     *
     * @param data 弹窗内容
     */
    private void showDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BJGActivity.this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);
        builder.show();
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Both modes' inputs are cleared, not just the visible pair, and the result returns to the
        // same "0" used on a mode change.
        gbOne1Edit.setText("");
        gbOne2Edit.setText("");
        gbTwo1Edit.setText("");
        gbTwo2Edit.setText("");
        gbResultTv.setText("0");
    }
}
