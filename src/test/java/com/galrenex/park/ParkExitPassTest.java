/*
 * Tests the exit-pass flow of the park as the admin. The strip screen issues a pass through the
 * plate keyboard, the goods-type sheet, weight, driver phone, SMS code and submit; the plate rules
 * and the not-in-park confirmation are also covered. Passes are listed on a record screen with
 * four status tabs, and a reports screen shows daily charts and a monthly table per issuer. A
 * bearer token from the login before each test is used to query the server directly, so what the
 * screens show or send can be compared with stored tickets and report replies. Every screen is
 * opened from GoodsOutActivity and followed to the activity it starts.
 */
package com.galrenex.park;

import static com.galrenex.testing.Steps.cells;
import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.message;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.text;
import static com.galrenex.testing.Steps.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.activity.GoodsOutActivity;
import com.galrenex.activity.GoodsRecordActivity;
import com.galrenex.activity.GoodsReportsActivity;
import com.galrenex.activity.GoodsStripActivity;
import com.galrenex.bean.BarRecordBean;
import com.galrenex.bean.TicketCountBean;
import com.galrenex.bean.TicketMonthCounBean;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.galrenex.utils.GsonUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ParkExitPassTest {
    /**
     * This phone is used for every pass; the SMS code is read back from the server as the last
     * code recorded for it.
     */
    private static final String DRIVER = "13912345678";
    /**
     * The toast expected after any successful submit.
     */
    private static final String DONE = "开条成功，有效期12个小时，请在有效期内驶出园区";

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Holds "Bearer " plus the admin token for TestLogin.call.
     */
    private String token;

    @Before
    public void login() throws Exception {
        // Login takes a context, so a plain Activity is set up just to provide one.
        token = "Bearer " + TestLogin.login(server, Robolectric.setupActivity(Activity.class), TestLogin.ADMIN).getAccess_token();
    }

    @Test
    public void issuesAnExitPassForAPlateTypedOnThePlateKeyboard() throws Exception {
        GoodsStripActivity strip = openStrip();
        assertEquals("成都钢联贸易有限公司", text(strip, R.id.goods_strip_title_tv));

        // 删除 removes the second 4: 川 A 1 2 3 4 4 becomes 川A1234, then 5 gives 川A12345, and 完成
        // closes the keyboard.
        typePlate(strip, "川", "A", "1", "2", "3", "4", "4", "删除", "5", "完成");
        assertEquals("川A12345", text(strip, R.id.goods_strip_carnumber_tv));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The field lists each picked name followed by a slash, trailing slash included.
        pickTypes(strip, "螺纹钢", "盘螺");
        assertEquals("螺纹钢/盘螺/", text(strip, R.id.goods_strip_type_tv));
        fillAndSend(strip, "12.5");

        server.awaitMain(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes itself once the pass is issued.
        assertTrue(strip.isFinishing());
        // The host ends the closed screen; the code button's countdown stops with it.
        TextView code = strip.findViewById(R.id.goods_strip_code_btn);
        // The activity is destroyed by hand, since a finishing activity is not destroyed
        // automatically here. The text is read once, then a real 1.5 s sleep and an idle main
        // looper would let a still-running countdown change it.
        getInstrumentation().callActivityOnDestroy(strip);
        String counted = code.getText().toString();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(counted, code.getText().toString());
        // The newest stored ticket must carry what was typed, with the types stored as ids 1 and 2
        // for the two picked names.
        BarRecordBean.DataBean ticket = newestTicket();
        assertEquals("川A12345", ticket.getVehicle().getNumber());
        assertEquals(DRIVER, ticket.getPhone());
        assertEquals(Arrays.asList(1, 2), ticket.getTypes());
        assertEquals("12.5", ticket.getWeight());
        assertEquals("张伟", ticket.getUser().getName());
    }

    @Test
    public void plateRuleAndTheInParkCheck() throws Exception {
        GoodsStripActivity strip = openStrip();
        pickTypes(strip, "板材");
        // Each malformed plate gets the same toast. The plate is used as the assertion message, so
        // a failure names which input slipped through.
        for (String wrong : new String[]{"", "川A1234", "川AABCD1", "无牌"}) {
            ((EditText) strip.findViewById(R.id.goods_strip_carnumber_tv)).setText(wrong);
            click(strip.findViewById(R.id.send_btn));
            assertEquals(wrong, "请填选正确的车牌号", ShadowToast.getTextOfLatestToast());
        }
        // A good plate passes on to the next rule.
        ((EditText) strip.findViewById(R.id.goods_strip_carnumber_tv)).setText("川A1234挂");
        click(strip.findViewById(R.id.send_btn));
        // The weight is still empty here, so this toast shows the plate with 挂 at its end got past
        // the plate rule.
        assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());

        // No record of the plate: asked, and 取消 sends nothing.
        ((EditText) strip.findViewById(R.id.goods_strip_carnumber_tv)).setText("川C00000");
        fillAndSend(strip, "8");
        // Passing null accepts any AlertDialog that is showing.
        AlertDialog asked = awaitDialog(null);
        assertEquals("此车辆不在园区内，是否确认为此车牌？", message(asked));
        // The negative button only dismisses the dialog; the last line of the test confirms
        // nothing was stored for this plate.
        click(asked.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(asked.isShowing());

        // Its last record is an exit: asked again, 确定 sends.
        ((EditText) strip.findViewById(R.id.goods_strip_carnumber_tv)).setText("川A67890");
        // Weight, phone and code stay filled from before, so only the send button is clicked.
        click(strip.findViewById(R.id.send_btn));
        // Passing the dismissed dialog makes the wait hold out for a new one.
        click(awaitDialog(asked).getButton(DialogInterface.BUTTON_POSITIVE));
        server.awaitMain(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("川A67890", newestTicket().getVehicle().getNumber());
        // A plain contains check on the raw ticket list reply is enough to show the refused plate
        // was never stored.
        assertFalse(TestLogin.call("GET", "/permit/tickets", null, token).contains("川C00000"));
    }

    @Test
    public void aVehicleWithoutPlatesIsSentWithoutTheInParkCheck() throws Exception {
        GoodsStripActivity strip = openStrip();
        pickTypes(strip, "型材");
        typePlate(strip, "无牌车辆", "完成");
        // The keyboard is the latest dialog before sending; that it is still the latest afterwards
        // shows no confirmation dialog appeared.
        Dialog keyboard = ShadowDialog.getLatestDialog();
        fillAndSend(strip, "3");
        server.awaitMain(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(keyboard, ShadowDialog.getLatestDialog());
        assertEquals("无牌车辆", newestTicket().getVehicle().getNumber());
        // 型材 is stored as type id 5.
        assertEquals(Arrays.asList(5), newestTicket().getTypes());
    }

    @Test
    public void listsThePassesUnderTheirStatusTabs() throws Exception {
        GoodsOutActivity out = Robolectric.buildActivity(GoodsOutActivity.class).setup().get();
        click(out.findViewById(R.id.goods_out_record_liear));
        GoodsRecordActivity records = follow(out, GoodsRecordActivity.class);
        TabLayout tabs = records.findViewById(R.id.goods_record_tablayout);
        ViewPager pages = records.findViewById(R.id.goods_record_viewpager);
        // Expected plates per tab, in tab order: all, exited, not exited, expired; the first tab
        // lists them newest first.
        String[][] plates = {{"川B11223", "川A67890", "川A12345"}, {"川A67890"}, {"川A12345"}, {"川B11223"}};
        for (int i = 0; i < plates.length; i++) {
            // Each tab's list is read through its fragment's view, and the wait holds until its
            // cells are filled.
            RecyclerView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView().findViewById(R.id.fragment_record_recycler);
            server.awaitMain(() -> cells(list, R.id.item_card_number_tv).size() > 0);
            assertEquals(tabs.getTabAt(i).getText().toString(), Arrays.asList(plates[i]), cells(list, R.id.item_card_number_tv));
        }
        assertEquals(Arrays.asList("全部", "已出场", "未出场", "已过期"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString()));

        View all = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        // findText returns the plate's TextView; going two parents up reaches the card holding the
        // other fields.
        View open = (View) findText(all, "川A12345").getParent().getParent();
        assertEquals("未出场", text(open, R.id.item_card_state_tv));
        assertEquals("司机手机号：13912345678", text(open, R.id.item_card_phone_tv));
        assertEquals("品类：螺纹钢/盘螺", text(open, R.id.item_card_type_tv));
        assertEquals("重量：32.5 吨", text(open, R.id.item_card_address_tv));
        assertEquals("开单员：张伟", text(open, R.id.item_card_name_tv));
        // Only the label and a year starting with 20 are checked, so the test does not depend on
        // the exact time.
        assertTrue(text(open, R.id.item_card_start_tv).startsWith("开条时间：20"));
        // A pass still in the park has no end time, so the end row is hidden.
        assertEquals(View.GONE, open.findViewById(R.id.item_card_end_tv).getVisibility());
        View left = (View) findText(all, "川A67890").getParent().getParent();
        assertEquals("已出场", text(left, R.id.item_card_state_tv));
        assertTrue(text(left, R.id.item_card_end_tv).startsWith("出场时间：20"));
        View expired = (View) findText(all, "川B11223").getParent().getParent();
        assertEquals("已过期", text(expired, R.id.item_card_state_tv));
        assertTrue(text(expired, R.id.item_card_end_tv).startsWith("过期时间：20"));
    }

    @Test
    public void passListsAndReportsComeBackAfterARotation() throws Exception {
        GoodsOutActivity out = Robolectric.buildActivity(GoodsOutActivity.class).setup().get();
        click(out.findViewById(R.id.goods_out_record_liear));
        // started() gives the intent that the click sent, so the controller builds the activity
        // from it and recreate can simulate a configuration change.
        ActivityController<GoodsRecordActivity> records = Robolectric.buildActivity(GoodsRecordActivity.class,
                started(out, GoodsRecordActivity.class)).setup();
        // All four lists finish loading before the recreate, so no request is still running across
        // it.
        awaitLoaded(records.get().findViewById(R.id.goods_record_viewpager), 4);
        records.recreate();
        // The recreated pager's fragments are found by FragmentPagerAdapter's tag of the form
        // "android:switcher:<pager id>:<position>"; position 1 is the exited tab.
        View exited = records.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.goods_record_viewpager + ":1").getView();
        RecyclerView list = exited.findViewById(R.id.fragment_record_recycler);
        server.awaitMain(() -> cells(list, R.id.item_card_number_tv).size() > 0);
        assertEquals(Arrays.asList("川A67890"), cells(list, R.id.item_card_number_tv));

        click(out.findViewById(R.id.goods_out_reports_liear));
        ActivityController<GoodsReportsActivity> reports = Robolectric.buildActivity(GoodsReportsActivity.class,
                started(out, GoodsReportsActivity.class)).setup();
        ViewPager pages = reports.get().findViewById(R.id.goods_reports_viewpager);
        // Both charts must have data before awaitLoaded checks the refresh state of the first
        // three pages.
        server.awaitMain(() -> chart(pages, 0).getData() != null && chart(pages, 1).getData() != null);
        awaitLoaded(pages, 3);
        reports.recreate();
        // After the recreate, the month label still shows the current month in yyyy-MM form.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()),
                text(reports.get(), R.id.fragment_reports_picker_tv));
    }

    /** Waits until none of the first pages' lists is still refreshing. */
    private void awaitLoaded(ViewPager pages, int count) throws InterruptedException {
        // A page without a SwipeRefreshLayout counts as loaded, because the condition passes on a
        // null refresh.
        for (int i = 0; i < count; i++) {
            SwipeRefreshLayout refresh = ((FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView().findViewById(R.id.swipe_refresh_layout);
            server.awaitMain(() -> refresh == null || !refresh.isRefreshing());
        }
    }

    @Test
    public void reportsChartTheLastDaysAndPageWithTheArrows() throws Exception {
        GoodsReportsActivity reports = openReports();
        ViewPager pages = reports.findViewById(R.id.goods_reports_viewpager);
        // Pages 0 and 1 chart the daily count and the daily weight, read from these two report
        // paths.
        String[] paths = {"ticketCount", "ticketWeight"};
        for (int i = 0; i < paths.length; i++) {
            LineChart chart = chart(pages, i);
            server.awaitMain(() -> chart.getData() != null);
            // The reply is wrapped as the data field so it maps into TicketCountBean's list.
            TicketCountBean sent = GsonUtil.GsonToBean("{data:" + TestLogin.call("GET", "/permit/ticket-report/" + paths[i] + "?companyId=1",
                    null, token) + "}", TicketCountBean.class);
            List<Entry> points = chart.getData().getDataSets().get(0).getEntries();
            assertEquals(7, points.size());
            for (int d = 0; d < 7; d++) {
                assertEquals(paths[i], sent.getData().get(d).getCount(), points.get(d).getY(), 0.001);
                // Each x label must equal the server time minus its first five characters; a time
                // of the form yyyy-MM-dd therefore becomes MM-dd.
                assertEquals(sent.getData().get(d).getTime().substring(5), chart.getXAxis().getValueFormatter().getFormattedValue(d, chart.getXAxis()));
            }
        }
        // Seeded pass 1 was opened two hours ago with 32.5 t.
        assertTrue(chart(pages, 1).getData().getYMax() >= 32.5f);

        // From page 0, two right taps reach page 2 and one left tap returns to page 1; the title
        // follows each move.
        click(reports.findViewById(R.id.iocn_report_right_img));
        assertEquals("每日货物出场重量统计", text(reports, R.id.iocn_report_text_tv));
        click(reports.findViewById(R.id.iocn_report_right_img));
        assertEquals(2, pages.getCurrentItem());
        assertEquals("每月开单数量管理统计", text(reports, R.id.iocn_report_text_tv));
        click(reports.findViewById(R.id.iocn_report_left_img));
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void monthReportShowsEachIssuersCountTotalAndShare() throws Exception {
        // A pass opened now, so that this month has one whatever the day.
        TestLogin.call("POST", "/account/validate-codes", "phone=" + DRIVER, null);
        // The code was requested just before, so lastCode has a value for this phone when the pass
        // is created.
        TestLogin.call("POST", "/permit/tickets", "vehicleNumber=川A12345&phone=" + DRIVER + "&types=[1]&weight=5&validateCodeValid="
                + server.lastCode(DRIVER), token);
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        // Page 2 of the reports pager holds the monthly table and its month picker.
        View page = ((FragmentPagerAdapter) ((ViewPager) openReports().findViewById(R.id.goods_reports_viewpager)).getAdapter()).getItem(2).getView();
        RecyclerView list = page.findViewById(R.id.goods_reports_number_recycler);
        assertEquals(month, text(page, R.id.fragment_reports_picker_tv));
        server.awaitMain(() -> cells(list, R.id.item_reports_number_name_tv).size() > 0);

        TicketMonthCounBean sent = GsonUtil.GsonToBean("{data:" + TestLogin.call("GET", "/permit/ticket-report/ticketMonthCount/" + month
                + "?companyId=1", null, token) + "}", TicketMonthCounBean.class);
        // The table has one row per issuer in the server's reply.
        assertEquals(sent.getData().size(), cells(list, R.id.item_reports_number_name_tv).size());
        for (TicketMonthCounBean.DataBean row : sent.getData()) {
            // The row is the parent of the TextView showing the issuer's name.
            View shown = (View) findText(list, row.getUserName()).getParent();
            assertEquals(row.getUserName(), row.getCount() + "", text(shown, R.id.item_reports_number_num_tv));
            assertEquals(row.getUserName(), row.getTotal() + "", text(shown, R.id.item_reports_number_allnum_tv));
            // The share uses integer division of count × 100 by total, so a count of 1 out of 3
            // shows 33%.
            assertEquals(row.getUserName(), row.getCount() * 100 / row.getTotal() + "%", text(shown, R.id.item_reports_number_than_tv));
        }

        // Another month, picked on the month picker: no passes, no rows.
        click(page.findViewById(R.id.fragment_reports_picker_img));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel 0 is the year and wheel 1 the month; setValue does not notify change listeners, so
        // the choice is read when OK is tapped.
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(2020);
        wheels.get(1).setValue(1);
        // The OK button is found by the platform's ok string.
        click(findText(picker.getWindow().getDecorView(), picker.getContext().getString(android.R.string.ok)));
        assertEquals("2020-01", text(page, R.id.fragment_reports_picker_tv));
        // Nothing was issued in that month, so the list is expected to empty.
        server.awaitMain(() -> cells(list, R.id.item_reports_number_name_tv).isEmpty());
    }

    private BarRecordBean.DataBean newestTicket() throws Exception {
        // With order=desc, index 0 is the most recently created ticket.
        return GsonUtil.GsonToBean(TestLogin.call("GET", "/permit/tickets?order=desc", null, token), BarRecordBean.class).getData().get(0);
    }

    private GoodsReportsActivity openReports() {
        GoodsOutActivity out = Robolectric.buildActivity(GoodsOutActivity.class).setup().get();
        click(out.findViewById(R.id.goods_out_reports_liear));
        return follow(out, GoodsReportsActivity.class);
    }

    private static LineChart chart(ViewPager pages, int page) {
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView().findViewById(R.id.reports_chart);
    }

    private GoodsStripActivity openStrip() {
        GoodsOutActivity out = Robolectric.buildActivity(GoodsOutActivity.class).setup().get();
        click(out.findViewById(R.id.goods_out_strip_liear));
        return follow(out, GoodsStripActivity.class);
    }

    private void pickTypes(GoodsStripActivity strip, String... names) throws InterruptedException {
        click(strip.findViewById(R.id.goods_strip_type_linear));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View labels = sheet.findViewById(R.id.labels);
        // Labels come from the server, so the first name is awaited before any click.
        server.awaitMain(() -> findText(labels, names[0]) != null);
        for (String name : names) {
            click(findText(labels, name));
        }
        click(sheet.findViewById(R.id.bottomsheet_type_ok_tv));
    }

    /** Weight, the driver's phone and the SMS code the server sent to it, then 提交. */
    private void fillAndSend(GoodsStripActivity strip, String weight) throws InterruptedException {
        ((EditText) strip.findViewById(R.id.goods_strip_weight_edit)).setText(weight);
        ((EditText) strip.findViewById(R.id.goods_strip_phone_edit)).setText(DRIVER);
        // The toast is awaited before lastCode is read, so the server has already recorded a code
        // for this phone.
        click(strip.findViewById(R.id.goods_strip_code_btn));
        server.awaitMain(() -> "发送成功，请查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) strip.findViewById(R.id.masked_edit_text)).setText(server.lastCode(DRIVER));
        // Nothing is awaited after the send; each caller waits for its own toast or dialog.
        click(strip.findViewById(R.id.send_btn));
    }

    private AlertDialog awaitDialog(Dialog before) throws InterruptedException {
        // Excluding before keeps a dismissed earlier dialog from being returned again.
        server.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Touches the plate field, which opens the plate keyboard, and taps these keys on it. */
    private static void typePlate(GoodsStripActivity strip, String... keys) {
        // A single down event is enough to open the plate keyboard dialog; idling the main looper
        // runs what it posted before the dialog is checked.
        strip.findViewById(R.id.goods_strip_carnumber_tv).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        KeyboardView keyboard = ShadowDialog.getLatestDialog().findViewById(R.id.cartnumber_keyboard_view);
        for (String key : keys) {
            press(keyboard, key);
        }
    }

    /** A tap in the middle of the key with this label. */
    private static void press(KeyboardView view, String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (label.contentEquals(key.label)) {
                // The key's centre in view coordinates: padding plus key position plus half its
                // size, so a key at x 100 and width 80 with padding 10 is tapped at 150.
                float x = view.getPaddingLeft() + key.x + key.width / 2f;
                float y = view.getPaddingTop() + key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // A matching up event 10 ms later at the same point completes the tap.
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // An unknown label fails the test instead of being silently skipped.
        throw new AssertionError("no key " + label + " on the shown keyboard");
    }
}
