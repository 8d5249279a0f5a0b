/*
 * Robolectric tests log in as the admin before each test, open the staff list from the Me tab, and
 * drive the details, add, rename and delete screens from there. Each result on screen is checked
 * against the server's own view of the company, which staff() reads over the API with the token
 * saved in setup. staffList() is the entry point every test uses, member() opens one row's details
 * screen, and pickImage() gives the avatar picker a PNG. Some screens report their changes back to
 * the list through a refresh the list reloads on, and those tests await the list's rows again.
 */
package com.galrenex.account;

import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.meTab;
import static com.galrenex.testing.Steps.message;
import static com.galrenex.testing.Steps.pick;
import static com.galrenex.testing.Steps.tapAfterGuard;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.rxbus.RxBus;
import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.activity.AddAdminActivity;
import com.galrenex.activity.MeAdminListActivity;
import com.galrenex.activity.UpdateAdminActivity;
import com.galrenex.bean.CompaniesBean;
import com.galrenex.bean.TokenBean;
import com.galrenex.state.LoginState;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.galrenex.utils.GsonUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The staff list of the admin's company and what its screens change on the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountStaffTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * This is set before each test, and only staff() reads it. It supplies the bearer token for
     * requests made outside the app.
     */
    private TokenBean admin;

    @Before
    public void adminLoggedIn() throws Exception {
        // This also makes the admin the app's session, so the Me tab shows the staff row that
        // staffList() waits for.
        admin = TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN);
    }

    @Test
    public void staffListPutsTheAdminFirstWhoCannotDeleteThemself() throws Exception {
        // The admin's row comes first and the other seeded member second.
        MeAdminListActivity list = staffList();
        RecyclerView rows = list.findViewById(R.id.admin_list_recycler);
        assertEquals("张伟", text(rows.getChildAt(0), R.id.item_name_tv));
        assertEquals("李娜", text(rows.getChildAt(1), R.id.item_name_tv));

        AddAdminActivity self = member(list, "张伟");
        assertEquals("详细信息", text(self, R.id.base_title_tv));
        assertEquals("总经理", text(self, R.id.masked_position_tv));
        // There is no delete action on a member's own details: the right-hand text is INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, self.findViewById(R.id.base_right_text).getVisibility());
        // The phone number is awaited on its own, apart from the name and position, which are
        // already set when the screen opens.
        server.awaitMain(() -> TestLogin.ADMIN.equals(text(self, R.id.masked_phone_tv)));
    }

    @Test
    public void staffListReloadShowsTheServersRefusal() throws Exception {
        MeAdminListActivity list = staffList();
        // Setting the token to "expired" makes the next list request fail.
        LoginState.getTokenBean().setAccess_token("expired");
        // The list reloads on an RxBus event with this tag. The value posted with it is an empty
        // string.
        RxBus.getDefault().post("", "MeAdminListActivity_Refresh");
        SwipeRefreshLayout refresh = list.findViewById(R.id.swipe_refresh_layout);
        server.awaitMain(() -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the refresh indicator is stopped as well.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void adminAddsAStaffMemberWithAnAvatar() throws Exception {
        MeAdminListActivity list = staffList();
        click(list.findViewById(R.id.base_right_imag));
        AddAdminActivity add = follow(list, AddAdminActivity.class);
        assertEquals("添加管理员", text(add, R.id.base_title_tv));
        ((EditText) add.findViewById(R.id.masked_name_edit)).setText("赵敏");
        ((EditText) add.findViewById(R.id.masked_phone_edit)).setText("13700000002");
        ((EditText) add.findViewById(R.id.masked_position_edit)).setText("会计");
        // Name, phone and position are filled in but no avatar is picked, and the form is still
        // refused as incomplete.
        click(add.findViewById(R.id.admin_add_send_btn));
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());

        pickImage(add);
        // Once an image has been picked, the same button submits the form.
        tapAfterGuard(add.findViewById(R.id.admin_add_send_btn));
        server.awaitMain(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new member is read back through the API rather than from the screen.
        CompaniesBean.DataBean added = staff("赵敏");
        assertEquals("会计", added.getPosition());
        // The stored avatar keeps the .png extension of the picked file.
        assertTrue(added.getUserAvatar().endsWith(".png"));
        // The list reloads on the refresh the screen posts.
        server.awaitMain(() -> findText(list.findViewById(R.id.admin_list_recycler), "赵敏") != null);
    }

    @Test
    public void memberDetailsShowTheirPhoneWhichCannotBeChangedHere() throws Exception {
        AddAdminActivity member = member(staffList(), "李娜");
        assertEquals("李娜", text(member, R.id.masked_name_tv));
        assertEquals("销售经理", text(member, R.id.masked_position_tv));
        assertEquals("删除", text(member, R.id.base_right_text));
        assertTrue(member.findViewById(R.id.base_right_text).isShown());
        assertFalse(member.findViewById(R.id.admin_add_send_btn).isShown());
        server.awaitMain(() -> "13800000001".equals(text(member, R.id.masked_phone_tv)));
        // The phone row refuses edits with a toast and opens nothing.
        click(member.findViewById(R.id.masked_phone_linear));
        assertEquals("禁止修改手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminChangesAMembersAvatar() throws Exception {
        // The avatar URL from before the change is read from the server.
        String before = staff("李娜").getUserAvatar();
        AddAdminActivity member = member(staffList(), "李娜");
        // Picking an image on an existing member's details saves it straight away, with no submit
        // step.
        pickImage(member);
        server.awaitMain(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String after = staff("李娜").getUserAvatar();
        // A URL different from the earlier one shows the avatar was uploaded again.
        assertFalse(after.equals(before));
        assertTrue(after.endsWith(".png"));
    }

    @Test
    public void adminRenamesAMember() throws Exception {
        AddAdminActivity member = member(staffList(), "李娜");
        click(member.findViewById(R.id.masked_name_linear));
        UpdateAdminActivity rename = follow(member, UpdateAdminActivity.class);
        assertEquals("修改姓名", text(rename, R.id.base_title_tv));
        // Saving an empty name is refused with a toast.
        click(rename.findViewById(R.id.save_btn));
        assertEquals("请输入有效的姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) rename.findViewById(R.id.masked_edit)).setText("李娜娜");
        click(rename.findViewById(R.id.save_btn));
        server.awaitMain(rename::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the rename screen closes, the details screen shows the new name.
        assertEquals("李娜娜", text(member, R.id.masked_name_tv));
        assertNotNull(staff("李娜娜"));
    }

    @Test
    public void adminRemovesAMember() throws Exception {
        MeAdminListActivity list = staffList();
        AddAdminActivity member = member(list, "李娜");
        // A second details screen for the same member is built before the delete, from a copy of
        // the first screen's intent. It is used below to delete a member the server no longer
        // holds.
        AddAdminActivity again = Robolectric.buildActivity(AddAdminActivity.class,
                new Intent(member.getIntent())).setup().get();
        click(member.findViewById(R.id.base_right_text));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", message(dialog));
        // The delete is confirmed with the dialog's positive button.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        server.awaitMain(member::isFinishing);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertNull(staff("李娜"));
        // After the delete, the row disappears from the list.
        server.awaitMain(() -> findText(list.findViewById(R.id.admin_list_recycler), "李娜") == null);

        // The same member once more: the server no longer knows it.
        click(again.findViewById(R.id.base_right_text));
        // Deleting the same member again fails, and the screen shows its general error toast.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        server.awaitMain(() -> "发生错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The Me tab's staff row opens the list; returns it once both seeded members are shown. */
    private MeAdminListActivity staffList() throws InterruptedException {
        MainActivity main = meTab();
        server.awaitMain(() -> main.findViewById(R.id.me_admin_linear).isShown());
        click(main.findViewById(R.id.me_admin_linear));
        MeAdminListActivity list = follow(main, MeAdminListActivity.class);
        RecyclerView rows = list.findViewById(R.id.admin_list_recycler);
        // Exactly two rows are expected, one for each seeded member. If the seed had a different
        // count, this wait would never be met.
        server.awaitMain(() -> rows.getChildCount() == 2);
        return list;
    }

    /** Taps the row of the named member and opens the details screen it routes to. */
    private static AddAdminActivity member(MeAdminListActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.admin_list_recycler);
        // findText finds the view showing the name, and findContainingItemView climbs from there
        // to the row that takes the click.
        click(rows.findContainingItemView(findText(rows, name)));
        return follow(list, AddAdminActivity.class);
    }

    /** Taps the avatar and answers the picker's request with a small PNG in the cache dir. */
    private static void pickImage(AddAdminActivity screen) throws Exception {
        click(screen.findViewById(R.id.admin_add_img));
        pick(screen, "picked.png");
    }

    /** The company's member of this name as the server now holds it, or null. */
    private CompaniesBean.DataBean staff(String name) throws Exception {
        // This lists up to 500 members of company 1 with the admin token, and GsonUtil parses the
        // reply into a CompaniesBean.
        CompaniesBean all = GsonUtil.GsonToBean(TestLogin.call("GET", "/account/user-companies?companyId=1&size=500",
                null, "Bearer " + admin.getAccess_token()), CompaniesBean.class);
        // The search is linear, and the first member whose userName matches exactly is returned.
        for (CompaniesBean.DataBean row : all.getData()) {
            if (name.equals(row.getUserName())) {
                return row;
            }
        }
        return null;
    }
}
