package com.galrenex.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.activity.LoginActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.greendao.DaoSession;
import com.galrenex.state.LoginState;
import com.galrenex.utils.BtnClickUtils;
import com.garrotra.nonview.router.Router;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Steps the screen tests share: clicks, starting screens, logging in, picking pictures, reading views. */
public final class Steps {
    private Steps() {
    }

    /** A click, then the main looper runs what it posted (ButterKnife takes no second click before that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click once BtnClickUtils takes clicks again: a second after the last one it took. */
    public static void tapAfterGuard(View view) throws InterruptedException {
        long last = ReflectionHelpers.getStaticField(BtnClickUtils.class, "lastClickTime");
        Thread.sleep(Math.max(0, last + 1001 - System.currentTimeMillis()));
        click(view);
    }

    /** Scrolls the list to its last row and lets the main looper run (which loads the next page). */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with this id in the activity. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message a dialog shows. */
    public static String message(Dialog dialog) {
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** The text of this cell in each shown row of the list that has it, top to bottom. */
    public static List<String> cells(RecyclerView list, int cell) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(cell);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first visible TextView under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.contentEquals(view.getText()) && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Every view of this type under root, root included, in layout order. */
    public static <T> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Starts the activity an Intent names, as the host would for a started Intent. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The latest Intent started (Robolectric keeps one list for the app), which must name the given screen. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until a screen is started (an action route asks the server first), which must be the given one. */
    public static Intent awaitStarted(ApiServerRule server, Activity from, Class<?> screen) throws InterruptedException {
        server.awaitMain(() -> shadowOf(from).peekNextStartedActivity() != null);
        return started(from, screen);
    }

    /** Builds the screen started last (from any screen), checking it is of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, started(from, type));
    }

    /** A plain screen to open routes from, as FragmentMe and FragmentHome do. */
    public static Activity host() {
        return start(Activity.class, null);
    }

    /** Opens a route from a plain screen and builds the screen it starts. */
    public static <T extends Activity> T open(String route, Class<T> type) {
        Activity from = host();
        Router.create(route).open(from);
        return follow(from, type);
    }

    /** Grants the permissions MainActivity asks for, as a returning user has done. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.CAMERA");
    }

    /** MainActivity (its permissions granted) with its fourth tab, FragmentMe, shown. */
    public static MainActivity meTab() {
        grantPermissions();
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tab4));
        return main;
    }

    /** Types the phone, asks for a code, types the server's code (or a wrong one) and taps the login button. */
    public static LoginActivity codeLogin(ApiServerRule server, String phone, boolean wrongCode)
            throws InterruptedException {
        LoginActivity login = start(LoginActivity.class, null);
        int toasts = ShadowToast.shownToastCount();
        ((EditText) login.findViewById(R.id.masked_edit_phone)).setText(phone);
        click(login.findViewById(R.id.login_code_btn));
        server.awaitMain(() -> ShadowToast.shownToastCount() > toasts);
        String code = server.lastCode(phone);
        ((EditText) login.findViewById(R.id.masked_edit_text)).setText(!wrongCode ? code : code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.login_send_btn));
        return login;
    }

    /** Logs a seeded user in with an SMS code, as the login screen does; returns once the company token is held. */
    public static void login(ApiServerRule server, String phone) throws InterruptedException {
        LoginActivity login = codeLogin(server, phone, false);
        server.awaitMain(() -> LoginState.getTokenBean() != null && LoginState.getTokenBean().getCompany_id() != -1);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // drops what the login opened (MainActivity)
        }
    }

    /** Answers the picker that activity started last with a PNG written to the cache dir; returns its path. */
    public static String pick(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file.getPath();
    }

    public static DaoSession dao() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getDaoSession();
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
}
