/*
 * Runs a two-mode calculator for patterned steel plate. The radio group chooses between a weight
 * result from width and length, and a length result from width and weight. Each mode has its own
 * input group, shape picker and size picker. A tap on the compute button validates the visible
 * group's two inputs, looks up a coefficient from the chosen shape and size, computes with
 * ArithUtil and shows a four-decimal result. The shared field number holds the coefficient last
 * chosen; both computations and picker choices update it, and the usage dialog builds its formula
 * text from it.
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

import cn.qqtheme.framework.picker.OptionPicker;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.utils.ArithUtil;
import com.galrenex.utils.EditTextUtils;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;

import java.text.DecimalFormat;

/**
 * Implements RadioGroup.OnCheckedChangeListener so the activity itself receives mode changes. init
 * registers it only after the first radio button has been checked.
 */
public class HWGActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    /**
     * Its checked id, gb_rb_one or gb_rb_two, selects the mode. click, onCheckedChanged, both
     * picker listeners and the usage dialog all branch on this one value.
     */
    @BindView(R.id.gb_rg)
    RadioGroup gbRg;
    /**
     * Holds the mode one inputs (width and length, giving a weight). onCheckedChanged makes
     * exactly one of the two group containers visible and sets the other to GONE.
     */
    @BindView(R.id.gb_group_one_linear)
    LinearLayout gbGroupOneLinear;
    /**
     * Mode one width, parsed as w in click. Blank text or the exact text "0" is rejected with a
     * toast before any parsing.
     */
    @BindView(R.id.gb_one_1_edit)
    EditText gbOne1Edit;
    /**
     * Mode one length, parsed as L. It is checked only after the width has passed validation.
     */
    @BindView(R.id.gb_one_2_edit)
    EditText gbOne2Edit;
    /**
     * Shows the mode one shape name. click and the picker listeners compare this text, not an
     * index, against the three shape strings offered by showClass.
     */
    @BindView(R.id.spinner_1_tv)
    TextView spinner1Tv;
    /**
     * Arrow that opens the shape picker, which then writes into spinner1Tv.
     */
    @BindView(R.id.spinner_1)
    ImageView spinner1;
    /**
     * Shows the mode one size option as text such as "2.5". The string switches match it exactly
     * after trim, so its text must stay one of showNum's ten options.
     */
    @BindView(R.id.spinner_2_tv)
    TextView spinner2Tv;
    /**
     * Arrow that opens the size picker, which then writes into spinner2Tv.
     */
    @BindView(R.id.spinner_2)
    ImageView spinner2;
    /**
     * Holds the mode two inputs (width and weight, giving a length). It is shown only while
     * gb_rb_two is checked.
     */
    @BindView(R.id.gb_group_two_linear)
    LinearLayout gbGroupTwoLinear;
    /**
     * Mode two width, parsed as w. It goes into the divisor together with the coefficient.
     */
    @BindView(R.id.gb_two_1_edit)
    EditText gbTwo1Edit;
    /**
     * Mode two weight, parsed as W. It is the dividend of the length formula.
     */
    @BindView(R.id.gb_two_2_edit)
    EditText gbTwo2Edit;
    /**
     * Mode two shape label. It plays the same role as spinner1Tv and is read only when gb_rb_two
     * is checked.
     */
    @BindView(R.id.spinner_two_1_tv)
    TextView spinnerTwo1Tv;
    /**
     * Arrow that opens the shape picker, which then writes into spinnerTwo1Tv.
     */
    @BindView(R.id.spinner_two_1)
    ImageView spinnerTwo1;
    /**
     * Mode two size label, matched against the same ten size strings as spinner2Tv.
     */
    @BindView(R.id.spinner_two_2_tv)
    TextView spinnerTwo2Tv;
    /**
     * Arrow that opens the size picker, which then writes into spinnerTwo2Tv.
     */
    @BindView(R.id.spinner_two_2)
    ImageView spinnerTwo2;
    /**
     * Result display. It shows a four-decimal value followed by the ton suffix in mode one or "m"
     * in mode two, and the plain text "0" after clearing or switching mode.
     */
    @BindView(R.id.gb_result_tv)
    TextView gbResultTv;
    /**
     * Compute button, handled by the gb_go_btn branch of click.
     */
    @BindView(R.id.gb_go_btn)
    StateButton gbGoBtn;
    /**
     * Clear action. It empties the inputs of both groups and resets the result text.
     */
    @BindView(R.id.gb_clear_tv)
    TextView gbClearTv;
    /**
     * Usage text. Tapping it opens a dialog whose formula line depends on the current mode and on
     * number.
     */
    @BindView(R.id.gb_statement_tv)
    TextView gbStatementTv;
    /**
     * Holds only the most recent picker. showClass and showNum each build a new OptionPicker on
     * every call and overwrite this field.
     */
    private OptionPicker picker;
    /**
     * Coefficient inserted into the usage dialog formula. Its start value equals the diamond-shape
     * "2.5" table entry, so the dialog shows that value before any choice. A computation or picker
     * choice overwrites it only when both the shape text and the size text match a table entry.
     */
    private String number = "0.0216";
    /**
     * Override from BaseActivity that returns this screen's layout resource. Every id bound above
     * is expected in it.
     */
    @Override
    protected int setLayoutID() {
        return R.layout.activity_calculator_hwg;
    }

    @Override
    protected void setUpView() {

    }

    /**
     * Applies EditTextUtils.afterDotTwo to all four numeric inputs, including the hidden group's,
     * so both modes' fields are treated the same before a mode switch reveals them.
     */
    @Override
    protected void setUpData() {
        EditTextUtils.afterDotTwo(gbOne1Edit);
        EditTextUtils.afterDotTwo(gbOne2Edit);
        EditTextUtils.afterDotTwo(gbTwo1Edit);
        EditTextUtils.afterDotTwo(gbTwo2Edit);
    }

    /**
     * Initial screen state: the title, the default mode and mode-change listening.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // super.init runs before any bound view is touched in this method.
        super.init(savedInstanceState);
        // Sets the screen title, which reads "patterned steel calculation".
        baseTitleTv.setText("花纹钢计算");
        // The first radio button is checked before the listener is attached, so onCheckedChanged
        // does not run for this first selection. The starting visibility of the two groups and the
        // starting result text therefore come from the layout.
        gbRg.check(R.id.gb_rb_one);
        gbRg.setOnCheckedChangeListener(this);

    }

    /**
     * Shows data in an AlertDialog titled as usage notes. No buttons are added, so the dialog
     * closes only through its default cancel behavior, such as the back key or a touch outside it.
     */
    private void showDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Hi,使用须知");
        builder.setMessage(data);
        builder.show();
    }

    /**
     * Single click handler for the back arrow, the four picker arrows, the compute button, the
     * clear text and the usage text. view.getId() selects the branch.
     */
    @OnClick({R.id.base_title_back, R.id.gb_go_btn, R.id.gb_clear_tv, R.id.gb_statement_tv, R.id.spinner_1, R.id.spinner_2, R.id.spinner_two_1, R.id.spinner_two_2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
            // Both groups share showClass and showNum. The TextView passed in decides which label
            // receives the picked item, and each listener then reads the current mode's labels.
            case R.id.spinner_1:
                showClass(spinner1Tv);
                break;
            case R.id.spinner_2:
                showNum(spinner2Tv);
                break;
            case R.id.spinner_two_1:
                showClass(spinnerTwo1Tv);
                break;
            case R.id.spinner_two_2:
                showNum(spinnerTwo2Tv);
                break;
            // Compute. The two mode blocks are separate ifs, but the radio group has a single
            // checked id, so at most one of them runs per tap.
            case R.id.gb_go_btn:
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    // Validation stops at the first failure. Blank text or the exact text "0"
                    // shows a toast and nothing is computed or displayed. Text such as "0.0" or
                    // "00" passes this check and reaches the parse.
                    if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入宽度");
                    } else {
                        // Length is validated only after the width has passed, so the user sees at
                        // most one prompt per tap.
                        if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")) {
                            ToastUtil.showShort(this, "请输入长度");
                        } else {
                            // Double.valueOf parses the trimmed text after it has passed the blank
                            // and "0" checks above.
                            double w = Double.valueOf(gbOne1Edit.getText().toString().trim());//宽度
                            double L = Double.valueOf(gbOne2Edit.getText().toString().trim());//长度
                            // s starts at 0. If the shape or size text matches no case below, the
                            // result shows 0.0000 and number keeps its earlier value.
                            double s = 0;
                            // The shape picks one of three ten-entry coefficient tables and the
                            // size text picks the entry. The same coefficient is written into
                            // number as a string, so the usage dialog shows the value actually
                            // used. These values must match the matching tables in both picker
                            // listeners.
                            if (spinner1Tv.getText().toString().trim().equals("菱形")) {
                                switch (spinner2Tv.getText().toString().trim()) {
                                    case "2.5":
                                        // Weight is the coefficient times L times w, nested as
                                        // (coefficient × L) × w through ArithUtil.mul. Example: L
                                        // = 2 and w = 1.5 give 0.0216 × 2 = 0.0432, then × 1.5 =
                                        // 0.0648, shown as "0.0648 吨".
                                        s = ArithUtil.mul(ArithUtil.mul(0.0216, L), w);
                                        number = "0.0216";
                                        break;
                                    case "3":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0256, L), w);
                                        number = "0.0256";
                                        break;
                                    case "3.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0295, L), w);
                                        number = "0.0295";
                                        break;
                                    case "4":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0334, L), w);
                                        number = "0.0334";
                                        break;
                                    case "4.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0373, L), w);
                                        number = "0.0373";
                                        break;
                                    case "5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0423, L), w);
                                        number = "0.0423";
                                        break;
                                    case "5.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0462, L), w);
                                        number = "0.0462";
                                        break;
                                    case "6":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0501, L), w);
                                        number = "0.0501";
                                        break;
                                    // The size keys skip "6.5" and "7.5": after "6" the next
                                    // options are "7" and "8", matching showNum's list.
                                    case "7":
                                        s = ArithUtil.mul(ArithUtil.mul(0.059, L), w);
                                        number = "0.059";
                                        break;
                                    case "8":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0668, L), w);
                                        number = "0.0668";
                                        break;
                                    default:
                                        break;
                                }
                            } else if (spinner1Tv.getText().toString().trim().equals("扁豆形")) {
                                switch (spinner2Tv.getText().toString().trim()) {
                                    case "2.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0213, L), w);
                                        number = "0.0213";
                                        break;
                                    case "3":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0244, L), w);
                                        number = "0.0244";
                                        break;
                                    case "3.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0284, L), w);
                                        number = "0.0284";
                                        break;
                                    case "4":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0324, L), w);
                                        number = "0.0324";
                                        break;
                                    case "4.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0364, L), w);
                                        number = "0.0364";
                                        break;
                                    case "5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0405, L), w);
                                        number = "0.0405";
                                        break;
                                    case "5.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0443, L), w);
                                        number = "0.0443";
                                        break;
                                    case "6":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0484, L), w);
                                        number = "0.0484";
                                        break;
                                    case "7":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0526, L), w);
                                        number = "0.0526";
                                        break;
                                    case "8":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0564, L), w);
                                        number = "0.0564";
                                        break;
                                    default:
                                        break;
                                }
                            } else if (spinner1Tv.getText().toString().trim().equals("圆豆形")) {
                                switch (spinner2Tv.getText().toString().trim()) {
                                    case "2.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0211, L), w);
                                        number = "0.0211";
                                        break;
                                    case "3":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0243, L), w);
                                        number = "0.0243";
                                        break;
                                    case "3.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0283, L), w);
                                        number = "0.0283";
                                        break;
                                    case "4":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0323, L), w);
                                        number = "0.0323";
                                        break;
                                    case "4.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0362, L), w);
                                        number = "0.0362";
                                        break;
                                    case "5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0402, L), w);
                                        number = "0.0402";
                                        break;
                                    case "5.5":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0441, L), w);
                                        number = "0.0441";
                                        break;
                                    case "6":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0481, L), w);
                                        number = "0.0481";
                                        break;
                                    case "7":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0524, L), w);
                                        number = "0.0524";
                                        break;
                                    case "8":
                                        s = ArithUtil.mul(ArithUtil.mul(0.0562, L), w);
                                        number = "0.0562";
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // The pattern "#0.0000" forces at least one integer digit and exactly
                            // four decimals. 0.0648 prints as "0.0648" and 0 prints as "0.0000".
                            // DecimalFormat rounds half-even by default.
                            DecimalFormat df = new DecimalFormat("#0.0000");
                            String num = df.format(s);
                            // The 吨 (ton) suffix marks the mode one result as a weight.
                            gbResultTv.setText(num + " 吨");

                        }
                    }
                }
                // Mode two: the length that the given weight corresponds to for the given width
                // and pattern.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    // Same validation rule as mode one: blank text or the exact text "0" in the
                    // width field stops the computation with a toast.
                    if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")) {
                        ToastUtil.showShort(this, "请输入宽度");
                    } else {
                        if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")) {
                            // The second mode two field is a weight, hence a different prompt from
                            // mode one's length prompt.
                            ToastUtil.showShort(this, "请输入重量");
                        } else {
                            double w = Double.valueOf(gbTwo1Edit.getText().toString().trim());//宽度
                            double W = Double.valueOf(gbTwo2Edit.getText().toString().trim());//重量
                            // Same default as mode one: an unmatched shape or size, or a thrown
                            // exception, leaves s at 0 and displays "0.0000 m".
                            double s = 0;
                            // ArithUtil.div declares the checked IllegalAccessException, while
                            // mode one calls ArithUtil.mul without a try. That is why only the
                            // division branches sit inside this try.
                            try {
                                if (spinnerTwo1Tv.getText().toString().trim().equals("菱形")) {
                                    switch (spinnerTwo2Tv.getText().toString().trim()) {
                                        case "2.5":
                                            // Length is W ÷ (coefficient × w), with 5 passed as
                                            // the division scale. Example: W = 1 and w = 1.25 give
                                            // a divisor of 0.0216 × 1.25 = 0.027 and about 37.037,
                                            // shown as "37.0370 m".
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0216, w), 5);
                                            number = "0.0216";
                                            break;
                                        case "3":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0256, w), 5);
                                            number = "0.0256";
                                            break;
                                        case "3.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0295, w), 5);
                                            number = "0.0295";
                                            break;
                                        case "4":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0334, w), 5);
                                            number = "0.0334";
                                            break;
                                        case "4.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0373, w), 5);
                                            number = "0.0373";
                                            break;
                                        case "5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0423, w), 5);
                                            number = "0.0423";
                                            break;
                                        case "5.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0462, w), 5);
                                            number = "0.0462";
                                            break;
                                        case "6":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0501, w), 5);
                                            number = "0.0501";
                                            break;
                                        case "7":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.059, w), 5);
                                            number = "0.059";
                                            break;
                                        case "8":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0668, w), 5);
                                            number = "0.0668";
                                            break;
                                        default:
                                            break;
                                    }
                                } else if (spinnerTwo1Tv.getText().toString().trim().equals("扁豆形")) {
                                    switch (spinnerTwo2Tv.getText().toString().trim()) {
                                        case "2.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0213, w), 5);
                                            number = "0.0213";
                                            break;
                                        case "3":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0244, w), 5);
                                            number = "0.0244";
                                            break;
                                        case "3.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0284, w), 5);
                                            number = "0.0284";
                                            break;
                                        case "4":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0324, w), 5);
                                            number = "0.0324";
                                            break;
                                        case "4.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0364, w), 5);
                                            number = "0.0364";
                                            break;
                                        case "5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0405, w), 5);
                                            number = "0.0405";
                                            break;
                                        case "5.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0443, w), 5);
                                            number = "0.0443";
                                            break;
                                        case "6":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0484, w), 5);
                                            number = "0.0484";
                                            break;
                                        case "7":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0526, w), 5);
                                            number = "0.0526";
                                            break;
                                        case "8":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0564, w), 5);
                                            number = "0.0564";
                                            break;
                                        default:
                                            break;
                                    }
                                } else if (spinnerTwo1Tv.getText().toString().trim().equals("圆豆形")) {
                                    switch (spinnerTwo2Tv.getText().toString().trim()) {
                                        case "2.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0211, w), 5);
                                            number = "0.0211";
                                            break;
                                        case "3":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0243, w), 5);
                                            number = "0.0243";
                                            break;
                                        case "3.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0283, w), 5);
                                            number = "0.0283";
                                            break;
                                        case "4":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0323, w), 5);
                                            number = "0.0323";
                                            break;
                                        case "4.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0362, w), 5);
                                            number = "0.0362";
                                            break;
                                        case "5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0402, w), 5);
                                            number = "0.0402";
                                            break;
                                        case "5.5":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0441, w), 5);
                                            number = "0.0441";
                                            break;
                                        case "6":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0481, w), 5);
                                            number = "0.0481";
                                            break;
                                        case "7":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0524, w), 5);
                                            number = "0.0524";
                                            break;
                                        case "8":
                                            s = ArithUtil.div(W, ArithUtil.mul(0.0562, w), 5);
                                            number = "0.0562";
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            // Same four-decimal pattern as mode one. Only the suffix differs, "m"
                            // for a length.
                            DecimalFormat df = new DecimalFormat("#0.0000");
                            String num = df.format(s);
                            gbResultTv.setText(num + " m");

                        }
                    }
                }
                break;
            // Clear empties all four inputs, including the hidden group's, and shows "0" rather
            // than the "0.0000" format. The shape and size labels and number are left as they
            // were.
            case R.id.gb_clear_tv:
                gbOne1Edit.setText("");
                gbOne2Edit.setText("");
                gbTwo1Edit.setText("");
                gbTwo2Edit.setText("");
                gbResultTv.setText("0");
                break;
            // The note says the theoretical weight differs from the actual weight by about
            // 0.2%–0.7% and is meant for estimation only. The formula line follows the mode: with
            // number 0.0244, mode one gives "W=0.0244*L*w" and mode two gives "L=W /（0.0244*w）".
            case R.id.gb_statement_tv:
                showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n" +
                        "2.参考公式：\n" + ((gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) ? "W=" + number + "*L*w" : "L=W /（" + number + "*w）"));
                break;
        }
    }

    /**
     * Shows only the chosen mode's group and puts "0" in the result, so a value with the other
     * mode's unit does not stay on screen. Inputs, labels and number are kept, so number may still
     * hold the coefficient last set in the other mode.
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
     * Opens a picker with the three shape names. On a pick it writes the name into tv and
     * recomputes number from the current mode's shape and size labels, so the usage dialog follows
     * the selection before any computation runs.
     */
    private void showClass(TextView tv) {
        // These three strings must match the shape strings compared in click and in both listeners
        // character for character. Otherwise no table is selected and number stays unchanged.
        picker = new OptionPicker(this, new String[]{"菱形", "扁豆形", "圆豆形"});
        picker.setTextSize(20);
        // The picker always opens on the first shape, whatever the label currently shows.
        picker.setSelectedIndex(0);
        // Full screen width and half the screen height, both taken from the picker's own screen
        // measurements.
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setHeight(picker.getScreenHeightPixels() / 2);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The label is written first because the lookup below reads the label texts,
                // including the one just changed.
                tv.setText(item);
                // s is the size index from 0 to 9, in the order of showNum's option list. -1 means
                // the size text matched no option.
                int s = -1;
                // Reads the labels of the mode checked now, whichever TextView tv was passed in.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    if (spinner1Tv.getText().toString().trim().equals("菱形")) {
                        // First stage: map the size text to its index. "2.5" gives 0 and "8" gives
                        // 9.
                        switch (spinner2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Second stage: map the index to the diamond coefficient. No case handles
                        // -1, so an unknown size leaves number unchanged. Each entry must equal
                        // the coefficient used for the same size in click, for example index 0
                        // gives 0.0216.
                        switch (s) {
                            case 0:
                                number = "0.0216";
                                break;
                            case 1:
                                number = "0.0256";
                                break;
                            case 2:
                                number = "0.0295";
                                break;
                            case 3:
                                number = "0.0334";
                                break;
                            case 4:
                                number = "0.0373";
                                break;
                            case 5:
                                number = "0.0423";
                                break;
                            case 6:
                                number = "0.0462";
                                break;
                            case 7:
                                number = "0.0501";
                                break;
                            case 8:
                                number = "0.059";
                                break;
                            case 9:
                                number = "0.0668";
                                break;
                        }
                    } else if (spinner1Tv.getText().toString().trim().equals("扁豆形")) {
                        // Same text-to-index mapping, applied when the lentil shape is shown.
                        switch (spinner2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Lentil coefficients by index. For example, index 1, from size "3", gives
                        // 0.0244, the same value click multiplies by for that pair.
                        switch (s) {
                            case 0:
                                number = "0.0213";
                                break;
                            case 1:
                                number = "0.0244";
                                break;
                            case 2:
                                number = "0.0284";
                                break;
                            case 3:
                                number = "0.0324";
                                break;
                            case 4:
                                number = "0.0364";
                                break;
                            case 5:
                                number = "0.0405";
                                break;
                            case 6:
                                number = "0.0443";
                                break;
                            case 7:
                                number = "0.0484";
                                break;
                            case 8:
                                number = "0.0526";
                                break;
                            case 9:
                                number = "0.0564";
                                break;
                        }
                    } else if (spinner1Tv.getText().toString().trim().equals("圆豆形")) {
                        // Same text-to-index mapping for the round-bean shape.
                        switch (spinner2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Round-bean coefficients by index. For example, index 9, from size "8",
                        // gives 0.0562.
                        switch (s) {
                            case 0:
                                number = "0.0211";
                                break;
                            case 1:
                                number = "0.0243";
                                break;
                            case 2:
                                number = "0.0283";
                                break;
                            case 3:
                                number = "0.0323";
                                break;
                            case 4:
                                number = "0.0362";
                                break;
                            case 5:
                                number = "0.0402";
                                break;
                            case 6:
                                number = "0.0441";
                                break;
                            case 7:
                                number = "0.0481";
                                break;
                            case 8:
                                number = "0.0524";
                                break;
                            case 9:
                                number = "0.0562";
                                break;
                        }
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    if (spinnerTwo1Tv.getText().toString().trim().equals("菱形")) {
                        switch (spinnerTwo2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Diamond coefficients for mode two. They must stay equal to the mode one
                        // diamond entries and to the divisors in click.
                        switch (s) {
                            case 0:
                                number = "0.0216";
                                break;
                            case 1:
                                number = "0.0256";
                                break;
                            case 2:
                                number = "0.0295";
                                break;
                            case 3:
                                number = "0.0334";
                                break;
                            case 4:
                                number = "0.0373";
                                break;
                            case 5:
                                number = "0.0423";
                                break;
                            case 6:
                                number = "0.0462";
                                break;
                            case 7:
                                number = "0.0501";
                                break;
                            case 8:
                                number = "0.059";
                                break;
                            case 9:
                                number = "0.0668";
                                break;
                        }
                    } else if (spinnerTwo1Tv.getText().toString().trim().equals("扁豆形")) {
                        switch (spinnerTwo2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Lentil coefficients for mode two. For example, index 5, from size "5",
                        // gives 0.0405.
                        switch (s) {
                            case 0:
                                number = "0.0213";
                                break;
                            case 1:
                                number = "0.0244";
                                break;
                            case 2:
                                number = "0.0284";
                                break;
                            case 3:
                                number = "0.0324";
                                break;
                            case 4:
                                number = "0.0364";
                                break;
                            case 5:
                                number = "0.0405";
                                break;
                            case 6:
                                number = "0.0443";
                                break;
                            case 7:
                                number = "0.0484";
                                break;
                            case 8:
                                number = "0.0526";
                                break;
                            case 9:
                                number = "0.0564";
                                break;
                        }
                    } else if (spinnerTwo1Tv.getText().toString().trim().equals("圆豆形")) {
                        switch (spinnerTwo2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Round-bean coefficients for mode two. For example, index 8, from size
                        // "7", gives 0.0524.
                        switch (s) {
                            case 0:
                                number = "0.0211";
                                break;
                            case 1:
                                number = "0.0243";
                                break;
                            case 2:
                                number = "0.0283";
                                break;
                            case 3:
                                number = "0.0323";
                                break;
                            case 4:
                                number = "0.0362";
                                break;
                            case 5:
                                number = "0.0402";
                                break;
                            case 6:
                                number = "0.0441";
                                break;
                            case 7:
                                number = "0.0481";
                                break;
                            case 8:
                                number = "0.0524";
                                break;
                            case 9:
                                number = "0.0562";
                                break;
                        }
                    }
                }
            }
        });
        // Only displays the picker. The label and number change later, inside onOptionPicked, when
        // an option is picked.
        picker.show();
    }

    /**
     * Opens a picker with the ten size options. On a pick it writes the item into tv and
     * recomputes number from the current mode's labels, the same way showClass does after a shape
     * pick.
     */
    private void showNum(TextView tv) {
        // The order of these ten strings defines the 0–9 indexes the listeners use, and each
        // string must match a case label in click and in the listeners.
        picker = new OptionPicker(this, new String[]{"2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "7", "8"});
        picker.setTextSize(20);
        // Like the shape picker, it always opens on the first option, "2.5", whatever the label
        // currently shows.
        picker.setSelectedIndex(0);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setHeight(picker.getScreenHeightPixels() / 2);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The size label is written before the lookup so that the new size is the one
                // matched below.
                tv.setText(item);
                // Same -1 sentinel as in showClass. It is assigned in the default branches, and no
                // second-stage case handles it.
                int s = -1;
                // Branches on the checked mode, so only the visible group's shape and size labels
                // feed the lookup.
                if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one) {
                    if (spinner1Tv.getText().toString().trim().equals("菱形")) {
                        switch (spinner2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Diamond coefficients keyed by the index just derived. For example,
                        // picking "4" gives index 3 and number 0.0334.
                        switch (s) {
                            case 0:
                                number = "0.0216";
                                break;
                            case 1:
                                number = "0.0256";
                                break;
                            case 2:
                                number = "0.0295";
                                break;
                            case 3:
                                number = "0.0334";
                                break;
                            case 4:
                                number = "0.0373";
                                break;
                            case 5:
                                number = "0.0423";
                                break;
                            case 6:
                                number = "0.0462";
                                break;
                            case 7:
                                number = "0.0501";
                                break;
                            case 8:
                                number = "0.059";
                                break;
                            case 9:
                                number = "0.0668";
                                break;
                        }
                    } else if (spinner1Tv.getText().toString().trim().equals("扁豆形")) {
                        switch (spinner2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Lentil coefficients. For example, picking "5.5" gives index 6 and number
                        // 0.0443.
                        switch (s) {
                            case 0:
                                number = "0.0213";
                                break;
                            case 1:
                                number = "0.0244";
                                break;
                            case 2:
                                number = "0.0284";
                                break;
                            case 3:
                                number = "0.0324";
                                break;
                            case 4:
                                number = "0.0364";
                                break;
                            case 5:
                                number = "0.0405";
                                break;
                            case 6:
                                number = "0.0443";
                                break;
                            case 7:
                                number = "0.0484";
                                break;
                            case 8:
                                number = "0.0526";
                                break;
                            case 9:
                                number = "0.0564";
                                break;
                        }
                    } else if (spinner1Tv.getText().toString().trim().equals("圆豆形")) {
                        switch (spinner2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Round-bean coefficients. For example, picking "4.5" gives index 4 and
                        // number 0.0362.
                        switch (s) {
                            case 0:
                                number = "0.0211";
                                break;
                            case 1:
                                number = "0.0243";
                                break;
                            case 2:
                                number = "0.0283";
                                break;
                            case 3:
                                number = "0.0323";
                                break;
                            case 4:
                                number = "0.0362";
                                break;
                            case 5:
                                number = "0.0402";
                                break;
                            case 6:
                                number = "0.0441";
                                break;
                            case 7:
                                number = "0.0481";
                                break;
                            case 8:
                                number = "0.0524";
                                break;
                            case 9:
                                number = "0.0562";
                                break;
                        }
                    }
                } else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two) {
                    if (spinnerTwo1Tv.getText().toString().trim().equals("菱形")) {
                        switch (spinnerTwo2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Diamond coefficients for mode two. For example, picking "7" gives index
                        // 8 and number 0.059.
                        switch (s) {
                            case 0:
                                number = "0.0216";
                                break;
                            case 1:
                                number = "0.0256";
                                break;
                            case 2:
                                number = "0.0295";
                                break;
                            case 3:
                                number = "0.0334";
                                break;
                            case 4:
                                number = "0.0373";
                                break;
                            case 5:
                                number = "0.0423";
                                break;
                            case 6:
                                number = "0.0462";
                                break;
                            case 7:
                                number = "0.0501";
                                break;
                            case 8:
                                number = "0.059";
                                break;
                            case 9:
                                number = "0.0668";
                                break;
                        }
                    } else if (spinnerTwo1Tv.getText().toString().trim().equals("扁豆形")) {
                        switch (spinnerTwo2Tv.getText().toString().trim()) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Lentil coefficients for mode two. For example, picking "2.5" gives index
                        // 0 and number 0.0213.
                        switch (s) {
                            case 0:
                                number = "0.0213";
                                break;
                            case 1:
                                number = "0.0244";
                                break;
                            case 2:
                                number = "0.0284";
                                break;
                            case 3:
                                number = "0.0324";
                                break;
                            case 4:
                                number = "0.0364";
                                break;
                            case 5:
                                number = "0.0405";
                                break;
                            case 6:
                                number = "0.0443";
                                break;
                            case 7:
                                number = "0.0484";
                                break;
                            case 8:
                                number = "0.0526";
                                break;
                            case 9:
                                number = "0.0564";
                                break;
                        }
                    } else if (spinnerTwo1Tv.getText().toString().trim().equals("圆豆形")) {
                        // The size text is read once into str and then matched. The result is the
                        // same as the direct switches in the other branches.
                        String str = spinnerTwo2Tv.getText().toString().trim();
                        switch (str) {
                            case "2.5":
                                s = 0;
                                break;
                            case "3":
                                s = 1;
                                break;
                            case "3.5":
                                s = 2;
                                break;
                            case "4":
                                s = 3;
                                break;
                            case "4.5":
                                s = 4;
                                break;
                            case "5":
                                s = 5;
                                break;
                            case "5.5":
                                s = 6;
                                break;
                            case "6":
                                s = 7;
                                break;
                            case "7":
                                s = 8;
                                break;
                            case "8":
                                s = 9;
                                break;
                            default:
                                s = -1;
                                break;
                        }
                        // Round-bean coefficients for mode two. For example, picking "6" gives
                        // index 7 and number 0.0481.
                        switch (s) {
                            case 0:
                                number = "0.0211";
                                break;
                            case 1:
                                number = "0.0243";
                                break;
                            case 2:
                                number = "0.0283";
                                break;
                            case 3:
                                number = "0.0323";
                                break;
                            case 4:
                                number = "0.0362";
                                break;
                            case 5:
                                number = "0.0402";
                                break;
                            case 6:
                                number = "0.0441";
                                break;
                            case 7:
                                number = "0.0481";
                                break;
                            case 8:
                                number = "0.0524";
                                break;
                            case 9:
                                number = "0.0562";
                                break;
                        }
                    }
                }
            }
        });
        // As in showClass, the lookup above runs later, from the listener, not when the picker is
        // shown.
        picker.show();
    }
}
