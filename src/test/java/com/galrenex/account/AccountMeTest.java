/*
 * Robolectric tests drive the Me tab of MainActivity and the screens its rows open, and check what
 * each kind of user sees there and what the server, LoginState and the local tables hold
 * afterwards. A session is made before the tab opens, either through TestLogin.login or through
 * the code-login screen, and a logged-out test simply makes none. The Steps helpers open the tab,
 * click views and follow the activity each click starts. server.awaitMain is given a condition on
 * the screen, and the assertions after it rely on that condition having held. The two preference
 * helpers at the end read the "jpush" and "share_data" files the tests inspect.
 */
package com.galrenex.account;

import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.codeLogin;
import static com.galrenex.testing.Steps.dao;
import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.meTab;
import static com.galrenex.testing.Steps.message;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.activity.AboutActivity;
import com.galrenex.activity.AgreementActivity;
import com.galrenex.activity.LoginActivity;
import com.galrenex.activity.MeUpdataPhoneActivity;
import com.galrenex.activity.SelectCompanyActivity;
import com.galrenex.activity.SettingsActivity;
import com.galrenex.activity.ShareActivity;
import com.galrenex.activity.VersionActivity;
import com.galrenex.bean.SearchBean;
import com.galrenex.bean.StoreHistoryDaoBean;
import com.galrenex.bean.StoreSQDaoBean;
import com.galrenex.bean.TokenBean;
import com.galrenex.state.LoginState;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The Me tab and the screens it opens: switch company, log out, change phone, settings, invite, agreements. */
@RunWith(RobolectricTestRunner.class)
public class AccountMeTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for every test method.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void adminSeesTheCompanyProfileAndTheStaffRow() throws Exception {
        // The admin session exists before meTab() creates the tab, so the tab's first load already
        // belongs to the admin.
        TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN);
        MainActivity main = meTab();
        // Both the company name and the visible staff row are awaited, because the profile checks
        // below read fields that are only filled in along with them.
        server.awaitMain(() -> "成都钢联贸易有限公司".equals(text(main, R.id.me_gongsi_tv))
                && main.findViewById(R.id.me_admin_linear).isShown());

        // The phone number and the job title share one view and are joined by three spaces.
        assertEquals("13800000000   总经理", text(main, R.id.me_phone_zhiwei_tv));
        assertEquals("编号：CD000001", text(main, R.id.me_serialnum_tv));
        assertEquals("已认证", text(main, R.id.me_auth_tv));
        // Once a user is logged in, the login header group is hidden.
        assertFalse(main.findViewById(R.id.me_title_on_group_linear).isShown());
        assertTrue(LoginState.isIsAdmin());
        // After an admin login the "jpush" preferences hold exactly one tag, "1".
        assertEquals(Collections.singleton("1"), jpush().getStringSet("tags", null));
    }

    @Test
    public void loggedOutUserGetsTheLoginButton() throws Exception {
        // No login step runs here, so the tab opens with no session at all.
        MainActivity main = meTab();
        assertTrue(main.findViewById(R.id.me_title_on_group_linear).isShown());
        assertFalse(main.findViewById(R.id.me_title_group_linear).isShown());
        // The header row opens the login screen.
        click(main.findViewById(R.id.me_title_on_group_linear));
        started(main, LoginActivity.class);
        // Rows behind the login interceptor open the login screen instead.
        click(main.findViewById(R.id.me_updataphone_linear));
        started(main, LoginActivity.class);
    }

    @Test
    public void touristSeesPhoneUnverifiedAndIsToldToAskTheAdmin() throws Exception {
        // This code login leaves a session that the tab treats as a tourist. Its status reads
        // unverified, and the company and serial-number lines stay hidden.
        LoginActivity login = codeLogin(server, "13700000009", false);
        server.awaitMain(login::isFinishing);
        // When the login screen finishes, it starts MainActivity.
        started(login, MainActivity.class);
        MainActivity main = meTab();
        server.awaitMain(() -> "13700000009".equals(text(main, R.id.me_phone_zhiwei_tv)));
        assertEquals("未认证", text(main, R.id.me_auth_tv));
        assertFalse(main.findViewById(R.id.me_gongsi_tv).isShown());
        assertFalse(main.findViewById(R.id.me_serialnum_tv).isShown());

        // The switch row and the staff row both refuse a tourist in the same way: an alert with
        // the same message, and no activity started. Each dialog is dismissed before the next row
        // is clicked, so only that row's dialog stays open.
        for (int row : new int[]{R.id.me_switch_linear, R.id.me_admin_linear}) {
            click(main.findViewById(row));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("请联系管理员提升权限!", message(dialog));
            dialog.dismiss();
            // getNextStartedActivity takes the next queued intent, so null here proves this row
            // started nothing.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void staffRemovedFromTheCompanyStillSeesTheirPhone() throws Exception {
        LoginActivity login = codeLogin(server, "13800000001", false);
        server.awaitMain(login::isFinishing);
        // The staff session is kept here, because the admin login below replaces the session in
        // LoginState.
        TokenBean staff = LoginState.getTokenBean();
        TokenBean admin = TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN);
        // The admin's bearer token removes membership 2 through the API. The staff token stored on
        // the device stays unchanged.
        TestLogin.call("DELETE", "/account/user-companies/2", null, "Bearer " + admin.getAccess_token());
        // The staff session is put back, so the tab loads as the member who was just removed.
        LoginState.setTokenBean(staff);

        // The staff token still names the company: the server answers 400 没有权限 (22).
        MainActivity main = meTab();
        // After the refusal the company line hides, but the logged-in header group and the phone
        // number stay on screen.
        server.awaitMain(() -> !main.findViewById(R.id.me_gongsi_tv).isShown());
        assertTrue(main.findViewById(R.id.me_title_group_linear).isShown());
        assertEquals("13800000001", text(main, R.id.me_phone_zhiwei_tv));
    }

    @Test
    public void memberOfTwoCompaniesSwitchesFromTheMeTab() throws Exception {
        // This account belongs to two companies, so the select screen lists two rows.
        TestLogin.login(server, RuntimeEnvironment.getApplication(), "13900000004");
        MainActivity main = meTab();
        click(main.findViewById(R.id.me_switch_linear));
        SelectCompanyActivity select = follow(main, SelectCompanyActivity.class);
        ListView rows = select.findViewById(R.id.company_listview);
        // Once the list arrives, the company in use is preselected at position 0.
        server.awaitMain(() -> rows.getCheckedItemPosition() == 0);
        assertEquals("四川蓉川钢铁物资有限公司", rows.getAdapter().getItem(0));
        // Submitting the company already in use only shows a toast, and the screen stays open for
        // the next pick.
        click(select.findViewById(R.id.company_send_btn));
        assertEquals("您已处于当前公司", ShadowToast.getTextOfLatestToast());

        // This selects the second company, at position 1.
        rows.performItemClick(null, 1, 1);
        click(select.findViewById(R.id.company_send_btn));
        server.awaitMain(select::isFinishing);
        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        // The select screen just finishes and starts nothing.
        assertNull(shadowOf(select).getNextStartedActivity());
        // The session now carries company id 3, the company that was picked.
        assertEquals(3, LoginState.getTokenBean().getCompany_id());
        // The Me tab reloads on the switch and shows the other company.
        server.awaitMain(() -> "西安秦川型材有限公司".equals(text(main, R.id.me_gongsi_tv)));
        assertEquals("编号：XA000003", text(main, R.id.me_serialnum_tv));
        assertEquals("未认证", text(main, R.id.me_auth_tv));
    }

    @Test
    public void logoutClearsTheSessionAndTheLocalTables() throws Exception {
        TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN);
        // All three local tables are seeded here, so the clearing done by logout can be seen:
        // without the logout, each count checked below would be 1.
        dao().getStoreHistoryDaoBeanDao().insert(new StoreHistoryDaoBean(null, "螺纹钢", "德胜钢铁", "3650", "10", "A区一号库", 4, 2));
        dao().getStoreSQDaoBeanDao().insert(new StoreSQDaoBean(null, "螺纹钢", "德胜钢铁", "3650", "10", "A区一号库", 4, 2));
        dao().getSearchBeanDao().insert(new SearchBean(null, "螺纹"));
        MainActivity main = meTab();
        click(main.findViewById(R.id.me_user_settings_linear));
        SettingsActivity settings = follow(main, SettingsActivity.class);
        // Logging out from settings finishes both the settings screen and MainActivity, and it
        // opens the login screen.
        click(settings.findViewById(R.id.settings_outlogin_tv));

        started(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(LoginState.isIsLogin());
        assertNull(LoginState.getTokenBean());
        // The stored token rows are cleared as well as the token held in memory.
        assertEquals(0, dao().getTokenBeanDao().loadAll().size());
        assertEquals(0, dao().getStoreHistoryDaoBeanDao().loadAll().size());
        assertEquals(0, dao().getStoreSQDaoBeanDao().loadAll().size());
        assertEquals(0, dao().getSearchBeanDao().loadAll().size());
        // Logout sets the "stopped" flag in the "jpush" preferences.
        assertTrue(jpush().getBoolean("stopped", false));
    }

    @Test
    public void adminChangesTheirPhoneAndMustLogInAgain() throws Exception {
        TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN);
        MainActivity main = meTab();
        click(main.findViewById(R.id.me_updataphone_linear));
        MeUpdataPhoneActivity change = follow(main, MeUpdataPhoneActivity.class);
        // The field for the original number is prefilled with the admin's current phone.
        assertEquals(TestLogin.ADMIN, text(change, R.id.updataphone_code_original_exit));
        ((EditText) change.findViewById(R.id.updataphone_code_newphone_exit)).setText("13700000001");
        // This asks for a code for the new number. The server keeps that code, and lastCode reads
        // it back.
        click(change.findViewById(R.id.updataphone_code_send_btn));
        server.awaitMain(() -> "发送成功，请查收".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastCode("13700000001");

        ((EditText) change.findViewById(R.id.updataphone_code_code_exit)).setText(code.equals("000000") ? "111111" : "000000");
        click(change.findViewById(R.id.updataphone_send_btn));
        server.awaitMain(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the session logged in.
        assertTrue(LoginState.isIsLogin());

        ((EditText) change.findViewById(R.id.updataphone_code_code_exit)).setText(code);
        click(change.findViewById(R.id.updataphone_send_btn));
        server.awaitMain(change::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        Intent login = started(change, LoginActivity.class);
        // The login intent must carry FLAG_ACTIVITY_CLEAR_TOP. The masked bit test passes whatever
        // other flags are set.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The phone change closes the tab's activity as well as its own screen, and it clears both
        // the in-memory token and the stored one.
        assertTrue(main.isFinishing());
        assertNull(LoginState.getTokenBean());
        assertEquals(0, dao().getTokenBeanDao().loadAll().size());
        // The account now logs in with the new number.
        assertEquals(1, TestLogin.login(server, RuntimeEnvironment.getApplication(), "13700000001").getUser_id());
    }

    @Test
    public void settingsShowVersionNotesFromTheCachedCheckAndAbout() throws Exception {
        MainActivity main = meTab();
        // The test waits until the upgrade check has cached a non-empty answer under "upgrade" in
        // "share_data". The version notes below are checked against that cached answer.
        server.awaitMain(() -> !prefs().getString("upgrade", "").isEmpty());
        click(main.findViewById(R.id.me_user_settings_linear));
        SettingsActivity settings = follow(main, SettingsActivity.class);
        // The settings screen shows the current version as 1.0.
        assertEquals("当前版本 1.0", text(settings, R.id.settings_version_number_tv));

        click(settings.findViewById(R.id.settings_version_linear));
        VersionActivity version = follow(settings, VersionActivity.class);
        View list = version.findViewById(R.id.upapk_recycler);
        // findText returns null when no view in the list shows that text, so the note expected to
        // be missing is checked with assertNull.
        assertNotNull(findText(list, "当前版本：1.0"));
        assertNotNull(findText(list, "首次发布"));
        assertNotNull(findText(list, "支持仓储发布与出门条"));
        assertNull(findText(list, "修复已知问题"));

        // About is opened from the same settings screen that opened the version screen.
        click(settings.findViewById(R.id.settings_about_linear));
        AboutActivity about = follow(settings, AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.base_title_tv));
    }

    @Test
    public void inviteFriendsAsksToInstallTheSharingApp() throws Exception {
        MainActivity main = meTab();
        click(main.findViewById(R.id.me_share_linear));
        ShareActivity share = follow(main, ShareActivity.class);
        assertEquals("邀请好友", text(share, R.id.base_title_tv));
        // All three sharing rows give the same toast when tapped under Robolectric.
        for (int row : new int[]{R.id.share_weixin_linear, R.id.share_pengyouquan_linear, R.id.share_qq_linear}) {
            // The toasts are cleared first, so the assertion reads this row's toast and not one
            // left over from the previous row.
            ShadowToast.reset();
            click(share.findViewById(row));
            assertEquals("请先安装应用", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void privilegeAndAgreementRowsOpenTheirWebPages() throws Exception {
        MainActivity main = meTab();
        // The privilege row and the agreement row both start AgreementActivity. Only the title and
        // the loaded URL tell the two pages apart.
        click(main.findViewById(R.id.me_auth_t_linear));
        AgreementActivity privilege = follow(main, AgreementActivity.class);
        assertEquals("认证特权", text(privilege, R.id.base_title_tv));
        assertEquals("https://web.provider.example/page/showPrivilege.html", loadedUrl(privilege));

        click(main.findViewById(R.id.me_user_agreement_linear));
        AgreementActivity agreement = follow(main, AgreementActivity.class);
        assertEquals("用户协议", text(agreement, R.id.base_title_tv));
        assertEquals("https://web.provider.example/page/userProtocol.html", loadedUrl(agreement));
    }

    private static String loadedUrl(AgreementActivity page) {
        ViewGroup web = page.findViewById(R.id.consulation_pager_linear);
        // The page container's last child is taken to be the WebView, and its shadow reports the
        // last URL loaded. If that child is not a WebView, the cast throws and the test fails.
        return shadowOf((WebView) web.getChildAt(web.getChildCount() - 1)).getLastLoadedUrl();
    }

    private static SharedPreferences jpush() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0);
    }
}
