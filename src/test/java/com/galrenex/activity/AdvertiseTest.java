/*
 * Robolectric tests run the app's start-up action through the router and check which screen it
 * opens. They also check how the ad screen behaves: its skip countdown, its tap through to the ad
 * page, and the cases seeded through server.reseed on "starts". launch() is the first step each
 * test shares, and the ad screen is then started from the intent it returns. One test replaces
 * RxJava's computation scheduler with a TestScheduler, so the countdown only moves when the test
 * moves the clock.
 */
package com.galrenex.activity;

import static com.galrenex.testing.Steps.start;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.testing.ApiServerRule;
import com.garrotra.nonview.router.Router;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Runs the start-up action as StartActivity does and returns the screen it opens. */
    private Intent launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The router opens the action from the application context, with no activity in front.
        Router.create("llxg://page/action/ActionAdvertiseDownload").open(app);
        // A one-slot array lets the lambda keep the intent it finds, because a lambda cannot
        // assign a local variable. The awaited condition stores the intent and tests it in a
        // single step.
        Intent[] next = new Intent[1];
        server.awaitMain(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstStartShowsTheAdAndCountsDownToLogin() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler now resolves to the test clock. The finally block resets the
        // plugins, so later tests get the default schedulers back even when this test fails.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Intent ad = launch();
            assertEquals(AdvertiseActivity.class.getName(), ad.getComponent().getClassName());
            AdvertiseActivity screen = start(AdvertiseActivity.class, ad);
            // triggerActions runs whatever is due at time zero, and idling the main looper then
            // delivers it to the button.
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("跳过3S", text(screen, R.id.time_btn));
            // The 32 dp button leaves its one line of text the height it needs.
            TextView skip = screen.findViewById(R.id.time_btn);
            // The button's height minus its top and bottom compound padding must be at least the
            // height of the laid-out text.
            assertTrue(skip.getHeight() - skip.getCompoundPaddingTop() - skip.getCompoundPaddingBottom() >= skip.getLayout().getHeight());
            // Starting from 3, two seconds leave "1S". One more second reaches "0S", and at that
            // point the login screen opens and the ad screen finishes.
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("跳过1S", text(screen, R.id.time_btn));
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("跳过0S", text(screen, R.id.time_btn));
            started(screen, LoginActivity.class);
            assertTrue(screen.isFinishing());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void cachedAdIsShownAndItsTapOpensTheAdPage() throws Exception {
        launch();
        // The next start decides from the cache: the server lists a disabled ad, then the enabled one.
        Intent ad = launch();
        assertEquals(AdvertiseActivity.class.getName(), ad.getComponent().getClassName());
        AdvertiseActivity screen = start(AdvertiseActivity.class, ad);
        // Tapping the image opens the ad page, with the jump URL passed as its "url" extra.
        screen.findViewById(R.id.img).performClick();
        Intent page = started(screen, BannerDeltailsActivity.class);
        assertEquals("https://news.example.com/a/1", page.getStringExtra("url"));
        assertTrue(screen.isFinishing());

        BannerDeltailsActivity web = start(BannerDeltailsActivity.class, page);
        assertEquals("广告", text(web, R.id.base_title_tv));
        // Going back from the ad page leads on to the login screen.
        web.findViewById(R.id.base_title_back).performClick();
        started(web, LoginActivity.class);
    }

    @Test
    public void aDisabledAdOnTheFirstStartOpensTheMainScreen() throws Exception {
        // Only a disabled ad is seeded, with an empty image and an empty link.
        server.reseed("starts", "[{\"id\": 1, \"imgUrl\": \"\", \"jumpUrl\": \"\", \"isEnabled\": false}]");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void anAdLinkWithItsOwnQueryOpensWhole() throws Exception {
        String link = "https://news.example.com/a/1?from=ad&p=1";
        server.reseed("starts", "[{\"id\": 1, \"imgUrl\": \"file:///ad.png\", \"jumpUrl\": \"" + link + "\", \"isEnabled\": true}]");
        AdvertiseActivity screen = start(AdvertiseActivity.class, launch());
        screen.findViewById(R.id.img).performClick();
        // The link reaches the page unchanged, with its own query parameters kept.
        assertEquals(link, started(screen, BannerDeltailsActivity.class).getStringExtra("url"));
    }
}
