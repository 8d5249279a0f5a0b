/*
 * Computes round-steel weight from diameter and length, or length from diameter and weight, with a
 * radio group choosing the mode. init selects mode one and then registers the activity as the
 * group's listener. From then on, onCheckedChanged shows only the chosen input group and resets
 * the result. click dispatches the back, go, statement and clear views. Go validates the inputs of
 * the chosen mode, runs the formula through ArithUtil and writes a four-decimal result with a
 * unit. The view fields are filled by YGPTActivity_ViewBinding and nulled by its unbind.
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

public class YGPTActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Package-private so the binding class in the same package can assign and clear it; the same
     * holds for the fields below.
     */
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
    @BindView(R.id.gb_two_1_edit)
    EditText gbTwo1Edit;
    @BindView(R.id.gb_two_2_edit)
    EditText gbTwo2Edit;





    /**
     * The ids in the bound fields must exist in this layout, or binding fails.
     */
    @Override
    protected int setLayoutID() {
        return R.layout.activity_calculator_ygpt;
    }

    @Override
    protected void setUpView() {
        EditTextUtils.afterDotTwo(gbOne1Edit);
        EditTextUtils.afterDotTwo(gbOne2Edit);
        EditTextUtils.afterDotTwo(gbTwo1Edit);
        EditTextUtils.afterDotTwo(gbTwo2Edit);
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Runs the base initialisation before touching bound views.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("盘圆计算");
        // The mode is checked before the listener is attached, so onCheckedChanged does not run
        // for this first selection and the group visibility stays as the layout defines it.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);
    }

    /**
     * The dialog has a title and message but no buttons; it is shown at once and closes only by
     * being cancelled.
     */
    private void showDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);

        builder.show();
    }

    /**
     * Every id listed here is wired to this method by the binding class; a view id not matched by
     * a case is ignored.
     */
    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_statement_tv, R.id.gb_clear_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.gb_go_btn:
                // Only mode one and mode two produce a result; if neither button is checked, the
                // go button does nothing.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // Only an empty value or the literal "0" is rejected, so text such as "0.0"
                    // passes and gives a zero result.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(YGPTActivity.this, "请输入圆钢直径");
                    } else {
                        if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                            ToastUtil.showShort(YGPTActivity.this, "请输入长度");
                        } else {
                            double d = Double.valueOf(gbOne1Edit.getText().toString().trim());
                            double L = Double.valueOf(gbOne2Edit.getText().toString().trim());
                            // Weight in tons = 6.165e-6 × d × d × L, matching the formula shown in
                            // the statement dialog; for example d = 10 and L = 1000 gives 0.6165,
                            // shown as "0.6165 吨".
                            double W = ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(6.165 / 1000000, d), d), L);
                            // The pattern "#0.0000" keeps at least one integer digit and exactly
                            // four decimals.
                            DecimalFormat df = new DecimalFormat("#0.0000");
                            String data = df.format(W);
                            gbResultTv.setText(data + " 吨");
                        }
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(YGPTActivity.this, "请输入圆钢直径");
                    } else {
                        if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                            ToastUtil.showShort(YGPTActivity.this, "请输入重量");
                        } else {
                            double d = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                            double W = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                            // L stays 0 if ArithUtil.div throws, so "0.0000 m" is shown in that
                            // case.
                            double L =0;
                            try {
                                // Inverts the mode-one formula with four decimals of scale; for
                                // example W = 0.6165 and d = 10 gives 0.6165 / 0.0006165 = 1000,
                                // shown as "1000.0000 m".
                                L = ArithUtil.div(W, ArithUtil.mul(ArithUtil.mul(6.165 / 1000000,d),d), 4);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            DecimalFormat df = new DecimalFormat("#0.0000");
                            String data = df.format(L);
                            gbResultTv.setText(data + " m");
                        }
                    }
                }
                break;
            case R.id.gb_statement_tv:
                // The formula line follows the currently checked mode, so the dialog describes
                // whichever calculation is visible.
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n2.参考公式：\n" + (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one ? "W=0.000006165*d*d*L" : "L=W/0.000006165d*d"));
                break;
            case R.id.gb_clear_tv:
                clear();
                break;
        }
    }

    /**
     * 切换
     */

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch hides the other group and resets the result to "0", so a value from the
        // previous mode is never shown; the typed inputs are kept.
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
     * 清除
     */
    public void clear() {
        // Clears the inputs of both modes, not only the visible one, and resets the result.
        gbOne1Edit.setText("");
        gbOne2Edit.setText("");
        gbTwo1Edit.setText("");
        gbTwo2Edit.setText("");
        gbResultTv.setText("0");
    }
}
