/*
 * Calculates unequal-leg angle steel in two modes chosen by the radio group: theoretical weight
 * from six dimensions and a length, or length from the dimensions and a weight. Each mode has its
 * own group of six inputs, and both share one result view. A calculation reads the checked mode's
 * fields in order and stops with a toast at the first empty or "0" field. Otherwise it computes
 * the section value with ArithUtil and shows the answer with four decimals. Switching modes swaps
 * the visible group and resets the result to 0, and the statement link shows the formula for the
 * current mode.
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

public class BDBJGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.gb_rg)
    RadioGroup gbRg;
    /**
     * gbOne fields feed the weight mode and gbTwo fields the length mode; only the sixth field
     * differs, length versus weight.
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
    @BindView(R.id.gb_result_tv)
    TextView gbResultTv;
    @BindView(R.id.gb_group_one_linear)
    LinearLayout gbGroupOneLinear;
    @BindView(R.id.gb_group_two_linear)
    LinearLayout gbGroupTwoLinear;
    @BindView(R.id.gb_go_btn)
    StateButton gbGoBtn;
    @BindView(R.id.gb_clear_tv)
    TextView gbClearTv;
    @BindView(R.id.gb_statement_tv)
    TextView gbStatementTv;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_calculator_bdbjg;
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void setUpData() {
        //限制只能输入两位小数
        EditTextUtils.afterDotTwo(gbOne1Edit);
        // Applied to all twelve inputs, including those of the group that is hidden.
        EditTextUtils.afterDotTwo(gbOne2Edit);
        EditTextUtils.afterDotTwo(gbOne3Edit);
        EditTextUtils.afterDotTwo(gbOne4Edit);
        EditTextUtils.afterDotTwo(gbOne5Edit);
        EditTextUtils.afterDotTwo(gbOne6Edit);
        EditTextUtils.afterDotTwo(gbTwo1Edit);
        EditTextUtils.afterDotTwo(gbTwo2Edit);
        EditTextUtils.afterDotTwo(gbTwo3Edit);
        EditTextUtils.afterDotTwo(gbTwo4Edit);
        EditTextUtils.afterDotTwo(gbTwo5Edit);
        EditTextUtils.afterDotTwo(gbTwo6Edit);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("不等边角钢计算");
        // The selection is set before the listener is attached, so onCheckedChanged does not run
        // for it and the two groups start with the visibility the layout gives them.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);
    }


    /**
     * One handler serves four views: the button computes, and the others clear the inputs, close
     * the screen, or show the formula.
     */
    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_clear_tv, R.id.gb_statement_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.gb_go_btn://确定
                // Each field is rejected when empty or exactly "0"; text such as "0.00" passes
                // this test. Checks run top to bottom, so only the first missing value is
                // reported.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) { //计算理论重量
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长边宽");
                    } else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入短边宽");
                    } else if (gbOne3Edit.getText().toString().trim().equals("") || gbOne3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入边厚");
                    } else if (gbOne4Edit.getText().toString().trim().equals("") || gbOne4Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入内弧半径");
                    } else if (gbOne5Edit.getText().toString().trim().equals("") || gbOne5Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入端弧半径");
                    } else if (gbOne6Edit.getText().toString().trim().equals("") || gbOne6Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长度");
                    } else {
                        //长边宽B/短边b/边厚d/内弧R/端弧r/长度L
                        double B = Double.valueOf(gbOne1Edit.getText().toString().trim());
                        double b = Double.valueOf(gbOne2Edit.getText().toString().trim());
                        double d = Double.valueOf(gbOne3Edit.getText().toString().trim());
                        double R = Double.valueOf(gbOne4Edit.getText().toString().trim());
                        double r = Double.valueOf(gbOne5Edit.getText().toString().trim());
                        double L = Double.valueOf(gbOne6Edit.getText().toString().trim());
                        // aSq is 0.215·(R² − 2r²) and aA is d·(B + b − d), and their sum is the
                        // section value. Example: B=100, b=63, d=10, R=10, r=5 gives aSq = 21.5 −
                        // 10.75 = 10.75 and aA = 153·10 = 1530, so aAll = 1540.75.
                        double aSq = ArithUtil.sub(ArithUtil.mul(ArithUtil.mul(R, R), 0.215), ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(2.0, r), r), 0.215));
                        double aA = ArithUtil.mul(ArithUtil.sub(ArithUtil.add(B, b), d), d);
                        double aAll = ArithUtil.add(aA, aSq);
                        DecimalFormat df = new DecimalFormat("#0.0000");
                        // Weight is aAll·0.00000785·L. With the values above and L=1 this is
                        // 0.0120948875, shown as "0.0121 吨".
                        double aw = ArithUtil.mul(ArithUtil.mul(aAll, 0.00000785), L);
                        gbResultTv.setText(df.format(aw) + " 吨");
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {//重量算长度
                    // Same checks as the weight mode, except that the sixth field asks for a
                    // weight.
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长边宽");
                    } else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入短边宽");
                    } else if (gbTwo3Edit.getText().toString().trim().equals("") || gbTwo3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入边厚");
                    } else if (gbTwo4Edit.getText().toString().trim().equals("") || gbTwo4Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入内弧半径");
                    } else if (gbTwo5Edit.getText().toString().trim().equals("") || gbTwo5Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入端弧半径");
                    } else if (gbTwo6Edit.getText().toString().trim().equals("") || gbTwo6Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入重量");
                    } else {
                        //长边宽B/短边b/边厚d/内弧R/端弧r/重量W
                        double B = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                        double b = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                        double d = Double.valueOf(gbTwo3Edit.getText().toString().trim());
                        double R = Double.valueOf(gbTwo4Edit.getText().toString().trim());
                        double r = Double.valueOf(gbTwo5Edit.getText().toString().trim());
                        double W = Double.valueOf(gbTwo6Edit.getText().toString().trim());
                        // Identical section computation to the weight mode, so a change to the
                        // formula must be made in both branches.
                        double aSq = ArithUtil.sub(ArithUtil.mul(ArithUtil.mul(R, R), 0.215), ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(2.0, r), r), 0.215));
                        double aA = ArithUtil.mul(ArithUtil.sub(ArithUtil.add(B, b), d), d);
                        double aAll = ArithUtil.add(aA, aSq);
                        // aw starts at 0 so that, if div throws, the result still shows "0.0000
                        // m".
                        double aw = 0;
                        try {
                            // Inverts the weight formula: W divided by aAll·0.00000785, with 4
                            // passed to div. With the section above and W=0.0121 this is about
                            // 1.0004, shown as "1.0004 m".
                            aw = ArithUtil.div(W, ArithUtil.mul(aAll, 0.00000785), 4);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        DecimalFormat df = new DecimalFormat("#0.0000");
                        gbResultTv.setText(df.format(aw) + " m");
                    }
                }
                break;
            case R.id.gb_clear_tv://清空
                clear();
                break;
            case R.id.base_title_back:
                finish();
                break;
            case R.id.gb_statement_tv://使用声明
                String str;
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) { //计算理论重量
                    // These strings are display text only, so they must be kept in step with the
                    // computation in the gb_go_btn branch.
                    str = "W=0.00000785*[d*(B+b-d)+0.215(R*R-2*r*r)]*L";
                } else {
                    str = "L=W/0.00000785*[d*(B+b-d)+0.215(R*R-2*r*r)]";
                }
                // The appended formula belongs to whichever mode is checked at the moment of the
                // tap.
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n2.参考公式：\n" + str);
                break;
        }
    }

    /**
     * 清空
     */
    public void clear() {
        // Empties both groups, including the hidden one, and resets the result to "0". The
        // selected mode is left unchanged.
        gbOne1Edit.setText("");
        gbOne2Edit.setText("");
        gbOne3Edit.setText("");
        gbOne4Edit.setText("");
        gbOne5Edit.setText("");
        gbOne6Edit.setText("");
        gbTwo1Edit.setText("");
        gbTwo2Edit.setText("");
        gbTwo3Edit.setText("");
        gbTwo4Edit.setText("");
        gbTwo5Edit.setText("");
        gbTwo6Edit.setText("");
        gbResultTv.setText("0");
    }

    /**
     * 弹出声明
     */
    private void showDialog(String studentName) {
        // A new dialog is built on each call with only a title and the given text, and no buttons.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Hi,使用须知");
        dialog.setMessage(studentName);
        dialog.show();

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The result is reset on each switch so a value from the other mode is never left on
        // screen. Inputs in the hidden group are kept.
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
}
