package com.galrenex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.activity.LoginActivity;
import com.galrenex.state.LoginState;

import org.robolectric.Robolectric;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import butterknife.internal.DebouncingOnClickListener;

/** Steps shared by the home-tab tests: logging in through LoginActivity, finding shown text. */
public final class HomeTabSteps {
    private HomeTabSteps() {
    }

    /**
     * Starts every test as a guest: LoginState is static and outlives a test. So does ButterKnife's
     * click debounce flag, which stays off when a test ends before the looper ran its re-enable.
     */
    public static void guest() throws ReflectiveOperationException {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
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

    /** The text a TextView of the activity shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the activity an Intent names, as the host would for a started Intent. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A server on 127.0.0.1 that answers every request with this status and body (api.base points at it). */
    public static HttpServer replying(int status, String body) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        http.start();
        System.setProperty("api.base", "http://127.0.0.1:" + http.getAddress().getPort());
        return http;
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
