/*
 * Computes steel tube figures in two modes chosen by a radio group: mode one turns outer diameter
 * D, wall S and length L into a weight, and mode two turns D, S and weight W back into a length.
 * init selects mode one and then registers onCheckedChanged, which swaps the visible input group
 * and resets the result. click tells the back, clear, compute and formula-note taps apart by view
 * id. Inputs and result live only in the bound views.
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

public class GGActivity extends BaseActivity
    implements RadioGroup.OnCheckedChangeListener{

  /**
   * These fields are filled by GGActivity_ViewBinding; the first group's edits hold D, S and L,
   * and the second group's hold D, S and W.
   */
  @BindView(R.id.base_title_back) ImageView baseTitleBack;
  @BindView(R.id.base_title_tv) TextView baseTitleTv;
  @BindView(R.id.gb_clear_tv) TextView gbClearTv;
  @BindView(R.id.gb_go_btn) StateButton gbGoBtn;
  @BindView(R.id.gb_result_tv) TextView gbResultTv;
  @BindView(R.id.gb_rg) RadioGroup gbRg;
  @BindView(R.id.gb_statement_tv) TextView gbStatementTv;
  @BindView(R.id.gb_group_one_linear) LinearLayout gbGroupOneLinear;
  @BindView(R.id.gb_group_two_linear) LinearLayout gbGroupTwoLinear;
  @BindView(R.id.gb_one_1_edit) EditText gbOne1Edit;
  @BindView(R.id.gb_one_2_edit) EditText gbOne2Edit;
  @BindView(R.id.gb_one_3_edit) EditText gbOne3Edit;

  @BindView(R.id.gb_two_1_edit) EditText gbTwo1Edit;
  @BindView(R.id.gb_two_2_edit) EditText gbTwo2Edit;
  @BindView(R.id.gb_two_3_edit) EditText gbTwo3Edit;

  @Override
  protected int setLayoutID() {
    return R.layout.activity_calculator_gg;
  }

  @Override
  protected void setUpView() {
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

  @Override protected void init(@Nullable Bundle savedInstanceState) {
    super.init(savedInstanceState);
    // Mode one is checked before the listener is attached, so onCheckedChanged does not run for
    // this first selection, and the first group's visibility comes from the layout.
    baseTitleTv.setText("钢管计算");
    gbRg.check(R.id.gb_rb_one);
    gbRg.setOnCheckedChangeListener(this);
  }

  @OnClick({ R.id.base_title_back,R.id.gb_go_btn,R.id.gb_clear_tv,R.id.gb_statement_tv})
  public void click(View view){
    switch (view.getId()){
      case R.id.base_title_back:
        finish();
        break;
      case R.id.gb_clear_tv:
        clear();
        break;
      case R.id.gb_go_btn:
        // Each mode checks its three inputs in order and stops at the first one that is empty or
        // exactly "0" after trimming, showing a prompt that names it; other text, such as "0.0",
        // goes on to parsing.
        if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one){
          if (gbOne1Edit.getText().toString().trim().equals("") || gbOne1Edit.getText().toString().trim().equals("0")){
            ToastUtil.showShort(this,"请输入外径");
          }
          else if (gbOne2Edit.getText().toString().trim().equals("") || gbOne2Edit.getText().toString().trim().equals("0")){
            ToastUtil.showShort(this,"请输入壁厚");
          }
          else if (gbOne3Edit.getText().toString().trim().equals("") || gbOne3Edit.getText().toString().trim().equals("0")){
            ToastUtil.showShort(this,"请输入长度");
          }else {
            double D = Double.valueOf(gbOne1Edit.getText().toString().trim());
            double S = Double.valueOf(gbOne2Edit.getText().toString().trim());
            double L = Double.valueOf(gbOne3Edit.getText().toString().trim());
            // Computes 0.00002466 × (S·D − S·S) × L through ArithUtil and keeps four decimals. For
            // example, D=100, S=5, L=6 gives 475, then 0.0117135, then 0.070281, shown as "0.0703
            // 吨".
            DecimalFormat df = new DecimalFormat("#0.0000");
            String num = df.format(ArithUtil.mul(ArithUtil.mul(0.00002466, ArithUtil.sub(ArithUtil.mul(S, D), ArithUtil.mul(S, S))), L));
            gbResultTv.setText(num + " 吨");
          }
        }
        else if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_two){
          if (gbTwo1Edit.getText().toString().trim().equals("") || gbTwo1Edit.getText().toString().trim().equals("0")){
            ToastUtil.showShort(this,"请输入外径");
          }
          else if (gbTwo2Edit.getText().toString().trim().equals("") || gbTwo2Edit.getText().toString().trim().equals("0")){
            ToastUtil.showShort(this,"请输入壁厚");
          }
          else if (gbTwo3Edit.getText().toString().trim().equals("") || gbTwo3Edit.getText().toString().trim().equals("0")){
            ToastUtil.showShort(this,"请输入重量");
          }else {
            double D = Double.valueOf(gbTwo1Edit.getText().toString().trim());
            double S = Double.valueOf(gbTwo2Edit.getText().toString().trim());
            double W = Double.valueOf(gbTwo3Edit.getText().toString().trim());
            // Inverts the mode-one formula. With D=100 and S=5 the divisor is 0.0117135, so
            // W=0.070281 gives a length of about 6.
            double divisor = 0.00002466 * (ArithUtil.mul(S, D) - ArithUtil.mul(S, S));
            // A wall of zero, or one at least as thick as the diameter, makes S·D − S·S zero or
            // negative, so the wall prompt is shown and no result is written.
            if (divisor <= 0) {
              ToastUtil.showShort(this,"请输入壁厚");
              return;
            }
            double L = W / divisor;
            // Plain double concatenation, so unlike mode one the length is not rounded to four
            // places.
            gbResultTv.setText(L+ " m");
          }
        }
        break;
      case R.id.gb_statement_tv:
        String data;
        // Any state other than mode one shows the length formula, and that includes having no
        // button checked.
        if (gbRg.getCheckedRadioButtonId() == R.id.gb_rb_one){
          data ="W=0.00002466*S（D-S）*L";
        }else {
          data="L=W/0.00002466*S(D-S)";
        }
        showDialog("1.本工具计算的理论重量与实际重量有出入，误差约为0.2%-0.7%，计算结果仅供估算参考，不建议实际交易使用。\n" +
                "2.参考公式：\n"
            + data);
        break;
        default:
          break;
    }
  }

  /**
   * No buttons are set, so the note closes only through the dialog's default cancel actions.
   */
  private void showDialog(String data){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Hi,使用须知");
    builder.setMessage(data);
    builder.show();
  }

  @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
    // Shows only the chosen group and resets the result, but keeps the values typed in both
    // groups.
    if (i == R.id.gb_rb_one){
      gbGroupOneLinear.setVisibility(View.VISIBLE);
      gbGroupTwoLinear.setVisibility(View.GONE);
      gbResultTv.setText("0");
    }else if(i == R.id.gb_rb_two){
      gbGroupTwoLinear.setVisibility(View.VISIBLE);
      gbGroupOneLinear.setVisibility(View.GONE);
      gbResultTv.setText("0");
    }
  }

  /**
   * Empties the inputs of both groups and resets the result, and leaves the selected mode and
   * visible group unchanged.
   */
  public void clear(){
    gbOne1Edit.setText("");
    gbOne2Edit.setText("");
    gbOne3Edit.setText("");
    gbTwo1Edit.setText("");
    gbTwo2Edit.setText("");
    gbTwo3Edit.setText("");
    gbResultTv.setText("0");
  }
}
