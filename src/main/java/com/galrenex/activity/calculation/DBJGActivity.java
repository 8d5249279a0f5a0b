/*
 * Screen for a two-mode calculator built on one formula. Mode one reads b, d, R, r and a length L
 * and shows a weight in tonnes. Mode two reads b, d, R, r and a weight W and shows a length in
 * metres. The radio group picks the mode, and onCheckedChanged swaps the visible input panel.
 * click checks the active panel's five fields, evaluates the formula through ArithUtil and writes
 * the formatted result, while clear empties both panels.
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
 * 等边角钢
 */

public class DBJGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Filled in by DBJGActivity_ViewBinding, which also routes clicks on this view and on the go,
     * statement and clear views into click.
     */
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    /**
     * Its checked id decides which panel click reads and which formula the statement dialog shows.
     */
    @BindView(R.id.gb_rg)
    RadioGroup gbRg;
    @BindView(R.id.gb_group_one_linear)
    LinearLayout gbGroupOneLinear;
    @BindView(R.id.gb_group_two_linear)
    LinearLayout gbGroupTwoLinear;
    @BindView(R.id.gb_go_btn)
    StateButton gbGoBtn;
    /**
     * Holds the last formatted result with its unit, or "0" after a mode switch or clear.
     */
    @BindView(R.id.gb_result_tv)
    TextView gbResultTv;
    @BindView(R.id.gb_statement_tv)
    TextView gbStatementTv;
    @BindView(R.id.gb_clear_tv)
    TextView gbClearTv;
    /**
     * Mode-one inputs, read by click in the order b, d, R, r, L.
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
    /**
     * Mode-two inputs, read in the order b, d, R, r, W.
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

    @Override
    protected int setLayoutID() {
        return R.layout.activity_calculator_dbjg;
    }

    @Override
    protected void setUpView() {

        // All ten inputs get the same EditTextUtils.afterDotTwo treatment, so both modes accept
        // the same kind of entry.
        EditTextUtils.afterDotTwo(gbOne1Edit);
        EditTextUtils.afterDotTwo(gbOne2Edit);
        EditTextUtils.afterDotTwo(gbOne3Edit);
        EditTextUtils.afterDotTwo(gbOne4Edit);
        EditTextUtils.afterDotTwo(gbOne5Edit);
        EditTextUtils.afterDotTwo(gbTwo1Edit);
        EditTextUtils.afterDotTwo(gbTwo2Edit);
        EditTextUtils.afterDotTwo(gbTwo3Edit);
        EditTextUtils.afterDotTwo(gbTwo4Edit);
        EditTextUtils.afterDotTwo(gbTwo5Edit);
    }

    @Override
    protected void setUpData() {


    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("等边角钢计算");
        // The first mode is checked before the listener is attached, so onCheckedChanged does not
        // fire for this initial selection and panel visibility stays as the layout declares it.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);
    }


    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_statement_tv, R.id.gb_clear_tv})
    public void click(View v) {

        switch (v.getId()) {
            case R.id.base_title_back:
                finish();

                break;
            case R.id.gb_go_btn:
                //公式 W=0.00000785*[d*（2*b-d）+0.215（R*R-2*r*r）]*L  吨
                //   L=W/0.00000785*[d*（2*b-d）+0.215（R*R-2*r*r）]   m

                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // A field that is empty or exactly "0" after trimming raises a toast for that
                    // value, and break leaves the switch, so no parsing or result update happens.
                    // Fields are checked in order and only the first failure is reported.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {

                        ToastUtil.showShort(this, "请输入边宽");
                        break;
                    }
                    if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入边厚");
                        break;
                    }
                    if (gbOne3Edit.getText().toString().trim().equals("") || gbOne3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入圆弧半径");

                        break;
                    }
                    if (gbOne4Edit.getText().toString().trim().equals("") || gbOne4Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入端弧半径");

                        break;
                    }

                    if (gbOne5Edit.getText().toString().trim().equals("") || gbOne5Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长度");

                        break;
                    }

                    // The fields are parsed in panel order, so the on-screen field order must
                    // match the b, d, R, r, L roles used below.
                    double b = Double.valueOf(gbOne1Edit.getText().toString().trim());
                    double d = Double.valueOf(gbOne2Edit.getText().toString().trim());
                    double R = Double.valueOf(gbOne3Edit.getText().toString().trim());
                    double r = Double.valueOf(gbOne4Edit.getText().toString().trim());
                    double L = Double.valueOf(gbOne5Edit.getText().toString().trim());

                    // Worked example: with b=50, d=5, R=5.5 and r=3, z = 0.215*30.25 - 0.215*18 =
                    // 2.63375. Then z1 = 2*50 - 5 = 95, and u = 95*5 + 2.63375 = 477.63375.
                    double z = ArithUtil.sub(ArithUtil.mul(ArithUtil.mul(R, R), 0.215), ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(2, r), r), 0.215));
                    double z1 = ArithUtil.sub(ArithUtil.mul(2, b), d);
                    double u = ArithUtil.add(ArithUtil.mul(z1, d), z);
                    DecimalFormat df = new DecimalFormat("#0.0000");
                    // Continuing the example with L=6, W = 477.63375*0.00000785*6 ≈ 0.0224965,
                    // which the four-decimal pattern shows as "0.0225".
                    String res = df.format(ArithUtil.mul(ArithUtil.mul(u, 0.00000785), L));
                    gbResultTv.setText(res + " 吨");


                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    // Same guard chain as mode one, except the fifth field is the weight W rather
                    // than a length.
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入边宽");
                        break;
                    }
                    if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入边厚");
                        break;
                    }
                    if (gbTwo3Edit.getText().toString().trim().equals("") || gbTwo3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入圆弧半径");

                        break;
                    }
                    if (gbTwo4Edit.getText().toString().trim().equals("") || gbTwo4Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入端弧半径");

                        break;
                    }
                    if (gbTwo5Edit.getText().toString().trim().equals("") || gbTwo5Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入重量");

                        break;
                    }


                    double b = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                    double d = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                    double R = Double.valueOf(gbTwo3Edit.getText().toString().trim());
                    double r = Double.valueOf(gbTwo4Edit.getText().toString().trim());
                    double W = Double.valueOf(gbTwo5Edit.getText().toString().trim());


                    double z = ArithUtil.sub(ArithUtil.mul(ArithUtil.mul(R, R), 0.215), ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(2, r), r), 0.215));
                    double z1 = (ArithUtil.sub(ArithUtil.mul(2, b), d));
                    double u = ArithUtil.add(ArithUtil.mul(z1, d), z);

                    // If div throws IllegalAccessException, the stack trace is printed and L keeps
                    // this 0, so "0.0000 m" is displayed.
                    double L = 0;
                    try {
                        // The weight is divided by the same per-length factor u*0.00000785, with
                        // scale 4 passed to ArithUtil.div. With the example's u and W=0.0225, this
                        // gives about 6.0009.
                        L = ArithUtil.div(W, ArithUtil.mul(u, 0.00000785), 4);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    DecimalFormat df = new DecimalFormat("#0.0000");
                    String res = df.format(L);
                    gbResultTv.setText(res + " m");

                }


                break;
            case R.id.gb_statement_tv:

                // The formula matches the checked mode. Any id other than the first mode's gets
                // the length formula.
                String formula = "";

                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {

                    formula = "W=0.00000785*[d*（2*b-d）+0.215（R*R-2*r*r）]*L";

                } else {

                    formula = "L=W/0.00000785*[d*(2*b-d)+0.215(R*R-2*r*r)]";
                }


                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。" +
                        "\n2.参考公式：\n" + formula);


                break;
            case R.id.gb_clear_tv:
                clear();

                break;
        }
    }

    /**
     * Builds and shows a fresh dialog each time, with a fixed title and the given message. No
     * buttons are added.
     */
    private void showDialog(String look) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(look);

        builder.show();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        // The selected mode's panel is shown and the other is removed from layout with GONE. The
        // result resets to "0" so a value from the other mode is not left beside the new inputs.
        // Inputs are kept.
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
     * Empties both panels, whichever mode is active, and resets the result to "0". The radio
     * selection is left unchanged.
     */
    public void clear() {

        gbOne1Edit.setText("");
        gbOne2Edit.setText("");
        gbOne3Edit.setText("");
        gbOne4Edit.setText("");
        gbOne5Edit.setText("");

        gbTwo1Edit.setText("");
        gbTwo2Edit.setText("");
        gbTwo3Edit.setText("");
        gbTwo4Edit.setText("");
        gbTwo5Edit.setText("");
        gbResultTv.setText("0");


    }
}
