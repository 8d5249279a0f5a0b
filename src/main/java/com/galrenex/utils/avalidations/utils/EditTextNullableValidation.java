/*
 * Fails a required field when its text is empty, and shows a short toast asking for input.
 */
package com.galrenex.utils.avalidations.utils;

import android.content.Context;
import android.widget.Toast;

import com.galrenex.utils.avalidations.ValidationExecutor;

public class EditTextNullableValidation extends ValidationExecutor {

    @Override
    public boolean doValidate(Context mContext, String str) {
        // Only the exact empty string fails, so whitespace passes. A null str throws.
        if (str.equals("")){
            Toast.makeText(mContext, "请输入必填项", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
