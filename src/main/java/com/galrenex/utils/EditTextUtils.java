/*
 * Configures an EditText for decimal-number input with a cashier filter, allowing four decimal
 * places in afterDotTwo and two in afterDot.
 */
package com.galrenex.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class EditTextUtils {

    public static void afterDotTwo(EditText editText) {
        InputFilter[] filters = {new CashierInputFilter(4)};
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Any filters already set on the view are replaced by this single filter.
        editText.setFilters(filters);
    }

    public static void afterDot(EditText editText) {
        InputFilter[] filters = {new CashierInputFilter(2)};
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(filters);
    }

}
