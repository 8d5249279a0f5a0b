/*
 * Checks the start of the app for a returning user, whose login stored by an earlier run is
 * restored when the Application is created again. The start screen shows its slogan and finishes
 * into the ad screen, carrying the server's ad image. The ad's skip button then routes to the main
 * screen. The start screen's finish is awaited because that routing follows a server call.
 */
package com.galrenex.start;

import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.start;
import static com.galrenex.testing.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.activity.AdvertiseActivity;
import com.galrenex.activity.StartActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.state.LoginState;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher, the start-up ad action and the ad lead a returning user to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aStartRestoresTheStoredLoginAndReachesTheMainScreenThroughTheAd() throws Exception {
        // Login then logout, and then onCreate, so the login checks below show what onCreate
        // restored from the earlier run.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        TestLogin.login(server, app, TestLogin.ADMIN);
        TestLogin.logout();
        app.onCreate();

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(findText(start.getWindow().getDecorView(), "钢材行情，随时掌握"));
        assertTrue(LoginState.isIsLogin());
        assertFalse(LoginState.isIsTourist());
        // The restored token carries the admin's company id, 1.
        assertEquals(1, LoginState.getTokenBean().getCompany_id());

        server.awaitMain(start::isFinishing);
        Intent ad = started(start, AdvertiseActivity.class);
        assertTrue(ad.getStringExtra("data").contains("/files/ad.png"));

        AdvertiseActivity advertise = start(AdvertiseActivity.class, ad);
        // The countdown button skips the wait: the ad screen starts the main screen and closes.
        advertise.findViewById(R.id.time_btn).performClick();
        started(advertise, MainActivity.class);
        assertTrue(advertise.isFinishing());
    }
}
