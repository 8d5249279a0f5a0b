/*
 * Runs an I-beam steel calculator screen that has two modes, chosen by a radio group. Mode one
 * turns seven section inputs, including a length, into a weight shown with a tonne suffix. Mode
 * two turns six section inputs plus a weight into a length shown in metres. The click handler
 * reads the EditText fields of the selected mode and checks them in order. It then evaluates the
 * same section expression through ArithUtil and writes the formatted result to one shared result
 * TextView. Switching modes swaps which input block is visible and resets that result, while the
 * clear action wipes both blocks.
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
 * Implements the radio group listener itself, so mode switches arrive in onCheckedChanged.
 */
public class GZGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    /**
     * Selects the mode; its checked id decides which input block click reads and which formula the
     * statement dialog shows.
     */
    @BindView(R.id.gb_rg)
    RadioGroup gbRg;
    /**
     * Input block for mode one; only one of the two blocks is visible after a mode switch.
     */
    @BindView(R.id.gb_group_one_linear)
    LinearLayout gbGroupOneLinear;
    @BindView(R.id.gb_group_two_linear)
    LinearLayout gbGroupTwoLinear;
    @BindView(R.id.gb_go_btn)
    StateButton gbGoBtn;
    /**
     * Shared by both modes; it holds a formatted result with a unit suffix, or "0" after a reset.
     */
    @BindView(R.id.gb_result_tv)
    TextView gbResultTv;
    @BindView(R.id.gb_statement_tv)
    TextView gbStatementTv;
    @BindView(R.id.gb_clear_tv)
    TextView gbClearTv;
    /**
     * Mode one inputs, in order: web height h, leg width b, web thickness d, mean leg thickness t,
     * inner arc radius R, end arc radius r and length L; click reads them by these positions.
     */
    @BindView(R.id.gb_one_1_edit)
    EditText gbOne1Edit;
    @BindView(R.id.gb_one_2_edit)
    EditText gbOne2Edit;
    @BindView(R.id.gb_one_3_edit)
    EditText gbOne3Edit;
    @BindView(R.id.gb_one_4_edit)
    EditText gbOne4Edit;
    @BindView(R.id.gb_one_5_edit)
    EditText gbOne5Edit;
    @BindView(R.id.gb_one_6_edit)
    EditText gbOne6Edit;
    @BindView(R.id.gb_one_7_edit)
    EditText gbOne7Edit;
    /**
     * Mode two inputs have the same first six meanings as mode one; the seventh holds the weight W
     * instead of a length.
     */
    @BindView(R.id.gb_two_1_edit)
    EditText gbTwo1Edit;
    @BindView(R.id.gb_two_2_edit)
    EditText gbTwo2Edit;
    @BindView(R.id.gb_two_3_edit)
    EditText gbTwo3Edit;
    @BindView(R.id.gb_two_4_edit)
    EditText gbTwo4Edit;
    @BindView(R.id.gb_two_5_edit)
    EditText gbTwo5Edit;
    @BindView(R.id.gb_two_6_edit)
    EditText gbTwo6Edit;
    @BindView(R.id.gb_two_7_edit)
    EditText gbTwo7Edit;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_calculator_gzg;
    }

    @Override
    protected void setUpView() {
        // Applies EditTextUtils.afterDotTwo to all fourteen inputs, including those of the hidden
        // block, so both modes get the same input handling before any switch.
        EditTextUtils.afterDotTwo(gbOne1Edit);
        EditTextUtils.afterDotTwo(gbOne2Edit);
        EditTextUtils.afterDotTwo(gbOne3Edit);
        EditTextUtils.afterDotTwo(gbOne4Edit);
        EditTextUtils.afterDotTwo(gbOne5Edit);
        EditTextUtils.afterDotTwo(gbOne6Edit);
        EditTextUtils.afterDotTwo(gbOne7Edit);
        EditTextUtils.afterDotTwo(gbTwo1Edit);
        EditTextUtils.afterDotTwo(gbTwo2Edit);
        EditTextUtils.afterDotTwo(gbTwo3Edit);
        EditTextUtils.afterDotTwo(gbTwo4Edit);
        EditTextUtils.afterDotTwo(gbTwo5Edit);
        EditTextUtils.afterDotTwo(gbTwo6Edit);
        EditTextUtils.afterDotTwo(gbTwo7Edit);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Lets BaseActivity do its own setup before the views are used here.
        super.init(savedInstanceState);

        baseTitleTv.setText("工字钢计算");

        // Checks mode one before the listener is attached, so this initial selection does not call
        // onCheckedChanged; which block is visible at start therefore comes from the layout.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);


    }

    /**
     * Handles the back, calculate, statement and clear views; the binding class routes all four
     * taps here, and the view id picks the branch.
     */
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
                // Only the fields of the checked mode are read; if neither radio button is
                // checked, the calculate tap does nothing.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // Each field must be non-empty and not exactly "0" after trimming. The checks
                    // run from h down to L, and the first field that fails gets its own toast, so
                    // nothing is computed.
                    if (!gbOne1Edit.getText().toString().trim().equals("") && !gbOne1Edit.getText().toString().trim().equals("0")) {
                        if (!gbOne2Edit.getText().toString().trim().equals("") && !gbOne2Edit.getText().toString().trim().equals("0")) {
                            if (!gbOne3Edit.getText().toString().trim().equals("") && !gbOne3Edit.getText().toString().trim().equals("0")) {
                                if (!gbOne4Edit.getText().toString().trim().equals("") && !gbOne4Edit.getText().toString().trim().equals("0")) {
                                    if (!gbOne5Edit.getText().toString().trim().equals("") && !gbOne5Edit.getText().toString().trim().equals("0")) {
                                        if (!gbOne6Edit.getText().toString().trim().equals("") && !gbOne6Edit.getText().toString().trim().equals("0")) {
                                            if (!gbOne7Edit.getText().toString().trim().equals("") && !gbOne7Edit.getText().toString().trim().equals("0")) {
                                                // Parsing uses the trimmed text, the same string the
                                                // checks above tested.
                                                double h = Double.valueOf(gbOne1Edit.getText().toString().trim());//腰高
                                                double b = Double.valueOf(gbOne2Edit.getText().toString().trim());//腿长
                                                double d = Double.valueOf(gbOne3Edit.getText().toString().trim());//腰厚
                                                double t = Double.valueOf(gbOne4Edit.getText().toString().trim());//平均腿厚
                                                double R = Double.valueOf(gbOne5Edit.getText().toString().trim());//内弧半径
                                                double r = Double.valueOf(gbOne6Edit.getText().toString().trim());//端弧半径
                                                double L = Double.valueOf(gbOne7Edit.getText().toString().trim());//长度

                                                // Computes w = 0.00000785 × [h·d + 2·t·(b − d) +
                                                // 0.8584·(R² − r²)] × L one step at a time through
                                                // ArithUtil. For example, h=100, b=68, d=4.5, t=7.6,
                                                // R=6.5, r=3.3 and L=1 give z=26.919424, th=1415.2,
                                                // zth=1442.119424 and w≈0.0113206.
                                                double a = ArithUtil.mul(R, R);
                                                double y = ArithUtil.mul(r, r);
                                                double e = ArithUtil.mul(0.8584, a);
                                                double p = ArithUtil.mul(0.8584, y);
                                                double z = ArithUtil.sub(e, p);
                                                double hd = ArithUtil.mul(h, d);
                                                double tb = ArithUtil.mul(t, b);
                                                double td = ArithUtil.mul(t, d);
                                                double tt = ArithUtil.sub(tb, td);
                                                double t2 = ArithUtil.mul(tt, 2);
                                                double th = ArithUtil.add(t2, hd);
                                                double zth = ArithUtil.add(z, th);
                                                double tL = ArithUtil.mul(zth, L);
                                                double w = ArithUtil.mul(tL, 0.00000785);
                                                // The pattern keeps at least one integer digit and
                                                // exactly four decimals, so the example above is
                                                // shown as "0.0113 吨".
                                                DecimalFormat df = new DecimalFormat("#0.0000");
                                                String num = df.format(w);
                                                gbResultTv.setText(num + " 吨");


                                            } else {
                                                ToastUtil.showShort(this, "请输入长度");
                                            }
                                        } else {
                                            ToastUtil.showShort(this, "请输入端弧半径");
                                        }
                                    } else {
                                        ToastUtil.showShort(this, "请输入内弧半径");
                                    }
                                } else {
                                    ToastUtil.showShort(this, "请输入平均腿厚");
                                }
                            } else {
                                ToastUtil.showShort(this, "请输入腰厚");
                            }
                        } else {
                            ToastUtil.showShort(this, "请输入腿长");
                        }
                    } else {
                        ToastUtil.showShort(this, "请输入高度");
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    // Runs the same ordered checks as mode one, with the weight W in the place of
                    // the length.
                    if (!gbTwo1Edit.getText().toString().trim().equals("") && !gbTwo1Edit.getText().toString().trim().equals("0")) {
                        if (!gbTwo2Edit.getText().toString().trim().equals("") && !gbTwo2Edit.getText().toString().trim().equals("0")) {
                            if (!gbTwo3Edit.getText().toString().trim().equals("") && !gbTwo3Edit.getText().toString().trim().equals("0")) {
                                if (!gbTwo4Edit.getText().toString().trim().equals("") && !gbTwo4Edit.getText().toString().trim().equals("0")) {
                                    if (!gbTwo5Edit.getText().toString().trim().equals("") && !gbTwo5Edit.getText().toString().trim().equals("0")) {
                                        if (!gbTwo6Edit.getText().toString().trim().equals("") && !gbTwo6Edit.getText().toString().trim().equals("0")) {
                                            if (!gbTwo7Edit.getText().toString().trim().equals("") && !gbTwo7Edit.getText().toString().trim().equals("0")) {
                                                double h = Double.valueOf(gbTwo1Edit.getText().toString().trim());//腰高
                                                double b = Double.valueOf(gbTwo2Edit.getText().toString().trim());//腿长
                                                double d = Double.valueOf(gbTwo3Edit.getText().toString().trim());//腰厚
                                                double t = Double.valueOf(gbTwo4Edit.getText().toString().trim());//平均腿厚
                                                double R = Double.valueOf(gbTwo5Edit.getText().toString().trim());//内弧半径
                                                double r = Double.valueOf(gbTwo6Edit.getText().toString().trim());//端弧半径
                                                double W = Double.valueOf(gbTwo7Edit.getText().toString().trim());//重量

                                                // Builds the same section sum as mode one but
                                                // multiplies it by 0.00000785 with no length, giving
                                                // the weight per unit length that W is divided by.
                                                // With the mode-one example dimensions,
                                                // tL≈0.0113206, so W=0.0113 gives L≈0.998.
                                                double a = ArithUtil.mul(R, R);
                                                double y = ArithUtil.mul(r, r);
                                                double e = ArithUtil.mul(0.8584, a);
                                                double p = ArithUtil.mul(0.8584, y);
                                                double z = ArithUtil.sub(e, p);
                                                double hd = ArithUtil.mul(h, d);
                                                double tb = ArithUtil.mul(t, b);
                                                double td = ArithUtil.mul(t, d);
                                                double tt = ArithUtil.sub(tb, td);
                                                double t2 = ArithUtil.mul(tt, 2);
                                                double th = ArithUtil.add(t2, hd);
                                                double zth = ArithUtil.add(z, th);
                                                double tL = ArithUtil.mul(zth, 0.00000785);

                                                // L stays 0 if div throws the caught exception, and
                                                // the screen then shows "0.0000 m".
                                                double L = 0;
                                                try {
                                                    // Passes 4 as the third argument to ArithUtil.div,
                                                    // together with the weight and the per-length
                                                    // factor.
                                                    L = ArithUtil.div(W, tL, 4);
                                                } catch (IllegalAccessException e1) {
                                                    e1.printStackTrace();
                                                }
                                                DecimalFormat df = new DecimalFormat("#0.0000");
                                                String num = df.format(L);
                                                gbResultTv.setText(num + " m");


                                            } else {
                                                ToastUtil.showShort(this, "请输入重量");
                                            }
                                        } else {
                                            ToastUtil.showShort(this, "请输入端弧半径");
                                        }
                                    } else {
                                        ToastUtil.showShort(this, "请输入内弧半径");
                                    }
                                } else {
                                    ToastUtil.showShort(this, "请输入平均腿厚");
                                }
                            } else {
                                ToastUtil.showShort(this, "请输入腰厚");
                            }
                        } else {
                            ToastUtil.showShort(this, "请输入腿长");
                        }
                    } else {
                        ToastUtil.showShort(this, "请输入高度");
                    }

                }
                break;
            // Shows usage notes with the formula for the checked mode; any state other than mode
            // one gets the mode-two formula.
            case R.id.gb_statement_tv:
                String table = "";
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    table = "W=L0.00000785* [h*d+2*t(b-d)  +  0.8584(R*R-r*r) ]  *L";
                } else {
                    table = "L=W/0.00000785*[h*d+2*t(b-d)+0.8584(R*R-r*r)]";
                }
                // The first note and the heading stay the same in both modes; only the appended
                // formula line changes.
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n2.参考公式：\n" + table);
                break;
        }
    }

    /**
     * 弹出对话框
     */
    private void showDialog(String data) {
        // Builds and shows a titled message dialog that has no buttons set here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);
        builder.show();
    }

    /**
     * Shows only the block of the checked mode and resets the result to "0", so a value from the
     * other mode is not left on screen; entries in the hidden block are kept.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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
     * 清空按钮点击事件
     */
    public void clear() {
        // Empties both blocks whichever mode is shown, then resets the result to the same "0" used
        // on mode switches.
        gbOne1Edit.setText("");
        gbOne2Edit.setText("");
        gbOne3Edit.setText("");
        gbOne4Edit.setText("");
        gbOne5Edit.setText("");
        gbOne6Edit.setText("");
        gbOne7Edit.setText("");

        gbTwo1Edit.setText("");
        gbTwo2Edit.setText("");
        gbTwo3Edit.setText("");
        gbTwo4Edit.setText("");
        gbTwo5Edit.setText("");
        gbTwo6Edit.setText("");
        gbTwo7Edit.setText("");
        gbResultTv.setText("0");

    }


}
