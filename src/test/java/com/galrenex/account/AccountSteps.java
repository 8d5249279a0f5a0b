package com.galrenex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galrenex.R;
import com.galrenex.activity.LoginActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.greendao.DaoSession;
import com.galrenex.testing.ApiServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps shared by the account tests. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** A click, then the main looper runs what it posted (ButterKnife takes no second click before that). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the phone, asks for a code, types the server's code (or a wrong one) and taps the login button. */
    static LoginActivity codeLogin(ApiServerRule server, String phone, boolean wrongCode) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int toasts = ShadowToast.shownToastCount();
        ((EditText) login.findViewById(R.id.masked_edit_phone)).setText(phone);
        tap(login.findViewById(R.id.login_code_btn));
        server.awaitMain(() -> ShadowToast.shownToastCount() > toasts);
        String code = server.lastCode(phone);
        ((EditText) login.findViewById(R.id.masked_edit_text)).setText(!wrongCode ? code : code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.login_send_btn));
        return login;
    }

    /** The latest Intent started (Robolectric keeps one list for the app), which must name the given screen. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static DaoSession dao() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }
}
