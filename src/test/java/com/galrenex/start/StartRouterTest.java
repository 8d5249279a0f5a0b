package com.galrenex.start;

import static com.galrenex.testing.Steps.awaitStarted;
import static com.galrenex.testing.Steps.host;
import static com.galrenex.testing.Steps.open;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.galrenex.R;
import com.galrenex.activity.AddAdminActivity;
import com.galrenex.activity.CompanyCardListActivity;
import com.galrenex.activity.LoginActivity;
import com.galrenex.activity.company.CompanySeeActivity;
import com.galrenex.bean.TokenBean;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.exception.NotFoundException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The router through the app's own table (RouterRuleCreator, registered by BaseApplication). */
@RunWith(RobolectricTestRunner.class)
public class StartRouterTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity that every route in a test is opened from; its shadow records what the routes
     * started.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = host();
    }

    @Test
    public void typedParametersReachTheScreensArgFields() throws Exception {
        TokenBean token = TestLogin.login(server, app, TestLogin.ADMIN);
        // The token's own user id is passed as `userid`, so the screen treats the edited admin as
        // the logged-in user. Every parameter arrives as URI text.
        AddAdminActivity admin = open("llxg://page/AddAdminActivity?type=修改&name=张伟&userid=" + token.getUser_id()
                + "&id=1&companyId=1&position=总经理", AddAdminActivity.class);
        assertEquals("张伟", text(admin, R.id.masked_name_tv));
        assertEquals("总经理", text(admin, R.id.masked_position_tv));
        // userid arrives as an int equal to the own user id: no delete button for oneself.
        assertEquals(View.INVISIBLE, admin.findViewById(R.id.base_right_text).getVisibility());

        CompanySeeActivity see = open("llxg://page/CompanySeeActivity?id=1&isUpdata=true", CompanySeeActivity.class);
        // The text values "1" and "true" are read back as an int and a Boolean true, which shows
        // the router converted them to the fields' types.
        assertEquals(1, (int) ReflectionHelpers.getField(see, "id"));
        assertEquals(true, ReflectionHelpers.getField(see, "isUpdata"));
    }

    @Test
    public void loginInterceptorSendsAGuestToLoginAndStopsTheRoute() {
        // No login has happened in this test, so the interceptor sees a guest.
        Router.create("llxg://page/CompanySeeActivity?id=1&isUpdata=true").open(host);
        started(host, LoginActivity.class);
        // Nothing follows the login screen, so the interceptor stopped the route instead of also
        // starting the target.
        assertNull(shadowOf(host).getNextStartedActivity());

        // Action routes pass through the same interceptor, so this guest gets the login screen
        // too.
        Router.create("llxg://page/action/ActionPostCardList").open(host);
        started(host, LoginActivity.class);
        assertNull(shadowOf(host).getNextStartedActivity());

        // A guest's invoice scan: the result screen reads the token.
        Router.create("llxg://page/InvoiceResultsActivity?data=01,01,5100191130,01234567").open(host);
        started(host, LoginActivity.class);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anActionRouteRunsAndAnUnknownRouteIsNotFound() throws Exception {
        TestLogin.login(server, app, TestLogin.ADMIN);
        // The action calls the server before starting its screen, so the start is awaited rather
        // than read at once.
        Router.create("llxg://page/action/ActionPostCardList").open(host);
        awaitStarted(server, host, CompanyCardListActivity.class);

        try {
            Router.create("llxg://page/NoSuchActivity?id=1").open(host);
            // Reaching this line means no exception was thrown, which fails the test.
            fail();
        } catch (NotFoundException expected) {
            // A route that isn't found must not have started any screen before throwing.
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }
}
