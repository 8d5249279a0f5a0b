/*
 * Computes either a weight in tonnes from three entries or a length in metres from two entries and
 * a weight, chosen by a radio group, and shows the result with four decimals.
 * BGActivity_ViewBinding fills the view fields and sends clicks to click. setLayoutID, setUpView,
 * setUpData and init override BaseActivity hooks; init sets the title, checks mode one and only
 * then starts listening for mode changes. click validates the checked mode's group, computes with
 * ArithUtil and writes gbResultTv; onCheckedChanged swaps the visible group and resets the result;
 * clear empties both groups. The statement dialog shows the formula for the checked mode.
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
 *
 * 扁钢计算
 *
 */
public class BGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Filled directly by BGActivity_ViewBinding, so these fields must stay non-private and keep
     * their names and view types.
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
     * Mode one inputs: the three values multiplied with the factor to get a weight.
     */
    @BindView(R.id.gb_one_1_edit)
    EditText gbOne1Edit;
    @BindView(R.id.gb_one_2_edit)
    EditText gbOne2Edit;
    @BindView(R.id.gb_one_3_edit)
    EditText gbOne3Edit;

    /**
     * Mode two inputs: the first two are multiplied with the factor to form the divisor, and the
     * third is the weight divided by it.
     */
    @BindView(R.id.gb_two_1_edit)
    EditText gbTwo1Edit;
    @BindView(R.id.gb_two_2_edit)
    EditText gbTwo2Edit;
    @BindView(R.id.gb_two_3_edit)
    EditText gbTwo3Edit;

    /**
     * 显示界面
     */
    @Override
    protected int setLayoutID() {
        return R.layout.activity_calculator_bg;
    }

    /**
     * 控件初始化
     */
    @Override
    protected void setUpView() {
        // All six inputs are set up here at once, so switching mode later needs no further setup.
        EditTextUtils.afterDotTwo(gbOne1Edit);
        EditTextUtils.afterDotTwo(gbOne2Edit);
        EditTextUtils.afterDotTwo(gbOne3Edit);
        EditTextUtils.afterDotTwo(gbTwo1Edit);
        EditTextUtils.afterDotTwo(gbTwo2Edit);
        EditTextUtils.afterDotTwo(gbTwo3Edit);

    }

    /**
     * 数据初始化
     */
    @Override
    protected void setUpData() {
    }

    /**
     * 逻辑初始化
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("扁钢计算");

        // Checking mode one before registering the listener means onCheckedChanged does not run
        // for this first selection, so the start-up visibility of the two groups comes from the
        // layout.
        gbRg.check(R.id.gb_rb_one);

        gbRg.setOnCheckedChangeListener(this);
    }

    /**
     *
     * 点击事件
     *
     */
    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_statement_tv, R.id.gb_clear_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            case R.id.gb_go_btn:
                // Only the checked mode's group is read; the other group's fields are ignored even
                // if filled.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // An input is rejected only when its trimmed text is empty or exactly "0"; the
                    // toast is shown and break leaves the switch, so nothing is computed and the
                    // old result stays.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this,"请输入外径");
                        break;
                    } else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this,"请输入壁厚");
                        break;
                    } else if (gbOne3Edit.getText().toString().trim().equals("") || gbOne3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this,"请输入长度");
                        break;
                    }
                    // The product is built as factor times b, then d, then l; with b=100, d=10 and
                    // l=1000 it steps through 0.000785 and 0.00785 to 7.85, shown as "7.8500 吨".
                    double pi = 0.00000785; // 钢比重
                    double b = Double.valueOf(gbOne1Edit.getText().toString().trim());
                    double d = Double.valueOf(gbOne2Edit.getText().toString().trim());
                    double l = Double.valueOf(gbOne3Edit.getText().toString().trim());
                    double mul = ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(pi, b), d), l);
                    // The pattern keeps at least one integer digit and always four decimals, so
                    // 7.85 prints as 7.8500 and 0.5 as 0.5000.
                    DecimalFormat df = new DecimalFormat("#0.0000");
                    String str = df.format(mul);
                    gbResultTv.setText(str + " 吨");

                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this,"请输入外径");
                        break;
                    } else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this,"请输入壁厚");
                        break;
                    } else if (gbTwo3Edit.getText().toString().trim().equals("") || gbTwo3Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this,"请输入重量");
                        break;
                    }

                    double pi = 0.00000785; // 钢比重
                    double b = Double.valueOf(gbTwo1Edit.getText().toString().trim());
                    double d = Double.valueOf(gbTwo2Edit.getText().toString().trim());
                    double W = Double.valueOf(gbTwo3Edit.getText().toString().trim());
                    // Stays 0.00 if the division throws, so that case prints the stack trace and
                    // shows "0.0000 m".
                    double div = 0.00;
                    try {
                        // Mode two divides the weight entry by the factor times the first two
                        // entries. For example, 7.85 / (0.00000785*100*10) = 7.85 / 0.00785 =
                        // 1000. The 4 is passed to ArithUtil.div as its third argument.
                        div = ArithUtil.div(W, ArithUtil.mul(ArithUtil.mul(pi, b), d), 4);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    DecimalFormat df = new DecimalFormat("#0.0000");
                    String str = df.format(div);
                    gbResultTv.setText(str + " m");


                }
                break;
            case R.id.gb_statement_tv:
                String str = "";
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    str = "W=0.00000785*b*d*L";
                } else {
                    str = "L=W/0.00000785*b*d";
                }
                showDialog( "1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n" +
                        "2.参考公式：\n" + str);
                break;
            case R.id.gb_clear_tv:
                clear();
                break;
        }
    }

    /**
     *
     * RadioGroup选择事件
     *
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only the result is reset; the inputs of both groups keep their text, so switching back
        // shows the earlier entries.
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
     * dialog
     */
    private void showDialog(String data) {
        // show() both creates and displays the dialog; no buttons are set, only the title and
        // message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);
        builder.show();
    }

    /**
     * Empties both groups whatever mode is checked and resets the result to "0"; the radio
     * selection and the visible group stay as they were.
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
