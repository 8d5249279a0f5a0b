package com.galrenex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the stand-in back end in-process on a free port for one test and points the Kalle
 * stand-in at it through the "api.base" system property. Each test starts as a guest: LoginState
 * is static and outlives a test, and so does ButterKnife's click debounce flag, which stays off
 * when a test ends before the looper ran its re-enable. An exception the main thread leaves uncaught
 * (as RxJava hands on a subscriber's error), which ends the app, fails the test.
 */
public class ApiServerRule extends ExternalResource {
    private ApiServer server;
    private final List<Throwable> crashes = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        TestLogin.logout();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        server = ApiServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.port());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("api.base");
        Thread.currentThread().setUncaughtExceptionHandler(null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public void awaitMain(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Replaces a seeded table, or the "quotations" or "inventories" object, with json. */
    public void reseed(String key, String json) {
        server.reseed(key, json);
    }

    /** The last SMS code the server made for this phone, or null. */
    public String lastCode(String phone) {
        return server.lastCode(phone);
    }
}
