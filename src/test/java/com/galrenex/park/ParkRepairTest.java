package com.galrenex.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.garrotra.nonview.router.Router;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ParkRepairTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private String token;

    @Before
    public void login() throws Exception {
        TestLogin.logout();
        token = "Bearer " + TestLogin.login(server, Robolectric.setupActivity(Activity.class), TestLogin.ADMIN).getAccess_token();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submitsARepairWithAPicture() throws Exception {
        RepairAddActivity add = Robolectric.buildActivity(RepairAddActivity.class).setup().get();
        assertEquals("成都钢联贸易有限公司", text(add.findViewById(R.id.repair_name_edit)));
        assertEquals("张伟", text(add.findViewById(R.id.repair_person_edit)));
        assertEquals(TestLogin.ADMIN, text(add.findViewById(R.id.repair_phone_edit)));
        ((EditText) add.findViewById(R.id.repair_content_edit)).setText("A-102 窗户漏水");

        ZzImageBox box = add.findViewById(R.id.zz_image_box);
        box.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(add.getCacheDir(), "pick.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(Arrays.asList(png.getPath()), box.getAllImages());

        click(add.findViewById(R.id.repair_send_btn));
        server.awaitMain(() -> "添加完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        assertEquals(RepairListActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        RepairEvaluateBean sent = GsonUtil.GsonToBean(TestLogin.call("GET", "/management/repairs/3", null, token), RepairEvaluateBean.class);
        assertEquals("张伟", sent.getName());
        assertEquals(TestLogin.ADMIN, sent.getPhone());
        assertEquals("A-102 窗户漏水", sent.getRemark());
        assertEquals(1, sent.getPicture().size());
        String url = sent.getPicture().get(0);
        assertTrue(url, url.endsWith(".png") && TestLogin.call("GET", url.substring(System.getProperty("api.base").length()), null, null)
                .substring(1, 4).equals("PNG"));
    }

    @Test
    public void hotlineOpensTheDialer() {
        RepairAddActivity add = Robolectric.buildActivity(RepairAddActivity.class).setup().get();
        click(add.findViewById(R.id.repair_call_btn));
        Intent dial = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-555000", dial.getDataString());
    }

    @Test
    public void repairRecordsOpenTheDetailsOfAFinishedRepair() throws Exception {
        RepairListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.admin_list_recycler);
        assertEquals("李娜", text(rows.getChildAt(0).findViewById(R.id.repair_item_name_tv)));
        assertEquals("A-102 门锁损坏", text(rows.getChildAt(0).findViewById(R.id.repair_item_content_tv)));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.repair_item_ok_linear).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.repair_item_no_linear).getVisibility());
        assertEquals("张伟", text(rows.getChildAt(1).findViewById(R.id.repair_item_name_tv)));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.repair_item_no_linear).getVisibility());
        assertTrue(text(rows.getChildAt(1).findViewById(R.id.repair_item_time_tv)).startsWith("2025-05-07 "));

        RepairDetailsActivity details = Robolectric.buildActivity(RepairDetailsActivity.class, tap(list, 0)).setup().get();
        server.awaitMain(() -> text(details.findViewById(R.id.repair_evaluate_person_tv)).equals("李娜"));
        assertEquals("报修详情", text(details.findViewById(R.id.base_title_tv)));
        assertEquals("成都钢联贸易有限公司", text(details.findViewById(R.id.repair_evaluate_name_tv)));
        assertEquals("13800000001", text(details.findViewById(R.id.repair_evaluate_phone_tv)));
        assertEquals("A-102 门锁损坏", text(details.findViewById(R.id.repair_evaluate_content_tv)));
        assertEquals(View.GONE, details.findViewById(R.id.seat_view).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.evaluate_rg).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.repair_send_btn).getVisibility());
    }

    @Test
    public void ratesAnOpenRepairAndTheListReloads() throws Exception {
        RepairListActivity list = openList();
        RepairEvaluateActivity rate = Robolectric.buildActivity(RepairEvaluateActivity.class, tap(list, 1)).setup().get();
        server.awaitMain(() -> text(rate.findViewById(R.id.repair_evaluate_person_tv)).equals("张伟"));
        assertEquals("成都钢联贸易有限公司", text(rate.findViewById(R.id.repair_evaluate_name_tv)));
        assertEquals("A-101 办公室空调不制冷", text(rate.findViewById(R.id.repair_evaluate_content_tv)));
        assertEquals(1, ((ZzImageBox) rate.findViewById(R.id.zz_image_boxx)).getAllImages().size());

        ((RadioButton) rate.findViewById(R.id.evaluate_two_rb)).setChecked(true);
        click(rate.findViewById(R.id.repair_send_btn));
        server.awaitMain(() -> "评价完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rate.isFinishing());
        JsonObject rated = new JsonParser().parse(TestLogin.call("GET", "/management/repairs/1", null, token)).getAsJsonObject();
        assertEquals(2, rated.get("evaluate").getAsInt());
        assertTrue(rated.get("status").getAsBoolean());
        RecyclerView rows = list.findViewById(R.id.admin_list_recycler);
        server.awaitMain(() -> rows.getChildAt(1).findViewById(R.id.repair_item_ok_linear).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRatingMustBeChosenBeforeSending() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        Router.create("llxg://page/RepairEvaluateActivity?id=1").open(host);
        shadowOf(Looper.getMainLooper()).idle();
        RepairEvaluateActivity rate = Robolectric.buildActivity(RepairEvaluateActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        click(rate.findViewById(R.id.repair_send_btn));
        assertEquals("请选择评价级别", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
        RepairListBean repairs = GsonUtil.GsonToBean(TestLogin.call("GET", "/management/repairs", null, token), RepairListBean.class);
        assertFalse(repairs.getData().get(0).isStatus());
    }

    private RepairListActivity openList() throws InterruptedException {
        RepairAddActivity add = Robolectric.buildActivity(RepairAddActivity.class).setup().get();
        click(add.findViewById(R.id.base_right_text));
        RepairListActivity list = Robolectric.buildActivity(RepairListActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.admin_list_recycler);
        server.awaitMain(() -> rows.getChildCount() == 2);
        return list;
    }

    /** Taps a row of the repair list and returns the Intent the router started. */
    private static Intent tap(RepairListActivity list, int row) {
        click(((RecyclerView) list.findViewById(R.id.admin_list_recycler)).getChildAt(row));
        return shadowOf(list).getNextStartedActivity();
    }

    /** ButterKnife lets one click through per main-looper turn, so each click is followed by one. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
