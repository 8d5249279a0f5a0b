/*
 * Tests the authentication requests against the API server rule, using a staff account and the
 * admin. The same router action opens the wizard for the staff user and the request list for the
 * admin. The list shows district names and status texts, a dialog for a failed request, and a
 * details screen with a large image view. Swiping to delete works only on the failed request. The
 * three-step wizard is filled with picked pictures, a name, an ID number and a three-level
 * district, and the stored request is read back through TestLogin.call. Helpers wait for the first
 * list row, return a step fragment's view after idling, and read and close the current alert.
 */
package com.galrenex.cards;

import static com.galrenex.testing.Steps.awaitStarted;
import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.host;
import static com.galrenex.testing.Steps.message;
import static com.galrenex.testing.Steps.open;
import static com.galrenex.testing.Steps.pick;
import static com.galrenex.testing.Steps.row;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.tapAfterGuard;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.activity.AuthDetailsActivity;
import com.galrenex.activity.AuthListActivity;
import com.galrenex.activity.AuthMessageActivity;
import com.galrenex.activity.TaskBigImgActivity;
import com.galrenex.bean.AuthenticationsListBean;
import com.galrenex.bean.TokenBean;
import com.galrenex.fragment.FragmentAuthOne;
import com.galrenex.fragment.FragmentAuthThree;
import com.galrenex.fragment.FragmentAuthTwo;
import com.galrenex.utils.GsonUtil;
import com.galrenex.widget.address.DistrictsBottomDialog;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.garrotra.nonview.router.Router;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    /**
     * A non-admin login, used for the paths that lead to the wizard rather than the list.
     */
    private static final String STAFF = "13800000001";
    /**
     * The ID number the wizard accepts; the same digits ending in 0 are refused with 请填写合法的身份证号码.
     */
    private static final String ID_NUM = "510107199003074517";

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void reset() throws Exception {
        // The wizard passes its steps on as a sticky event that outlives a test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void opensTheWizardWithoutRequestsAndTheListWithThem() throws Exception {
        TestLogin.login(server, host(), STAFF);
        Activity me = host();
        // The same router action opens the wizard for STAFF here, and the list once the admin is
        // logged in below.
        Router.create("llxg://page/action/ActionGetAuthenticationsList").open(me);
        awaitStarted(server, me, AuthMessageActivity.class);

        // The admin logs in on the same host activity, so reopening the same action takes the
        // other path.
        TestLogin.login(server, me, TestLogin.ADMIN);
        Router.create("llxg://page/action/ActionGetAuthenticationsList").open(me);
        awaitStarted(server, me, AuthListActivity.class);
    }

    @Test
    public void listsRequestsWithDistrictNamesAndShowsTheirDetails() throws Exception {
        TestLogin.login(server, host(), TestLogin.ADMIN);
        AuthListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.auth_list_recycler);
        assertEquals("成都钢联贸易有限公司", text(row(rows, 0), R.id.auth_list_name_tv));
        // The address line joins the province, city and district names with the detail address,
        // separated by a hyphen.
        assertEquals("四川省成都市武侯区-科华北路88号", text(row(rows, 0), R.id.auth_list_address_tv));
        assertEquals("已认证", text(row(rows, 0), R.id.auth_list_auth_tv));
        assertEquals("认证失败", text(row(rows, 1), R.id.auth_list_auth_tv));

        // A failed request opens a dialog instead of details; dialogMessage also closes it so the
        // next tap reaches the list.
        click(item(rows, 1));
        assertEquals("认证失败!", dialogMessage());

        click(item(rows, 0));
        AuthDetailsActivity details = follow(list, AuthDetailsActivity.class);
        assertEquals("张伟", text(details, R.id.auth_see_name_tv));
        assertEquals(ID_NUM, text(details, R.id.auth_see_number_tv));
        assertEquals("四川省成都市武侯区", text(details, R.id.auth_see_address_tv));
        click(details.findViewById(R.id.auth_see_bottom_img));
        TaskBigImgActivity big = follow(details, TaskBigImgActivity.class);
        assertEquals("营业执照", text(big, R.id.base_title_tv));
    }

    @Test
    public void deletesOnlyAFailedRequest() throws Exception {
        TokenBean token = TestLogin.login(server, host(), TestLogin.ADMIN);
        // A third request is created through the API with the admin's token, so it appears after
        // the approved and failed ones as the pending row at position 2.
        TestLogin.call("POST", "/account/authentications", "companyName=A&companyAddress=4&companyDetailAddress=B"
                + "&companyLicenseImage=C&userAvatar=D&userName=E&userIdNum=" + ID_NUM, "Bearer " + token.getAccess_token());
        AuthListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.auth_list_recycler);
        server.awaitMain(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("认证中", text(row(rows, 2), R.id.auth_list_auth_tv));

        // Positions 0 and 2 hold the approved and pending requests; each attempt must show the
        // refusal dialog, and dialogMessage closes it before the next swipe.
        for (int approvedOrPending : new int[]{0, 2}) {
            swipeAndDelete(rows, approvedOrPending);
            assertEquals("认证中和认证通过项不能删除!", dialogMessage());
        }
        swipeAndDelete(rows, 1);
        server.awaitMain(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("认证中", text(row(rows, 1), R.id.auth_list_auth_tv));
        // The server's own list confirms the failed request, id 2, is gone while ids 1 and 3
        // remain.
        List<AuthenticationsListBean.DataBean> left = GsonUtil.GsonToBean(TestLogin.call("GET", "/account/authentications",
                null, "Bearer " + token.getAccess_token()), AuthenticationsListBean.class).getData();
        assertEquals(Arrays.asList(1, 3), Arrays.asList(left.get(0).getId(), left.get(1).getId()));
    }

    @Test
    public void submitsTheThreeStepAuthentication() throws Exception {
        TokenBean token = TestLogin.login(server, host(), STAFF);
        AuthMessageActivity wizard = openWizard();
        View one = step(wizard, FragmentAuthOne.class);
        click(one.findViewById(R.id.auth_one_frame));
        // The avatar is picked before the licence, and the stored URLs checked at the end end in
        // 1.png and 2.png in that order.
        pick(wizard, "face.png");
        ((EditText) one.findViewById(R.id.masked_name_edit)).setText("李娜");
        ((EditText) one.findViewById(R.id.masked_number_edit)).setText(ID_NUM);
        click(one.findViewById(R.id.auth_one_send));

        View two = step(wizard, FragmentAuthTwo.class);
        ((EditText) two.findViewById(R.id.masked_name_edit)).setText("成都钢联贸易有限公司");
        click(two.findViewById(R.id.masked_gongsi_address_linear));
        TextView label = two.findViewById(R.id.masked_gongsi_address_tv);
        // Each round taps the first row of the level shown, and the label grows by one level per
        // pick; the district list is looked up again in every round.
        for (String picked : new String[]{"四川省", "四川省/成都市", "四川省/成都市/武侯区"}) {
            RecyclerView districts = ((DialogFragment) wizard.getSupportFragmentManager()
                    .findFragmentByTag(DistrictsBottomDialog.class.getName())).getView().findViewById(R.id.recyclerview);
            // The wait ensures the new level's first row is bound before it is tapped.
            server.awaitMain(() -> districts.findViewHolderForAdapterPosition(0) != null);
            // The dialog drops a pick that comes within a second of the last one.
            tapAfterGuard(row(districts, 0));
            server.awaitMain(() -> picked.contentEquals(label.getText()));
        }
        ((EditText) two.findViewById(R.id.masked_address_edit)).setText("科华北路88号");
        click(two.findViewById(R.id.auth_two_send));

        View three = step(wizard, FragmentAuthThree.class);
        // Send on step three is pressed three times to check its order: a missing licence is
        // refused first, then the unticked agreement, then the request is submitted.
        click(three.findViewById(R.id.auth_three_send));
        assertEquals("请添加营业执照", ShadowToast.getTextOfLatestToast());
        click(three.findViewById(R.id.auth_three_img));
        pick(wizard, "licence.png");
        click(three.findViewById(R.id.auth_three_send));
        assertEquals("请通同意并勾选协议", ShadowToast.getTextOfLatestToast());
        click(three.findViewById(R.id.auth_three_cb));
        click(three.findViewById(R.id.auth_three_send));
        // Submission finishes asynchronously, so the wait is for the success alert rather than for
        // any dialog.
        server.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("提交成功,等待管理员审核！", dialogMessage());
        started(wizard, AuthListActivity.class);
        assertTrue(wizard.isFinishing());

        AuthenticationsListBean.DataBean sent = GsonUtil.GsonToBean(TestLogin.call("GET", "/account/authentications",
                null, "Bearer " + token.getAccess_token()), AuthenticationsListBean.class).getData().get(0);
        // The district is stored as a code, 3 for the picks made here, not as the names the label
        // showed.
        assertEquals("3", sent.getCompanyAddress());
        assertEquals("科华北路88号", sent.getCompanyDetailAddress());
        assertEquals("李娜", sent.getUserName());
        assertEquals(ID_NUM, sent.getUserIdNum());
        assertTrue(sent.getUserAvatar().endsWith("/files/1.png"));
        assertTrue(sent.getCompanyLicenseImage().endsWith("/files/2.png"));
    }

    @Test
    public void wizardOpenedFromTheListStartsEmpty() throws Exception {
        TestLogin.login(server, host(), TestLogin.ADMIN);
        AuthListActivity list = openList();
        // An exception no one catches on the main thread ends the app; here it is only recorded.
        Throwable[] crash = new Throwable[1];
        // The previous handler is saved and then restored in finally, so later tests get it back
        // even when an assertion fails.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            click(list.findViewById(R.id.auth_add_linear));
            AuthMessageActivity wizard = follow(list, AuthMessageActivity.class);
            // Idling runs the wizard's pending main-thread work, where an uncaught exception would
            // be recorded by the handler above.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(crash[0]);
            assertEquals("", ((EditText) step(wizard, FragmentAuthOne.class).findViewById(R.id.masked_name_edit)).getText().toString());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void wizardRefusesIncompleteStepsOneAndTwo() throws Exception {
        TestLogin.login(server, host(), STAFF);
        AuthMessageActivity wizard = openWizard();
        View one = step(wizard, FragmentAuthOne.class);
        // Step one checks in a fixed order: the avatar first, then the required fields, then
        // whether the ID number is valid.
        click(one.findViewById(R.id.auth_one_send));
        assertEquals("请上传清晰头像", ShadowToast.getTextOfLatestToast());
        click(one.findViewById(R.id.auth_one_frame));
        pick(wizard, "face.png");
        click(one.findViewById(R.id.auth_one_send));
        assertEquals("请填写必要信息", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.masked_name_edit)).setText("李娜");
        ((EditText) one.findViewById(R.id.masked_number_edit)).setText("510107199003074510");
        click(one.findViewById(R.id.auth_one_send));
        assertEquals("请填写合法的身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.masked_number_edit)).setText(ID_NUM);
        click(one.findViewById(R.id.auth_one_send));

        View two = step(wizard, FragmentAuthTwo.class);
        ((EditText) two.findViewById(R.id.masked_name_edit)).setText("成都钢联贸易有限公司");
        ((EditText) two.findViewById(R.id.masked_address_edit)).setText("科华北路88号");
        // With no district picked, step two is refused with the same 请填写必要信息 toast as an empty
        // step one.
        click(two.findViewById(R.id.auth_two_send));
        assertEquals("请填写必要信息", ShadowToast.getTextOfLatestToast());
        // The absence of a FragmentAuthThree shows that the refusal also kept the wizard from
        // moving on.
        assertEquals(null, wizard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentAuthThree).findFirst().orElse(null));
    }

    /** The message of the dialog on screen, which is then closed with its 确定 button. */
    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Requiring the dialog to be showing stops an older, already closed dialog from being read
        // by mistake.
        assertTrue(dialog.isShowing());
        String message = message(dialog);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return message;
    }

    /** The row's own view, inside the swipe layout, which takes the item clicks. */
    private static View item(RecyclerView rows, int position) {
        // The two getParent calls climb from the name text to the row's content view, so this
        // depends on the row layout's nesting.
        return (View) row(rows, position).findViewById(R.id.auth_list_name_tv).getParent().getParent();
    }

    private AuthListActivity openList() throws Exception {
        AuthListActivity list = open("llxg://page/AuthListActivity", AuthListActivity.class);
        RecyclerView rows = list.findViewById(R.id.auth_list_recycler);
        // Both a view holder at position 0 and its name view must exist before callers read or
        // click rows.
        server.awaitMain(() -> rows.findViewHolderForAdapterPosition(0) != null
                && row(rows, 0).findViewById(R.id.auth_list_name_tv) != null);
        return list;
    }

    private AuthMessageActivity openWizard() {
        AuthMessageActivity wizard = open("llxg://page/AuthMessageActivity", AuthMessageActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return wizard;
    }

    /** The view of the wizard's step fragment of this class, once it is shown. */
    private static View step(AuthMessageActivity wizard, Class<? extends Fragment> type) {
        // Idling first lets a pending fragment transaction complete, so the step just requested
        // can be found and checked as visible.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                assertTrue(f.isVisible());
                return f.getView();
            }
        }
        // Failing here, rather than returning null, names the step that never appeared.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Swipes the row open and taps its 删除 menu item. */
    private static void swipeAndDelete(RecyclerView rows, int position) {
        SwipeMenuLayout layout = (SwipeMenuLayout) row(rows, position);
        // The menu opens with a zero duration, and one computeScroll call is used to finish the
        // scroll before the 删除 item is looked up.
        layout.smoothOpenRightMenu(0);
        layout.computeScroll();
        // The click goes to the parent of the 删除 text, the menu item view.
        click((View) findText(layout, "删除").getParent());
    }
}
