/*
 * Computes the theoretical weight of an H-section steel piece from its dimensions and length, or
 * its length from the dimensions and a weight. A radio group picks the mode, and onCheckedChanged
 * shows the matching group of six inputs. The click method handles back, calculate, the formula
 * explanation and clear. A calculation reads only the selected group's fields, checks them in
 * order and stops at the first blank or "0" with a toast. Both modes share one cross-section
 * expression, and length mode divides the weight by the weight per unit length. Results go to one
 * text view, which is reset to "0" on a mode switch or clear.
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
 * H型钢管计算
 */
public class HXGGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The gbOne* inputs belong to the weight group and the gbTwo* inputs to the length group. Both
     * follow the same order: height, leg width, web thickness, inner radius, edge radius, then
     * length or weight.
     */
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.gb_rg)
    RadioGroup gbRg;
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
    @BindView(R.id.gb_group_one_linear)
    LinearLayout gbGroupOneLinear;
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

    @Override
    protected int setLayoutID() {
        return R.layout.activity_calculator_hxgg;
    }

    @Override
    protected void setUpView() {
        // Applies the same input treatment to all twelve inputs in both groups, so input behaves
        // the same in either mode.
        EditTextUtils.afterDotTwo(gbOne1Edit);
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
    protected void setUpData() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The first button is checked before the listener is registered, so this initial selection
        // never reaches onCheckedChanged. The starting visibility of the two groups therefore
        // comes from the layout.
        baseTitleTv.setText("H型钢管计算");
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);
    }


    /**
     * 单击事件
     *
     * @param view
     */
    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_statement_tv, R.id.gb_clear_tv})
    public void click(View view) {
        // Dispatches on the clicked view's id. Ids not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.gb_go_btn://计算
                // Reads the mode from the radio group at click time, so only the selected group's
                // fields are used.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {//重量
                    // Only an empty string or the literal "0" is rejected here. Inputs such as
                    // "0.0" pass and go into the formula.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入高度");
                    } else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入脚宽");
                    } else if (gbOne3Edit.getText().toString().trim().equals("") || gbOne3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入腰厚");
                    } else if (gbOne4Edit.getText().toString().trim().equals("") || gbOne4Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入内面圆角半径");
                    } else if (gbOne5Edit.getText().toString().trim().equals("") || gbOne5Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入边端圆角半径");
                    } else if (gbOne6Edit.getText().toString().trim().equals("") || gbOne6Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长度");
                    } else {
                        // Double.valueOf parses the trimmed text and throws NumberFormatException
                        // on text that is not a number.
                        double h = Double.valueOf(gbOne1Edit.getText().toString().trim());
                        double b = Double.valueOf(gbOne2Edit.getText().toString().trim());
                        double d = Double.valueOf(gbOne3Edit.getText().toString().trim());
                        double r = Double.valueOf(gbOne4Edit.getText().toString().trim());
                        double r1 = Double.valueOf(gbOne5Edit.getText().toString().trim());
                        double L = Double.valueOf(gbOne6Edit.getText().toString().trim());
                        // c = 0.8584*(r*r - r1*r1), u = h*d + 2*r*(b-d), and weight = (u + c) * L
                        // * 0.00000785. For example, h=100, b=50, d=5, r=8, r1=4 and L=1000 give
                        // c=41.2032, u=1220 and a weight of 9.90044512, shown as "9.9004 吨".
                        double a = ArithUtil.mul(r, r);
                        double y = ArithUtil.mul(r1, r1);
                        double z = ArithUtil.sub(a, y);
                        double c = ArithUtil.mul(0.8584, z);
                        double u = ArithUtil.add(ArithUtil.mul(h, d), ArithUtil.mul(ArithUtil.mul(2.0, r), (ArithUtil.sub(b, d))));
                        double i = ArithUtil.mul(ArithUtil.mul(ArithUtil.add(u, c), L), 0.00000785);
                        // The pattern keeps at least one integer digit and always exactly four
                        // decimals.
                        DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
                        String format = decimalFormat.format(i);
                        gbResultTv.setText(format + " 吨");
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {//长度
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入高度");
                    } else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入脚宽");
                    } else if (gbTwo3Edit.getText().toString().trim().equals("") || gbTwo3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入腰厚");
                    } else if (gbTwo4Edit.getText().toString().trim().equals("") || gbTwo4Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入内面圆角半径");
                    } else if (gbTwo5Edit.getText().toString().trim().equals("") || gbTwo5Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入边端圆角半径");
                    } else if (gbTwo6Edit.getText().toString().trim().equals("") || gbTwo6Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入重量");
                    } else {

                        // Parsing matches weight mode, except that the sixth field now holds the
                        // weight W.
                        double h = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                        double b = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                        double d = Double.valueOf(gbTwo3Edit.getText().toString().trim());
                        double r = Double.valueOf(gbTwo4Edit.getText().toString().trim());
                        double r1 = Double.valueOf(gbTwo5Edit.getText().toString().trim());
                        double W = Double.valueOf(gbTwo6Edit.getText().toString().trim());
                        double a = ArithUtil.mul(r, r);
                        double y = ArithUtil.mul(r1, r1);
                        double z = ArithUtil.sub(a, y);
                        double c = ArithUtil.mul(0.8584, z);
                        double u = ArithUtil.add(ArithUtil.mul(h, d), ArithUtil.mul(ArithUtil.mul(2.0, r), (ArithUtil.sub(b, d))));
                        // Here i is the weight per unit length, the same expression as weight mode
                        // without L. The example dimensions give i=0.00990044512, so W=9.90044512
                        // yields a length of 1000.
                        double i = ArithUtil.mul(ArithUtil.add(u, c), 0.00000785);
                        double s = 0;
                        // If div throws IllegalAccessException, s stays 0 and "0.0000 m" is
                        // displayed.
                        try {
                            s = ArithUtil.div(W, i, 4);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
                        String format = decimalFormat.format(s);
                        gbResultTv.setText(format + " m");

                    }

                }
                break;
            case R.id.gb_statement_tv:
                // Builds the help text for the current mode. Any selection other than the first
                // button is treated as length mode.
                String gs = "";
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {//重量
                    gs = "W=0.00000785*[h*d+2*r*(b-d)+0.8584*(r*r-r1*r1)]*L";
                } else {//长度
                    gs = "L=W/0.00000785*[h*d+2*r(b-d)+0.8584*(r*r-r1*r1)]";
                }
                String message = "1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n" + "2.参考公式：\n" + gs;
                showDialog(message);
                break;
            case R.id.gb_clear_tv://清空
                clear();
                break;
        }
    }

    /**
     * Dialog
     *
     * @param data
     */
    private void showDialog(String data) {
        // The dialog has a title and a message but no buttons, and it is shown immediately.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);
        builder.show();
    }

    /**
     * RadioButton  选择的是 重量 还是 长度
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches which six-field group is visible and resets the result. The hidden group's
        // inputs keep their text.
        if (checkedId == R.id.gb_rb_one) {//重量
            gbGroupOneLinear.setVisibility(View.VISIBLE);
            gbGroupTwoLinear.setVisibility(View.GONE);
            gbResultTv.setText("0");
        } else if (checkedId == R.id.gb_rb_two) {//长度
            gbGroupTwoLinear.setVisibility(View.VISIBLE);
            gbGroupOneLinear.setVisibility(View.GONE);
            gbResultTv.setText("0");
        }
    }


    /**
     * 清空
     */
    public void clear() {
        // Clears both groups, not just the visible one, then resets the result to "0".
        this.gbOne1Edit.setText("");
        this.gbOne2Edit.setText("");
        this.gbOne3Edit.setText("");
        this.gbOne4Edit.setText("");
        this.gbOne5Edit.setText("");
        this.gbOne6Edit.setText("");
        this.gbTwo1Edit.setText("");
        this.gbTwo2Edit.setText("");
        this.gbTwo3Edit.setText("");
        this.gbTwo4Edit.setText("");
        this.gbTwo5Edit.setText("");
        this.gbTwo6Edit.setText("");
        gbResultTv.setText("0");
    }

}
