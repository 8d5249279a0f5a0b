/*
 * Steel-plate calculator screen with two modes chosen by a radio group: weight in tonnes from
 * thickness, width and length, or length in metres from thickness, width and weight. The view
 * binder fills the six input fields, setUpView passes each to EditTextUtils.afterDotTwo, and init
 * selects mode one before attaching the change listener, so that first selection does not call
 * onCheckedChanged. One click handler branches on the checked radio id for validation, computation
 * and the formula shown in the notice dialog. A mode switch and clear both reset the result to
 * "0".
 */
package com.galrenex.activity.calculation;

import android.os.Bundle;
import android.support.annotation.IdRes;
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
 * Inputs form two groups of three: the gbOne fields feed the weight mode and the gbTwo fields feed
 * the length mode.
 */
public class GBActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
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
    @BindView(R.id.gb_one_1_edit)
    EditText gbOne1Edit;
    @BindView(R.id.gb_one_2_edit)
    EditText gbOne2Edit;
    @BindView(R.id.gb_one_3_edit)
    EditText gbOne3Edit;
    @BindView(R.id.gb_two_1_edit)
    EditText gbTwo1Edit;
    @BindView(R.id.gb_two_2_edit)
    EditText gbTwo2Edit;
    @BindView(R.id.gb_two_3_edit)
    EditText gbTwo3Edit;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_gb;
    }

    @Override
    protected void setUpView() {
        EditTextUtils.afterDotTwo(gbOne1Edit);
        EditTextUtils.afterDotTwo(gbOne2Edit);
        EditTextUtils.afterDotTwo(gbOne3Edit);
        EditTextUtils.afterDotTwo(gbTwo1Edit);
        EditTextUtils.afterDotTwo(gbTwo2Edit);
        EditTextUtils.afterDotTwo(gbTwo3Edit);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("钢板计算");
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_statement_tv, R.id.gb_clear_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.gb_go_btn:
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // Weight mode: thickness, width and length are checked in that order, and each
                    // must be non-empty and not exactly "0" after trimming; the first failing
                    // field gets the toast and nothing is computed.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入厚度");
                    } else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入宽度");
                    } else if (gbOne3Edit.getText().toString().trim().equals("") || gbOne3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长度");
                    } else {
                        double dis1 = Double.valueOf(gbOne1Edit.getText().toString().trim());
                        double dis2 = Double.valueOf(gbOne2Edit.getText().toString().trim());
                        double len = Double.valueOf(gbOne3Edit.getText().toString().trim());
                        // The weight is 0.00000785 × thickness × width × length, built by nested
                        // ArithUtil.mul calls; for example 10, 1000 and 2 give
                        // 0.00000785*10*1000*2 = 0.157, shown as "0.1570 吨".
                        double result = ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(0.00000785, dis1), dis2), len);
                        DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
                        String n = decimalFormat.format(result);
                        gbResultTv.setText(n + " 吨");
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    //L（M）=重量（T）/(0.00000785*厚度*宽度)
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入厚度");
                    } else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入宽度");
                    } else if (gbTwo3Edit.getText().toString().trim().equals("") || gbTwo3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入重量");
                    } else {
                        double dis1 = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                        double dis2 = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                        double weight = Double.valueOf(gbTwo3Edit.getText().toString().trim());
                        // result0 is the divisor 0.00000785 × thickness × width; for example
                        // thickness 10 and width 1000 give 0.0785.
                        double result0 = ArithUtil.mul(ArithUtil.mul(0.00000785, dis1), dis2);
                        // result1 starts at 0, so if ArithUtil.div throws IllegalAccessException
                        // the catch only logs it and "0.0000 m" is shown; with weight 0.157 and
                        // result0 0.0785 the quotient is 2, shown as "2.0000 m".
                        double result1 = 0;
                        try {
                            result1 = ArithUtil.div(weight, result0, 4);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
                        String n = decimalFormat.format(result1);
                        gbResultTv.setText(n + " m");
                    }
                }
                break;
            case R.id.gb_statement_tv:
                String formula;
                // The notice appends the formula of the checked mode to a fixed text; any id other
                // than gb_rb_one gets the length formula.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    formula = "W=0.00000785*d*w*L";
                } else {
                    formula = "L=W/0.00000785*d*w";
                }
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n2.参考公式：\n" + formula);
                break;
            case R.id.gb_clear_tv:
                clear();
                break;
        }
    }

    /**
     * The dialog has only a title and a message and no buttons, so it is closed with back or a
     * touch outside it.
     */
    private void showDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);
        builder.show();
    }

    /**
     * RadioGroup 切换监听
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // Only the checked mode's group stays visible and the result is reset to "0", so a value
        // from the other mode is not left on screen; ids other than the two buttons change
        // nothing.
        if (checkedId == R.id.gb_rb_one) {
            gbGroupOneLinear.setVisibility(View.VISIBLE);
            gbGroupTwoLinear.setVisibility(View.GONE);
            gbResultTv.setText("0");
        } else if (checkedId == R.id.gb_rb_two) {
            gbGroupTwoLinear.setVisibility(View.VISIBLE);
            gbGroupOneLinear.setVisibility(View.GONE);
            gbResultTv.setText("0");
        }
    }

    /**
     * Empties all six inputs of both modes, not only the visible group, and resets the result to
     * "0"; the radio selection is left as it is.
     */
    public void clear() {
        gbOne1Edit.setText("");
        gbOne2Edit.setText("");
        gbOne3Edit.setText("");
        gbTwo1Edit.setText("");
        gbTwo2Edit.setText("");
        gbTwo3Edit.setText("");
        gbResultTv.setText("0");
    }
}
