/*
 * Base for validation rules, each of which checks a string and reports pass or fail.
 */
package com.galrenex.utils.avalidations;

import android.content.Context;

public abstract class ValidationExecutor extends ValidationUtil {

    //验证规则：执行函数
    public abstract boolean doValidate(Context context,String str);
}
