/*
 * Drives the repair screens against the test API server as the admin. It covers the add form with
 * its prefilled contact fields and one picked picture, the hotline button, the repair list's
 * finished and open rows, the read-only details of a rated repair, and rating an open one. The
 * bearer token from login lets tests read repairs straight from the server, confirming what the
 * screens sent. openList reaches the list through the add form's title button and waits for the
 * two seeded rows. tap then opens the screen the router starts for a row.
 */
package com.galrenex.park;

import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.open;
import static com.galrenex.testing.Steps.pick;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.galrenex.R;
import com.galrenex.activity.RepairAddActivity;
import com.galrenex.activity.RepairDetailsActivity;
import com.galrenex.activity.RepairEvaluateActivity;
import com.galrenex.activity.RepairListActivity;
import com.galrenex.bean.RepairEvaluateBean;
import com.galrenex.bean.RepairListBean;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.galrenex.utils.GsonUtil;
import com.galrenex.widget.ZzImageBox;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen keeps both list rows attached, so tap and the row checks can reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ParkRepairTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private String token;

    @Before
    public void login() throws Exception {
        // The admin's access token with the Bearer prefix, passed to TestLogin.call for direct
        // reads of the server's repairs.
        token = "Bearer " + TestLogin.login(server, Robolectric.setupActivity(Activity.class), TestLogin.ADMIN).getAccess_token();
    }

    @Test
    public void submitsARepairWithAPicture() throws Exception {
        // Company, contact and phone arrive filled from the logged-in admin; only the content is
        // typed.
        RepairAddActivity add = Robolectric.buildActivity(RepairAddActivity.class).setup().get();
        assertEquals("成都钢联贸易有限公司", text(add, R.id.repair_name_edit));
        assertEquals("张伟", text(add, R.id.repair_person_edit));
        assertEquals(TestLogin.ADMIN, text(add, R.id.repair_phone_edit));
        ((EditText) add.findViewById(R.id.repair_content_edit)).setText("A-102 窗户漏水");

        ZzImageBox box = add.findViewById(R.id.zz_image_box);
        // Tapping the box's first cell starts a pick, after which the box must list exactly the
        // one image pick yields for this screen.
        box.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        assertEquals(Arrays.asList(pick(add, "pick.png")), box.getAllImages());

        click(add.findViewById(R.id.repair_send_btn));
        // Sending happens in the background; the success toast is awaited before the form is
        // expected to close and route to the list.
        server.awaitMain(() -> "添加完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        started(add, RepairListActivity.class);
        // The new repair is read back as id 3, after the two seeded repairs the list shows.
        RepairEvaluateBean sent = GsonUtil.GsonToBean(TestLogin.call("GET", "/management/repairs/3", null, token), RepairEvaluateBean.class);
        assertEquals("张伟", sent.getName());
        assertEquals(TestLogin.ADMIN, sent.getPhone());
        assertEquals("A-102 窗户漏水", sent.getRemark());
        assertEquals(1, sent.getPicture().size());
        String url = sent.getPicture().get(0);
        // The stored URL is made relative by dropping the api.base prefix and then fetched.
        // Characters 1 to 3 of a PNG file are its signature letters, so the uploaded bytes must be
        // a PNG.
        assertTrue(url, url.endsWith(".png") && TestLogin.call("GET", url.substring(System.getProperty("api.base").length()), null, null)
                .substring(1, 4).equals("PNG"));
    }

    @Test
    public void hotlineOpensTheDialer() {
        RepairAddActivity add = Robolectric.buildActivity(RepairAddActivity.class).setup().get();
        // The hotline button starts the dialer with a tel: URI instead of placing the call.
        click(add.findViewById(R.id.repair_call_btn));
        Intent dial = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-555000", dial.getDataString());
    }

    @Test
    public void repairRecordsOpenTheDetailsOfAFinishedRepair() throws Exception {
        RepairListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.admin_list_recycler);
        // Row 0 is a finished repair, with the done block shown and the pending block gone; row 1
        // is still open.
        assertEquals("李娜", text(rows.getChildAt(0), R.id.repair_item_name_tv));
        assertEquals("A-102 门锁损坏", text(rows.getChildAt(0), R.id.repair_item_content_tv));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.repair_item_ok_linear).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.repair_item_no_linear).getVisibility());
        assertEquals("张伟", text(rows.getChildAt(1), R.id.repair_item_name_tv));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.repair_item_no_linear).getVisibility());
        // Only the start of the time text is checked, leaving the clock part free.
        assertTrue(text(rows.getChildAt(1), R.id.repair_item_time_tv).startsWith("2025-05-07 "));

        // A finished row routes to the details screen, while an open row routes to the rating
        // screen, as the next test shows.
        RepairDetailsActivity details = tap(list, 0, RepairDetailsActivity.class);
        // Details fill in from a server call, so the test waits for the person field.
        server.awaitMain(() -> text(details, R.id.repair_evaluate_person_tv).equals("李娜"));
        assertEquals("报修详情", text(details, R.id.base_title_tv));
        assertEquals("成都钢联贸易有限公司", text(details, R.id.repair_evaluate_name_tv));
        assertEquals("13800000001", text(details, R.id.repair_evaluate_phone_tv));
        assertEquals("A-102 门锁损坏", text(details, R.id.repair_evaluate_content_tv));
        assertEquals(View.GONE, details.findViewById(R.id.seat_view).getVisibility());
        // Rated 不满意: that rating is checked, and none can be chosen.
        assertTrue(((RadioButton) details.findViewById(R.id.evaluate_three_rb)).isChecked());
        // All three rating buttons are disabled, so the stored rating cannot be changed here.
        for (int rating : new int[]{R.id.evaluate_one_rb, R.id.evaluate_two_rb, R.id.evaluate_three_rb}) {
            assertFalse(details.findViewById(rating).isEnabled());
        }
        // With its send button gone, the details screen offers no way to submit.
        assertEquals(View.GONE, details.findViewById(R.id.repair_send_btn).getVisibility());
    }

    @Test
    public void ratesAnOpenRepairAndTheListReloads() throws Exception {
        // 报修记录 opened and left before: its closed screen has left the bus, and the open one reloads.
        RepairListActivity closed = openList();
        // Back alone does not run onDestroy under Robolectric, so the destroy is driven
        // explicitly, as the host would after back.
        click(closed.findViewById(R.id.base_title_back));
        getInstrumentation().callActivityOnDestroy(closed);
        RepairListActivity list = openList();
        // Row 1, the open repair, routes to the rating screen.
        RepairEvaluateActivity rate = tap(list, 1, RepairEvaluateActivity.class);
        server.awaitMain(() -> text(rate, R.id.repair_evaluate_person_tv).equals("张伟"));
        assertEquals("成都钢联贸易有限公司", text(rate, R.id.repair_evaluate_name_tv));
        assertEquals("A-101 办公室空调不制冷", text(rate, R.id.repair_evaluate_content_tv));
        assertEquals(1, ((ZzImageBox) rate.findViewById(R.id.zz_image_boxx)).getAllImages().size());

        ((RadioButton) rate.findViewById(R.id.evaluate_two_rb)).setChecked(true);
        // The second rating is sent as evaluate 2, and rating closes the repair: its status turns
        // true on the server.
        click(rate.findViewById(R.id.repair_send_btn));
        server.awaitMain(() -> "评价完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rate.isFinishing());
        JsonObject rated = new JsonParser().parse(TestLogin.call("GET", "/management/repairs/1", null, token)).getAsJsonObject();
        assertEquals(2, rated.get("evaluate").getAsInt());
        assertTrue(rated.get("status").getAsBoolean());
        RecyclerView rows = list.findViewById(R.id.admin_list_recycler);
        // The open list refreshes by itself after the rating, so row 1 must switch to the finished
        // layout.
        server.awaitMain(() -> rows.getChildAt(1).findViewById(R.id.repair_item_ok_linear).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRatingMustBeChosenBeforeSending() throws Exception {
        // The rating screen for repair 1 is opened straight from its deep link, without going
        // through the list.
        RepairEvaluateActivity rate = open("llxg://page/RepairEvaluateActivity?id=1", RepairEvaluateActivity.class);
        click(rate.findViewById(R.id.repair_send_btn));
        // Without a chosen rating, send only shows this toast and the screen stays open.
        assertEquals("请选择评价级别", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
        RepairListBean repairs = GsonUtil.GsonToBean(TestLogin.call("GET", "/management/repairs", null, token), RepairListBean.class);
        // The server's first listed repair is still not closed, so nothing was saved.
        assertFalse(repairs.getData().get(0).isStatus());
    }

    /**
     * Reaches the list as a user does, through the add form's title-bar text button, and waits for
     * both seeded repairs.
     */
    private RepairListActivity openList() throws InterruptedException {
        RepairAddActivity add = Robolectric.buildActivity(RepairAddActivity.class).setup().get();
        click(add.findViewById(R.id.base_right_text));
        RepairListActivity list = follow(add, RepairListActivity.class);
        RecyclerView rows = list.findViewById(R.id.admin_list_recycler);
        server.awaitMain(() -> rows.getChildCount() == 2);
        return list;
    }

    /** Taps a row of the repair list and builds the screen the router started. */
    private static <T extends Activity> T tap(RepairListActivity list, int row, Class<T> screen) {
        // The row view itself is clicked to trigger the list's item handling, and follow then
        // builds the screen that click started.
        click(((RecyclerView) list.findViewById(R.id.admin_list_recycler)).getChildAt(row));
        return follow(list, screen);
    }
}
