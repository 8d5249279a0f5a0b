package com.galrenex.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galrenex.R;

/**
 * Licence-plate keyboard shown in a bottom sheet. The first character comes from the province
 * keyboard, the rest from the digits-and-letters keyboard. Keys are appended to the EditText; 删除
 * deletes its last character and 完成 dismisses the sheet. The province keyboard also holds 无牌车辆,
 * entered whole for a vehicle without plates.
 */
public class KeyboardUtil {

    private Activity activity;
    private EditText editText;
    private BottomSheetDialog dialog;
    private KeyboardView keyboardView;
    private Keyboard provinceKeyboard;
    private Keyboard letterKeyboard;

    public KeyboardUtil(Activity activity, View view, EditText editText, BottomSheetDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
        provinceKeyboard = new Keyboard(activity, R.xml.keyboard_province);
        letterKeyboard = new Keyboard(activity, R.xml.keyboard_letter);
        keyboardView = (KeyboardView) view.findViewById(R.id.cartnumber_keyboard_view);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * Keeps the system input method away from the EditText, so only this keyboard types into it.
     */
    public void hideSoftInputMethod() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Shows the keyboard for the next character: provinces while the field is empty.
     */
    public void showKeyboard() {
        switchKeyboard();
        keyboardView.setVisibility(View.VISIBLE);
    }

    private void switchKeyboard() {
        Keyboard keyboard = editText.getText().length() == 0 ? provinceKeyboard : letterKeyboard;
        if (keyboardView.getKeyboard() != keyboard) {
            keyboardView.setKeyboard(keyboard);
        }
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int length = editable.length();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (length > 0) {
                    editable.delete(length - 1, length);
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                dialog.dismiss();
                return;
            } else {
                editable.append((char) primaryCode);
            }
            switchKeyboard();
        }

        /** The 无牌车辆 key, which GoodsStripActivity's plate rule accepts as a whole. */
        @Override
        public void onText(CharSequence text) {
            editText.getText().append(text);
            switchKeyboard();
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
