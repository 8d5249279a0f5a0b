/*
 * Drives the app's push receiver with broadcasts shaped like the push intents, then checks which
 * screen an opened notification starts and which bus events a received one posts. `push` sends a
 * package-scoped broadcast carrying the JSON extra, then idles the main looper so the receiver has
 * run before any assertion. `opened` wraps `push` for the opened action and takes the next
 * activity the application started. The rule gives each test its own server and a guest start. The
 * `@After` method logs out and drops this test's RxBus subscriptions.
 */
package com.galrenex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.rxbus.RxBus;
import com.galrenex.activity.ConsulationPagerActivity;
import com.galrenex.activity.GoodsRecordActivity;
import com.galrenex.activity.MessageActivity;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Push notifications reach MyReceiver through the manifest, as JPush sends them. */
@RunWith(RobolectricTestRunner.class)
public class StartPushTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The broadcasts go out through this application and the started activities are recorded on
     * it, so `shadowOf(app)` sees both.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void loggedOut() {
        TestLogin.logout();
        // RxBus's default instance is shared across tests, so callbacks registered with this test
        // as subscriber would otherwise stay live.
        RxBus.getDefault().unregister(this);
    }

    @Test
    public void anOpenedNotificationOpensTheScreenOfItsSourceType() throws Exception {
        TestLogin.login(server, app, TestLogin.ADMIN);
        // The app's process has ended; the push starts the app anew, which restores the stored login.
        TestLogin.logout();
        // Rerunning the application's startup is what restores the login stored by the earlier
        // `login` call.
        app.onCreate();
        // Source type 0 maps to the pager screen and copies url, type and id into its extras.
        Intent article = opened("{\"sourceType\": 0, \"sourceUrl\": \"https://news.example.com/a/3\", \"sourceId\": \"3\"}");
        assertEquals(ConsulationPagerActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://news.example.com/a/3", article.getStringExtra("url"));
        assertEquals(0, article.getIntExtra("type", -1));
        assertEquals("3", article.getStringExtra("id"));
        // A URL with its own query string must come through whole, not cut at `?` or `&`.
        String link = "https://news.example.com/a/3?from=push&p=1";
        assertEquals(link, opened("{\"sourceType\": 0, \"sourceUrl\": \"" + link + "\", \"sourceId\": \"3\"}").getStringExtra("url"));

        // Types 1 and 2 both open the message screen, and type 3 opens the goods record screen.
        assertEquals(MessageActivity.class.getName(), opened("{\"sourceType\": 1}").getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), opened("{\"sourceType\": 2}").getComponent().getClassName());
        assertEquals(GoodsRecordActivity.class.getName(), opened("{\"sourceType\": 3}").getComponent().getClassName());
        // An unmapped type starts nothing, so the next started activity is null.
        assertNull(opened("{\"sourceType\": 4}"));
    }

    @Test
    public void aReceivedNotificationRefreshesBothMessageDots() {
        // The order here is the order the receiver must post in, since the list assertion compares
        // element by element.
        List<String> expected = Arrays.asList("Home_Message_Refresh_data", "Message_Refresh_data");
        List<String> tags = new ArrayList<>();
        for (final String tag : expected) {
            // Each callback captures its own tag, so `tags` records which of the two subscriptions
            // fired.
            RxBus.getDefault().subscribe(this, tag, new RxBus.Callback<String>() {
                @Override
                public void onEvent(String s) {
                    tags.add(tag);
                }
            });
        }
        // This is the received action, not the opened one, so only the bus events are checked.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"sourceType\": 1}");
        assertEquals(expected, tags);
    }

    /** The activity an opened notification with this extra starts, or null. */
    private Intent opened(String extra) {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        // `getNextStartedActivity` consumes the intent it returns, so each `opened` call sees only
        // the start its own push caused.
        return shadowOf(app).getNextStartedActivity();
    }

    private void push(String action, String extra) {
        // The category and package both match the app's package, so the broadcast is limited to
        // this app and matches the receiver's filter.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        // Delivery is queued on the main looper; idling it runs the receiver now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
