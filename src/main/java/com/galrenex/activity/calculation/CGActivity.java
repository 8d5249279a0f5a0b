/*
 * Computes channel-steel figures from fourteen input fields split into two radio-selected groups:
 * group one turns six section dimensions plus a length into a weight shown in tons, and group two
 * turns the same six dimensions plus a weight into a length shown in metres. Both modes build the
 * same section term h*d + 2*t*(b-d) + 0.349*(R*R - r*r) through ArithUtil and scale it by
 * 0.00000785. Views are injected through Butter Knife, and clicks on back, calculate, formula and
 * clear all arrive at click. The radio group's onCheckedChanged swaps which input group is
 * visible. The result TextView is the one shared output, and it is reset to "0" on a mode change
 * or a clear.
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
 * 槽钢计算
 */

public class CGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.gb_rg)
    RadioGroup gbRg;
    /**
     * gbOne1Edit through gbOne7Edit feed mode one in order, read by click as h, b, d, t, R, r and
     * L.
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
     * Container for the mode-one fields, made visible only while gb_rb_one is checked.
     */
    @BindView(R.id.gb_group_one_linear)
    LinearLayout gbGroupOneLinear;
    /**
     * gbTwo1Edit through gbTwo7Edit mirror the mode-one fields, except that the seventh holds the
     * weight W instead of a length.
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
    @BindView(R.id.gb_group_two_linear)
    LinearLayout gbGroupTwoLinear;
    @BindView(R.id.gb_go_btn)
    StateButton gbGoBtn;
    /**
     * Receives the formatted result of either mode, or "0" after a mode switch or a clear.
     */
    @BindView(R.id.gb_result_tv)
    TextView gbResultTv;
    @BindView(R.id.gb_statement_tv)
    TextView gbStatementTv;
    @BindView(R.id.gb_clear_tv)
    TextView gbClearTv;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_calculator_cg;
    }

    @Override
    protected void setUpView() {
        //输入框只能输入数字保留两位小数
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
        super.init(savedInstanceState);
        baseTitleTv.setText("槽钢计算");
        // The default mode is checked before the listener is attached, so this first selection
        // does not run onCheckedChanged, and the starting visibility of the two groups comes from
        // the layout.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);//选择事件监听
    }

    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_statement_tv, R.id.gb_clear_tv})
    public void click(View view) {
        // Every click from the four views bound in the Butter Knife binding is routed through this
        // one switch on the view id.
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.gb_go_btn://计算按钮
                // Fields are validated in order, and the first one that is empty or reads exactly
                // "0" after trimming shows its toast and stops the calculation; text such as "0.0"
                // or "00" passes this check.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入宽度");
                    } else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入腿长");
                    } else if (gbOne3Edit.getText().toString().trim().equals("") || gbOne3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入腰厚");
                    } else if (gbOne4Edit.getText().toString().trim().equals("") || gbOne4Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入平均腿厚");
                    } else if (gbOne5Edit.getText().toString().trim().equals("") || gbOne5Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入内弧半径");
                    } else if (gbOne6Edit.getText().toString().trim().equals("") || gbOne6Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入端弧半径");
                    } else if (gbOne7Edit.getText().toString().trim().equals("") || gbOne7Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长度");
                    } else {
                        // Parsing happens only after all seven fields pass validation.
                        double h = Double.valueOf(gbOne1Edit.getText().toString().trim());//高
                        double b = Double.valueOf(gbOne2Edit.getText().toString().trim());//宽
                        double d = Double.valueOf(gbOne3Edit.getText().toString().trim());//腰厚
                        double t = Double.valueOf(gbOne4Edit.getText().toString().trim());//平均腿厚
                        double R = Double.valueOf(gbOne5Edit.getText().toString().trim());//内弧半径
                        double r = Double.valueOf(gbOne6Edit.getText().toString().trim());//端弧半径
                        double L = Double.valueOf(gbOne7Edit.getText().toString().trim());//长度
                        // u is 0.349*R*R minus 0.349*r*r; for example, with R = 2 and r = 1 it is
                        // 1.396 - 0.349 = 1.047.
                        double u = ArithUtil.sub(ArithUtil.mul(ArithUtil.mul(R, R), 0.349), ArithUtil.mul(ArithUtil.mul(r, r), 0.349));
                        double hd = ArithUtil.mul(h, d);
                        // tbd equals t*(b-d), computed as t*b minus t*d.
                        double tbd = ArithUtil.sub(ArithUtil.mul(t, b), ArithUtil.mul(t, d));
                        double t2 = ArithUtil.mul(2.0, tbd);
                        double hd2t = ArithUtil.add(hd, t2);
                        // Example: h = 10, d = 1, b = 5 and t = 1 give hd = 10, t2 = 2*(5-1) = 8
                        // and hd2t = 18, and adding u = 1.047 gives dd = 19.047.
                        double dd = ArithUtil.add(hd2t, u);
                        // With L = 1000, dl = 19047, and lw = 19047 * 0.00000785 = 0.14951895.
                        double dl = ArithUtil.mul(dd, L);
                        double lw = ArithUtil.mul(dl, 0.00000785);
                        // "#0.0000" always prints four decimals and at least one integer digit, so
                        // 0.14951895 is shown as "0.1495 吨".
                        DecimalFormat df = new DecimalFormat("#0.0000");
                        String num = df.format(lw);
                        gbResultTv.setText(num + " 吨");
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    // This uses the same first-failure validation as mode one, with the weight
                    // field checked last.
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入宽度");
                    } else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入腿长");
                    } else if (gbTwo3Edit.getText().toString().trim().equals("") || gbTwo3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入腰厚");
                    } else if (gbTwo4Edit.getText().toString().trim().equals("") || gbTwo4Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入平均腿厚");
                    } else if (gbTwo5Edit.getText().toString().trim().equals("") || gbTwo5Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入内弧半径");
                    } else if (gbTwo6Edit.getText().toString().trim().equals("") || gbTwo6Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入端弧半径");
                    } else if (gbTwo7Edit.getText().toString().trim().equals("") || gbTwo7Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入重量");
                    } else {
                        double h = Double.valueOf(gbTwo1Edit.getText().toString().trim());//高
                        double b = Double.valueOf(gbTwo2Edit.getText().toString().trim());//宽
                        double d = Double.valueOf(gbTwo3Edit.getText().toString().trim());//腰厚
                        double t = Double.valueOf(gbTwo4Edit.getText().toString().trim());//平均腿厚
                        double R = Double.valueOf(gbTwo5Edit.getText().toString().trim());//内弧半径
                        double r = Double.valueOf(gbTwo6Edit.getText().toString().trim());//端弧半径
                        double W = Double.valueOf(gbTwo7Edit.getText().toString().trim());//重量
                        double u = ArithUtil.sub(ArithUtil.mul(ArithUtil.mul(R, R), 0.349), ArithUtil.mul(ArithUtil.mul(r, r), 0.349));
                        double hd = ArithUtil.mul(h, d);
                        double tbd = ArithUtil.sub(ArithUtil.mul(t, b), ArithUtil.mul(t, d));
                        double t2 = ArithUtil.mul(2.0, tbd);
                        double hd2t = ArithUtil.add(hd, t2);
                        double dd = ArithUtil.add(hd2t, u);
                        // Unlike mode one, no length factor is applied here, so lw is the value
                        // that W is divided by to give the length.
                        double lw = ArithUtil.mul(dd, 0.00000785);
                        // s stays 0 if ArithUtil.div throws, so a failed division is displayed as
                        // "0.0000 m".
                        double s = 0;
                        try {
                            // Example: with the dimensions from mode one's example, lw =
                            // 0.00014951895, so W = 0.14951895 gives s = 1000 before ArithUtil.div
                            // applies its third argument of 4.
                            s = ArithUtil.div(W, lw, 4);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        DecimalFormat df = new DecimalFormat("#0.0000");
                        String num = df.format(s);
                        gbResultTv.setText(num + " m");
                    }
                }
                break;
            // Any mode other than gb_rb_one falls into the else branch and shows the length
            // formula.
            case R.id.gb_statement_tv://公式声明
                String formula;
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    formula = "W=0.00000785*[h*d+2*t（b-d）+0.349（R*R-r*r）]*L";
                } else {
                    formula = "L=W/0.00000785*[h*d+2*t(b-d)+0.349(R*R-r*r)]";
                }
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n2.参考公式：\n" + formula);
                break;
            case R.id.gb_clear_tv://清除所有数据
                clear();
                break;
        }
    }

    /**
     * 选择事件监听
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching modes hides the other group's fields and clears the result, so a figure from
        // one mode is never left under the other mode's inputs.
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
     * 弹出对话框
     */
    private void showDialog(String data) {
        // Only a title and a message are set and no buttons are added, so the dialog closes
        // through the platform's default cancel behaviour.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);
        builder.show();
    }

    /**
     * 清空所有数据
     */
    public void clear() {
        // Both groups are emptied whichever mode is active, and the radio selection is left
        // unchanged.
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
