/*
 * Calculates a theoretical figure for the item titled 螺旋管 from an outer diameter D and a wall
 * thickness S, in one of two modes picked by a radio group. Mode one gives weight in tonnes from
 * D, S and a length. Mode two gives length in metres from D, S and a weight. The go button checks
 * the three fields of the selected mode in order, stops with a toast at the first empty or "0"
 * one, and applies 0.00002466 × S × (D − S). The result is written with four decimals. Switching
 * mode swaps the visible input group and resets the result, and the statement link shows the
 * current mode's formula in a dialog.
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
 * The bound fields are assigned and cleared outside this class, by the view binder of its layout,
 * so they are usable only while bound.
 */
public class LXGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.gb_go_btn)
    StateButton gbGoBtn;
    @BindView(R.id.gb_clear_tv)
    TextView gbClearTv;
    @BindView(R.id.gb_rg)
    RadioGroup gbRg;
    @BindView(R.id.gb_group_one_linear)
    LinearLayout gbGroupOneLinear;
    @BindView(R.id.gb_group_two_linear)
    LinearLayout gbGroupTwoLinear;
    @BindView(R.id.gb_result_tv)
    TextView gbResultTv;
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
    @BindView(R.id.gb_statement_tv)
    TextView gbStatementTv;

    @Override
    protected int setLayoutID() {
        // This layout must provide all six input ids plus the shared title, button, group and
        // result ids bound above.
        return R.layout.activity_calculator_lxg;
    }

    @Override
    protected void setUpView() {
        // All six inputs, across both groups, get EditTextUtils.afterDotTwo once at setup.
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
        baseTitleTv.setText("螺旋管计算");
        // Mode one is checked before the listener is attached, so this first check does not call
        // onCheckedChanged; the layout decides which group starts visible.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);
    }

    /**
     * 使用须知
     */
    private void showDialog(String data) {
        // The dialog has no buttons and is closed only by cancelling it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);
        builder.show();
    }

    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_clear_tv, R.id.gb_statement_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back://返回
                finish();
                break;
            case R.id.gb_go_btn://计算
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // The fields are checked in the order diameter, wall thickness, then length or
                    // weight. A trimmed text that is empty or exactly "0" is refused, and only the
                    // first refused field gets a toast.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入外径");
                    } else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入壁厚");
                    } else if (gbOne3Edit.getText().toString().trim().equals("") || gbOne3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长度");
                    } else {
                        double D = Double.valueOf(gbOne1Edit.getText().toString().trim());
                        double S = Double.valueOf(gbOne2Edit.getText().toString().trim());
                        double L = Double.valueOf(gbOne3Edit.getText().toString().trim());

                        DecimalFormat df = new DecimalFormat("#0.0000");
                        // S × (D − S) is formed as S·D − S·S before scaling. Example: D = 100, S =
                        // 5, L = 10 gives 500 − 25 = 475, then ×0.00002466 = 0.0117135, then ×10 =
                        // 0.117135, shown as "0.1171 吨".
                        double sds = ArithUtil.mul(S,D);
                        double s = ArithUtil.mul(S,S);
                        double d = ArithUtil.sub(sds,s);
                        double r = ArithUtil.mul(0.00002466,d);
                        r = ArithUtil.mul(r,L);
                        String num = df.format(r);
                        gbResultTv.setText(num + " 吨");
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入外径");
                    } else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入壁厚");
                    } else if (gbTwo3Edit.getText().toString().trim().equals("") || gbTwo3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入重量");
                    } else {
                        double D = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                        double S = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                        double W = Double.valueOf(gbTwo3Edit.getText().toString().trim());

                        DecimalFormat df = new DecimalFormat("#0.0000");
                        // This is the same product as in mode one without the length. r1 is the
                        // weight per unit of length, and W is divided by it.
                        double sds = ArithUtil.mul(S,D);
                        double s = ArithUtil.mul(S,S);
                        double d = ArithUtil.sub(sds,s);
                        double r1 = ArithUtil.mul(0.00002466,d);
                        // Starting at 0 means a failed division still leaves a number to format.
                        double r = 0;
                        try {
                            // Length = W ÷ (0.00002466 × S(D − S)). The third argument is 4 here,
                            // matching the four decimals shown. Example: D = 100, S = 5, W = 0.117135
                            // gives 10, shown as "10.0000 m". If div throws, r stays 0 and "0.0000
                            // m" is shown.
                            r = ArithUtil.div(W,r1,4);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }

                        String num = df.format(r);
                        gbResultTv.setText(num + " m");
                    }
                }
                break;
            case R.id.gb_clear_tv://清空
                clear();
                break;
            case R.id.gb_statement_tv://说明
                String s = "";
                // Any selection other than mode one, including none, shows the length formula.
                // Both texts use full-width parentheses.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    s = "W=0.00002466*S（D-S）*L";
                } else {
                    s = "L=W/0.00002466*S（D-S）";
                }
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n2.参考公式：\n" + s);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two mode ids change anything. Each one resets the result so a figure from the
        // other mode is not left showing, while the hidden group keeps its typed values.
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

    public void clear() {
        // All six fields are emptied whatever mode is selected, and the result goes back to "0"
        // with the mode unchanged.
        gbOne1Edit.setText("");
        gbOne2Edit.setText("");
        gbOne3Edit.setText("");
        gbTwo1Edit.setText("");
        gbTwo2Edit.setText("");
        gbTwo3Edit.setText("");
        gbResultTv.setText("0");
    }

}
