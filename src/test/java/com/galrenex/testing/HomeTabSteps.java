package com.galrenex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.activity.LoginActivity;
import com.galrenex.state.LoginState;

import org.robolectric.Robolectric;

/** Steps shared by the home-tab tests: logging in through LoginActivity, finding shown text. */
public final class HomeTabSteps {
    private HomeTabSteps() {
    }

    /** Starts every test as a guest: LoginState is static and outlives a test. */
    public static void guest() {
        LoginState.setTokenBean(null);
        LoginState.setUserDetails(null);
        LoginState.setIsLogin(false);
        LoginState.setIsTourist(false);
    }

    /** Logs a seeded user in with an SMS code, as J1 does; returns once the company token is held. */
    public static void login(ApiServerRule server, String phone) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.masked_edit_phone)).setText(phone);
        login.findViewById(R.id.login_code_btn).performClick();
        server.awaitMain(() -> server.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.masked_edit_text)).setText(server.lastCode(phone));
        login.findViewById(R.id.login_send_btn).performClick();
        server.awaitMain(() -> LoginState.getTokenBean() != null && LoginState.getTokenBean().getCompany_id() != -1);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // drops what the login opened (MainActivity)
        }
    }

    /** The first visible TextView under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
