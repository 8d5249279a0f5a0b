package com.galrenex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The router through the app's own table (RouterRuleCreator, registered by BaseApplication). */
@RunWith(RobolectricTestRunner.class)
public class StartRouterTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity host;

    @Before
    public void setUp() {
        TestLogin.logout();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void typedParametersReachTheScreensArgFields() throws Exception {
        TokenBean token = TestLogin.login(server, app, TestLogin.ADMIN);
        AddAdminActivity admin = Robolectric.buildActivity(AddAdminActivity.class, route("llxg://page/AddAdminActivity?type=修改"
                + "&name=张伟&userid=" + token.getUser_id() + "&id=1&companyId=1&position=总经理")).setup().get();
        assertEquals("张伟", ((TextView) admin.findViewById(R.id.masked_name_tv)).getText().toString());
        assertEquals("总经理", ((TextView) admin.findViewById(R.id.masked_position_tv)).getText().toString());
        // userid arrives as an int equal to the own user id: no delete button for oneself.
        assertEquals(View.INVISIBLE, admin.findViewById(R.id.base_right_text).getVisibility());

        CompanySeeActivity see = Robolectric.buildActivity(CompanySeeActivity.class,
                route("llxg://page/CompanySeeActivity?id=1&isUpdata=true")).setup().get();
        assertEquals(1, (int) ReflectionHelpers.getField(see, "id"));
        assertEquals(true, ReflectionHelpers.getField(see, "isUpdata"));
    }

    @Test
    public void loginInterceptorSendsAGuestToLoginAndStopsTheRoute() {
        Router.create("llxg://page/CompanySeeActivity?id=1&isUpdata=true").open(host);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(host).getNextStartedActivity());

        Router.create("llxg://page/action/ActionPostCardList").open(host);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anActionRouteRunsAndAnUnknownRouteIsNotFound() throws Exception {
        TestLogin.login(server, app, TestLogin.ADMIN);
        Router.create("llxg://page/action/ActionPostCardList").open(host);
        Intent[] next = new Intent[1];
        server.awaitMain(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(CompanyCardListActivity.class.getName(), next[0].getComponent().getClassName());

        try {
            Router.create("llxg://page/NoSuchActivity?id=1").open(host);
            fail();
        } catch (NotFoundException expected) {
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }

    /** The Intent a route URL starts from the host screen. */
    private Intent route(String url) {
        Router.create(url).open(host);
        return shadowOf(host).getNextStartedActivity();
    }
}
