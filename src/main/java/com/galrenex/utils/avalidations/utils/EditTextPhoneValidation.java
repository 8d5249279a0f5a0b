/*
 * Rule for EditTextValidator that rejects any other text, telling the user through a short toast
 * before returning false so the remaining checks are skipped.
 */
package com.galrenex.utils.avalidations.utils;

import android.content.Context;
import android.widget.Toast;

import com.galrenex.utils.avalidations.ValidationExecutor;

public class EditTextPhoneValidation extends ValidationExecutor {

    @Override
    public boolean doValidate(Context mContext, String str) {
        // An 11-digit mobile number starting with 1.
        if (!str.matches("^1\\d{10}$")) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
