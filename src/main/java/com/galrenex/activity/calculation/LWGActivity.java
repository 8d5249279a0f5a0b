/*
 * Calculates a theoretical figure for the item titled 螺纹管 from a round cross-section diameter d,
 * in one of two modes picked by a radio group. Mode one gives weight in tonnes from d and a
 * length. Mode two gives length in metres from d and a weight. The go button reads the fields of
 * the selected mode, stops with a toast at the first empty or "0" field, applies the factor
 * 0.00000617 × d × d, and writes the result with four decimals. Switching mode swaps the visible
 * input group and resets the result, and the statement link shows the current mode's formula in a
 * dialog.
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
 * Every bound field is assigned by LWGActivity_ViewBinding and set back to null by its unbind, so
 * the fields can only be used between binding and unbinding.
 */
public class LWGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.gb_two_1_edit)
    EditText gbTwo1Edit;
    @BindView(R.id.gb_two_2_edit)
    EditText gbTwo2Edit;
    @BindView(R.id.gb_statement_tv)
    TextView gbStatementTv;

    @Override
    protected int setLayoutID() {
        // This layout must contain every id that LWGActivity_ViewBinding looks up, or binding
        // fails for that view.
        return R.layout.activity_calculator_lwg;
    }

    @Override
    protected void setUpView() {
        // All four inputs go through EditTextUtils.afterDotTwo here, including the group that is
        // hidden at the time.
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
        baseTitleTv.setText("螺纹管计算");
        // Mode one is checked before this class is registered as listener, so this first check
        // does not reach onCheckedChanged. The starting visibility of the two groups therefore
        // comes from the layout.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);
    }

    /**
     * 使用须知
     */
    private void showDialog(String data) {
        // The dialog is shown without buttons, so the user can only close it by cancelling it, for
        // example with back.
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
                // If neither mode button is checked, nothing is calculated and no toast is shown.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // A field is refused only when its trimmed text is empty or exactly "0". Only
                    // the first refused field gets a toast, and the calculation is skipped.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入切面直径");
                    } else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长度");
                    } else {
                        double d = Double.valueOf(gbOne1Edit.getText().toString().trim());
                        double L = Double.valueOf(gbOne2Edit.getText().toString().trim());
                        // Weight = 0.00000617 × d × d × L, chained through ArithUtil.mul, with the
                        // length read again from its field for the last factor. Example: d = 10, L
                        // = 5 gives 0.0000617, then 0.000617, then 0.003085.
                        L = ArithUtil.mul(0.00000617, d);
                        L = ArithUtil.mul(L, d);
                        L = ArithUtil.mul(L, Double.valueOf(gbOne2Edit.getText().toString().trim()));;
                        // "#0.0000" keeps at least one digit before the point and exactly four
                        // after it, so 0.003085 is shown as "0.0031 吨".
                        DecimalFormat df = new DecimalFormat("#0.0000");
                        String num = df.format(L);
                        gbResultTv.setText(num + " 吨");
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入切面直径");
                    } else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入重量");
                    } else {
                        double d = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                        double W = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                        double L = 0.0;
                        try {
                            // Length = W ÷ (0.00000617 × d × d). Example: d = 10, W = 0.003085
                            // divides by 0.000617 and gives 5, shown as "5.0000 m". If div throws,
                            // L stays 0.0 and "0.0000 m" is shown.
                            L = ArithUtil.div(W, ArithUtil.mul(ArithUtil.mul(0.00000617, d), d), 5);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        DecimalFormat df = new DecimalFormat("#0.0000");
                        String num = df.format(L);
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
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    s = "W=0.00000617*d*d*L";
                } else {
                    s = "L=W/0.00000617*d*d";
                }
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n2.参考公式：\n" + s);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Resetting the result keeps a figure from the other mode from appearing under these
        // inputs. The hidden group's fields keep their text, and ids other than the two mode
        // buttons change nothing.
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
        // Both groups are emptied whatever the current mode, and the selected mode itself is left
        // unchanged.
        gbOne1Edit.setText("");
        gbOne2Edit.setText("");
        gbTwo1Edit.setText("");
        gbTwo2Edit.setText("");
        gbResultTv.setText("0");
    }

}
