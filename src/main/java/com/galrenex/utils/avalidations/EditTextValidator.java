package com.galrenex.utils.avalidations;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a set of EditTexts, each against its own rule, in the order they were added.
 */
public class EditTextValidator {

    private Context mContext;
    private List<ValidationModel> validationModels;

    public EditTextValidator(Context context) {
        this.mContext = context;
        this.validationModels = new ArrayList<>();
    }

    public EditTextValidator add(ValidationModel validationModel) {
        validationModels.add(validationModel);
        return this;
    }

    public EditTextValidator execute() {
        return this;
    }

    /**
     * Runs each rule on its EditText's current text. Stops at the first failure, whose rule has
     * already told the user why, and returns false; true when all pass.
     */
    public boolean validate() {
        for (ValidationModel model : validationModels) {
            String text = model.getEditText().getText().toString();
            if (!model.getValidationExecutor().doValidate(mContext, text)) {
                return false;
            }
        }
        return true;
    }
}
