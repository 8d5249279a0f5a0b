/*
 * Robolectric tests of login against a local API server from ApiServerRule. They drive the real
 * activities and wait on the main thread with awaitMain for asynchronous replies. Then they check
 * which Activity was started next, the in-memory LoginState, the stored token rows and, where set,
 * the push alias. Together they cover logging in with one, two or no companies, leaving the
 * company choice, a code send that is not a 201, missing input, a wrong code and guest entry.
 */
package com.galrenex.account;

import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.codeLogin;
import static com.galrenex.testing.Steps.dao;
import static com.galrenex.testing.Steps.message;
import static com.galrenex.testing.Steps.replying;
import static com.galrenex.testing.Steps.start;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.activity.LoginActivity;
import com.galrenex.activity.SelectCompanyActivity;
import com.galrenex.state.LoginState;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and SMS code, browse as guest, choose a company after login, and their branches. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    /**
     * Gives each test a fresh server; codeLogin, TestLogin.login and awaitMain all go through it.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void adminLogsInWithSmsCodeAndLandsOnMainScopedToTheCompany() throws Exception {
        LoginActivity login = codeLogin(server, TestLogin.ADMIN, false);
        assertEquals("发送成功，请查收", ShadowToast.getTextOfLatestToast());
        // Login completes asynchronously after the server replies, so the test waits until the
        // login screen is finishing before checking what it started.
        server.awaitMain(login::isFinishing);

        started(login, MainActivity.class);
        assertTrue(LoginState.isIsLogin());
        assertFalse(LoginState.isIsTourist());
        // The admin belongs to company 1, so the in-memory token, the single stored token row and
        // the push alias all carry that id.
        assertEquals(1, LoginState.getTokenBean().getCompany_id());
        assertEquals(1, dao().getTokenBeanDao().loadAll().size());
        assertEquals(1, dao().getTokenBeanDao().loadAll().get(0).getCompany_id());
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0).getString("alias", null));
    }

    @Test
    public void userWithNoCompanyLogsInAsTourist() throws Exception {
        // A new number registers as 游客 and belongs to no company.
        LoginActivity login = codeLogin(server, "13700000009", false);
        // A user without a company still logs in, but as a tourist, with company_id -1.
        server.awaitMain(login::isFinishing);
        started(login, MainActivity.class);
        assertTrue(LoginState.isIsLogin());
        assertTrue(LoginState.isIsTourist());
        assertEquals(-1, LoginState.getTokenBean().getCompany_id());
    }

    @Test
    public void userOfTwoCompaniesChoosesOneAfterLogin() throws Exception {
        // 陈静 works for two companies: a tourist until one is chosen on SelectCompanyActivity?type=0.
        LoginActivity login = codeLogin(server, "13900000004", false);
        server.awaitMain(login::isFinishing);
        // With two companies, login opens the company chooser instead of Main, and the session
        // stays a tourist one until a choice is saved.
        Intent next = started(login, SelectCompanyActivity.class);
        assertTrue(LoginState.isIsTourist());

        SelectCompanyActivity select = start(SelectCompanyActivity.class, next);
        ListView rows = select.findViewById(R.id.company_listview);
        // Waits until the list holds both companies.
        server.awaitMain(() -> rows.getAdapter().getCount() == 2);
        assertEquals("四川蓉川钢铁物资有限公司", rows.getAdapter().getItem(0));
        assertEquals("西安秦川型材有限公司", rows.getAdapter().getItem(1));
        // When opened after login, the chooser hides its title back button.
        assertEquals(View.INVISIBLE, select.findViewById(R.id.base_title_back).getVisibility());
        // Picks the second row, position 1, whose company id is 3 as the assertions below show.
        rows.performItemClick(null, 1, 1);
        click(select.findViewById(R.id.company_send_btn));
        server.awaitMain(select::isFinishing);

        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        started(select, MainActivity.class);
        assertFalse(LoginState.isIsTourist());
        assertEquals(3, LoginState.getTokenBean().getCompany_id());
        assertEquals(3, dao().getTokenBeanDao().loadAll().get(0).getCompany_id());
    }

    @Test
    public void leavingTheCompanyChoiceAfterLoginEndsTheSession() throws Exception {
        TestLogin.login(server, RuntimeEnvironment.getApplication(), "13900000004");
        SelectCompanyActivity select = Robolectric.buildActivity(SelectCompanyActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        // The list loads in two requests and the second reads the session's token, which leaving ends: wait for it.
        ListView rows = select.findViewById(R.id.company_listview);
        server.awaitMain(() -> rows.getAdapter().getCount() == 2);
        // Pressing back asks for confirmation. Confirming signs the user out, deletes the stored
        // tokens and returns to login.
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定不选择公司？", message(dialog));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(select.isFinishing());
        started(select, LoginActivity.class);
        assertFalse(LoginState.isIsLogin());
        assertNull(LoginState.getTokenBean());
        assertEquals(0, dao().getTokenBeanDao().loadAll().size());
    }

    @Test
    public void onlyStatus201CountsAsASentCode() throws Exception {
        // A 200 reply is successful in HTTP terms, but it must be reported as a failed send: the
        // code field stays disabled and the button keeps its label. The stub server is stopped in
        // finally so that it cannot outlive the test.
        HttpServer http = replying(200, "{}");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.masked_edit_phone)).setText(TestLogin.ADMIN);
            click(login.findViewById(R.id.login_code_btn));
            // The reply arrives asynchronously, so waiting for the first toast ensures the failure
            // message has been shown.
            server.awaitMain(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("发送失败，请重新发送", ShadowToast.getTextOfLatestToast());
            assertFalse(login.findViewById(R.id.masked_edit_text).isEnabled());
            assertEquals("获取验证码", text(login, R.id.login_code_btn));
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void missingFieldsAndAWrongCodeKeepTheUserOnTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Validation runs before sending: an empty phone number, and then an empty code, each show
        // their own toast.
        click(login.findViewById(R.id.login_code_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.masked_edit_phone)).setText(TestLogin.ADMIN);
        click(login.findViewById(R.id.login_send_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Here codeLogin is called with true and the wrong-code toast is awaited. The screen must
        // stay open, nobody is logged in and no Activity is started.
        LoginActivity wrong = codeLogin(server, TestLogin.ADMIN, true);
        server.awaitMain(() -> "手机号或验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertFalse(LoginState.isIsLogin());
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void guestSkipsLoginWithNoStoredToken() throws Exception {
        // A stored token from an earlier login is set up first, so this shows that guest entry
        // deletes it and leaves no session, instead of merely passing it by.
        TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_tlogin));

        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(0, dao().getTokenBeanDao().loadAll().size());
        assertFalse(LoginState.isIsLogin());
        assertNull(LoginState.getTokenBean());
    }
}
