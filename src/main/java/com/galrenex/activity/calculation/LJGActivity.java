/*
 * A calculator screen with two modes picked by a radio group. Mode one takes an across-flats
 * distance s and a length L and shows 0.000006798*s*s*L with the unit 吨. Mode two takes s and a
 * weight W and shows W divided by 0.000006798*s*s in m. init selects mode one and then listens for
 * mode changes, which swap the visible input panel and reset the result. The go button checks the
 * active panel's two fields before computing, the statement text opens a usage dialog with the
 * current formula, and the clear text empties every input.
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

public class LJGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by LJGActivity_ViewBinding, which also routes clicks on the back icon, go button,
     * statement and clear views to click. These fields are null after unbind.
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
    /**
     * Mode-one inputs are the distance and the length. In mode two, gbTwo1Edit holds the distance
     * and gbTwo2Edit holds the weight, as their prompts show.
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
        return R.layout.activity_calculator_ljg;
    }

    @Override
    protected void setUpView() {
        // The hidden panel's inputs get the same setup as the visible ones, so switching modes
        // needs nothing further.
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
        baseTitleTv.setText("六角钢计算");
        // The mode is checked before the listener is registered, so this initial selection does
        // not run onCheckedChanged. The panels keep whatever visibility the layout gives them.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);
    }

    private void showDialog(String data) {
        // No buttons are added, so the dialog closes through back or a touch outside, which
        // AlertDialog allows by default.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);
        builder.show();
    }

    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_statement_tv, R.id.gb_clear_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.gb_go_btn:
                // Only the checked mode's fields are read. Values left in the hidden panel are
                // ignored.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // A field is rejected when its trimmed text is empty or exactly "0". The first
                    // failing field shows its toast, and the method returns without touching the
                    // result.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入对边距离");
                        return;
                    } else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入长度");
                        return;
                    }

                    double s = Double.valueOf(gbOne1Edit.getText().toString().trim());
                    double L = Double.valueOf(gbOne2Edit.getText().toString().trim());
                    DecimalFormat df = new DecimalFormat("#0.0000");

                    // Multiplies left to right through ArithUtil. With s = 20 and L = 1000:
                    // 0.000006798*20 = 0.00013596, times 20 = 0.0027192, times 1000 = 2.7192. That
                    // displays as "2.7192 吨".
                    String result = df.format(ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(0.000006798, s), s), L));
                    gbResultTv.setText(result + " 吨");

                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入对边距离");
                        return;
                    } else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入重量");
                        return;
                    }

                    double s = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                    double W = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                    // z starts at 0. If ArithUtil.div throws its checked exception, the stack
                    // trace is printed and "0.0000 m" is shown.
                    double z = 0;
                    try {
                        // Divides W by 0.000006798*s*s with the scale argument 4. With s = 20 and
                        // W = 2.7192, the divisor is 0.0027192 and z = 1000, displayed as
                        // "1000.0000 m".
                        z = ArithUtil.div(W, ArithUtil.mul(ArithUtil.mul(0.000006798, s), s), 4);
                    } catch (IllegalAccessException ee) {
                        ee.printStackTrace();
                    }
                    // "#0.0000" prints at least one integer digit and exactly four decimals, so
                    // 0.5 becomes "0.5000".
                    DecimalFormat df = new DecimalFormat("#0.0000");
                    String result = df.format(z);
                    gbResultTv.setText(result + " m");
                }
                break;
            case R.id.gb_statement_tv:
                // The formula text follows the checked mode, so the dialog matches whichever panel
                // is visible.
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n2.参考公式：\n" + (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one ? "W=0.000006798*s*s*L" : "L=W/0.000006798*s*s"));
                break;
            case R.id.gb_clear_tv:
                clear();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The result resets to "0" so a value computed in the other mode is not left beside the
        // new inputs. Text typed into either panel is kept.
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
     * Empties both panels' inputs regardless of mode. The result is reset to the same "0" that a
     * mode switch shows.
     */
    public void clear() {
        gbOne1Edit.setText("");
        gbOne2Edit.setText("");
        gbTwo1Edit.setText("");
        gbTwo2Edit.setText("");
        gbResultTv.setText("0");
    }

}
