/*
 * Restricts an EditText to a non-negative decimal amount with at most one point, a set number of
 * decimal places and a ceiling of 100000. For each edit, filter returns "" to drop the input, the
 * replaced span to keep the old text, or the source to accept it.
 */
package com.galrenex.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    //输入的最大金额
    private static final int MAX_VALUE = 100000;
    //小数点
    private static final String POINTER = ".";
    //0
    private static final String ZERO = "0";

    //保留几位小数
    private int POINTER_LENGTH = 4;


    /**
     * Matches only runs of digits and points, so any other character is refused.
     */
    Pattern mPattern;

    public CashierInputFilter(int pointerLength) {
        POINTER_LENGTH = pointerLength;
        mPattern =Pattern.compile("([0-9]|\\.)*");
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();

        String destText = dest.toString();

        // Deletions arrive as an empty source, and returning "" lets them through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher=mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()){
                return "";
            }else {
                if (sourceText.contains(POINTER)){//只能输入一个小数点
                    return "";
                }
            }

            //验证小数位精度是否正确
            int index = destText.indexOf(POINTER);
            // Counts from the point to the edit position. With 4 places, "1.234" edited at its end
            // gives 5-1=4 and is accepted, while "1.2345" gives 6-1=5 and is refused.
            int length = dend - index;
            if (length > POINTER_LENGTH) {

                return dest.subSequence(dstart, dend);
            }

        } else {
            if (!matcher.matches()){
                return "";
            }else {
                //输入金额的第一位不能为"."
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                //验证输入金额的第一位是否为0,后面输入的不是小数点则不让输入
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }

        }


        //验证输入金额大小
        String resultText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        // The "0" prefix lets "" parse as 0 and ".5" as 0.5. For example, "10000" plus "1" gives
        // 100001, which is refused.
        double sumText = Double.parseDouble(ZERO + resultText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }


        return sourceText;
    }


}
