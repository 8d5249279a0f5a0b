/*
 * EditTextValidator.validate reads both values for each model in order: the EditText's current
 * text goes to the executor's doValidate, and a false result ends validation.
 */
package com.galrenex.utils.avalidations;

import android.widget.EditText;

/**
 * One EditText paired with the rule its text must pass.
 */
public class ValidationModel {

    private EditText editText;
    private ValidationExecutor validationExecutor;

    public ValidationModel(EditText editText, ValidationExecutor validationExecutor) {
        this.editText = editText;
        this.validationExecutor = validationExecutor;
    }

    public EditText getEditText() {
        return editText;
    }

    public ValidationExecutor getValidationExecutor() {
        return validationExecutor;
    }
}
