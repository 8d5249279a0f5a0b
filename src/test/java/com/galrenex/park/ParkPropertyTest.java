/*
 * Exercises the property screens against the test API server after an admin login. It checks the
 * dashboard's owed totals, its per-door water and electricity grids, the buttons that route to the
 * bill lists and the repair form, and each bill list's rows. Each test waits for rows to load
 * before reading their text through the Steps helpers. Meter bill screens start from the Intent a
 * dashboard click produced, while the property fee list is built directly.
 */
package com.galrenex.park;

import static com.galrenex.testing.Steps.cells;
import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.start;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.activity.ElectricPriceActivity;
import com.galrenex.activity.PropertyActivity;
import com.galrenex.activity.PropertyPriceActivity;
import com.galrenex.activity.RepairAddActivity;
import com.galrenex.activity.WaterPriceActivity;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A 1600dp-tall screen lets each RecyclerView lay out every row, because getChildCount counts only
 * attached children and the row-count waits rely on all rows being there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ParkPropertyTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void login() throws Exception {
        // Every test starts logged in as the seeded admin, with a bare Activity given as the
        // context for the login.
        TestLogin.login(server, Robolectric.setupActivity(Activity.class), TestLogin.ADMIN);
    }

    @Test
    public void dashboardShowsWhatIsOwedPerDoorAndOpensTheBillsAndRepairs() throws Exception {
        PropertyActivity dashboard = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        RecyclerView water = dashboard.findViewById(R.id.property_water_recycler);
        RecyclerView power = dashboard.findViewById(R.id.property_electric_recycler);
        // Rows and the total label fill in after server calls, so the test waits until both grids
        // hold two doors and the electric label ends with its total suffix.
        server.awaitMain(() -> water.getChildCount() == 2 && power.getChildCount() == 2
                && text(dashboard, R.id.property_electric_tv).endsWith("元（总）"));
        // Runs of spaces are collapsed so padding between the amount and its label does not affect
        // the match.
        assertEquals("欠费 356.8元（总）", text(dashboard, R.id.property_electric_tv).replaceAll(" +", " "));
        assertEquals("欠费 45.5元（总）", text(dashboard, R.id.property_water_tv).replaceAll(" +", " "));
        assertEquals(Arrays.asList("A-101", "A-102"), cells(water, R.id.item_oroperty_num_tv));
        // Owed amounts show per door as negatives: A-101's -45.5 equals the whole water total
        // above, and A-102 owes nothing.
        assertEquals(Arrays.asList("￥-45.5", "￥0"), cells(water, R.id.item_oroperty_price_tv));
        assertEquals(Arrays.asList("￥-356.8", "￥0"), cells(power, R.id.item_oroperty_price_tv));
        assertEquals(2, ((GridLayoutManager) power.getLayoutManager()).getSpanCount());

        // The electric and water buttons must route to the bill lists tested below, and the repair
        // button to the repair form.
        open(dashboard, R.id.property_electric_see_btn, ElectricPriceActivity.class);
        open(dashboard, R.id.property_water_see_btn, WaterPriceActivity.class);
        open(dashboard, R.id.property_repair_btn, RepairAddActivity.class);
    }

    @Test
    public void electricityBillsShowEachMeterReading() throws Exception {
        PropertyActivity dashboard = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        // The Intent from the dashboard click is started as the bill screen, so any extras the
        // router set reach the list.
        Activity bills = start(ElectricPriceActivity.class, open(dashboard, R.id.property_electric_see_btn, ElectricPriceActivity.class));
        RecyclerView list = bills.findViewById(R.id.water_price_recycler);
        server.awaitMain(() -> list.getChildCount() == 3);
        assertEquals("电费", text(bills, R.id.base_title_tv));
        // The third of three readings, 356.8, is the unpaid one behind the dashboard total.
        assertEquals(Arrays.asList("298.4", "120", "356.8"), cells(list, R.id.property_item_list_price_tv));
        View unpaid = list.getChildAt(2);
        assertEquals("用户编号：A-101", text(unpaid, R.id.property_item_list_numberid_tv));
        // The amount is the reading times the unit price: 446 × 0.8 = 356.8.
        assertEquals("446 度", text(unpaid, R.id.property_item_list_number_tv));
        assertEquals("0.8 元/度", text(unpaid, R.id.property_item_list_unitprice_tv));
        // The expected day is the server's +08:00 midnight converted to the local day the list
        // prints.
        assertEquals(day("2025-04-30T00:00:00.000+08:00"), text(unpaid, R.id.property_item_list_lastPayDate_tv));
        assertEquals(day("2025-05-15T00:00:00.000+08:00"), text(unpaid, R.id.property_item_list_clearPayDate_tv));
        TextView state = unpaid.findViewById(R.id.property_item_list_price_no_tv);
        assertEquals("（未缴费）", state.getText().toString());
        assertEquals(Color.RED, state.getCurrentTextColor());
        // A paid row's status text has a leading space that the unpaid text lacks, and the test
        // pins both exact strings.
        assertEquals(" （已缴费）", text(list.getChildAt(0), R.id.property_item_list_price_no_tv));
    }

    @Test
    public void waterBillsShowEachMeterReading() throws Exception {
        PropertyActivity dashboard = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        Activity bills = start(WaterPriceActivity.class, open(dashboard, R.id.property_water_see_btn, WaterPriceActivity.class));
        RecyclerView list = bills.findViewById(R.id.water_price_recycler);
        server.awaitMain(() -> list.getChildCount() == 2);
        assertEquals("水费", text(bills, R.id.base_title_tv));
        // Water rows come A-102 first, the reverse of the dashboard, so each list below is matched
        // by index.
        assertEquals(Arrays.asList("用户编号：A-102", "用户编号：A-101"), cells(list, R.id.property_item_list_numberid_tv));
        // Each amount again equals the reading times the rate: 6 × 3.5 = 21 and 13 × 3.5 = 45.5,
        // the unpaid debt shown on the dashboard.
        assertEquals(Arrays.asList("21", "45.5"), cells(list, R.id.property_item_list_price_tv));
        assertEquals(Arrays.asList("6 吨", "13 吨"), cells(list, R.id.property_item_list_number_tv));
        assertEquals(Arrays.asList("3.5 元/吨", "3.5 元/吨"), cells(list, R.id.property_item_list_unitprice_tv));
        assertEquals(Arrays.asList(" （已缴费）", "（未缴费）"), cells(list, R.id.property_item_list_price_no_tv));
        assertEquals(day("2025-04-30T00:00:00.000+08:00"), text(list.getChildAt(1), R.id.property_item_list_lastPayDate_tv));
    }

    @Test
    public void propertyFeeListShowsEachDoorsBill() throws Exception {
        Activity fees = Robolectric.buildActivity(PropertyPriceActivity.class).setup().get();
        RecyclerView list = fees.findViewById(R.id.water_price_recycler);
        server.awaitMain(() -> list.getChildCount() == 2);
        assertEquals("物管费", text(fees, R.id.base_title_tv));
        assertEquals(Arrays.asList("A-101", "A-102"), cells(list, R.id.property_item_list_numberid_tv));
        // Each amount is the number column times the unit price: 120 × 2.5 = 300 and 80 × 2.5 =
        // 200.
        assertEquals(Arrays.asList("300", "200"), cells(list, R.id.property_item_list_price_tv));
        assertEquals(Arrays.asList("120", "80"), cells(list, R.id.property_item_list_number_tv));
        assertEquals(Arrays.asList("2.5", "2.5"), cells(list, R.id.property_item_list_unitprice_tv));
        // Only the start of each date field is checked, so any time part after the day is
        // accepted.
        assertTrue(text(list.getChildAt(0), R.id.property_item_list_lastPayDate_tv).startsWith("2025-04-30"));
        assertTrue(text(list.getChildAt(0), R.id.property_item_list_clearPayDate_tv).startsWith("2025-05-15"));
    }

    /** Clicks a dashboard button and returns the Intent the router started, which must name screen. */
    private static Intent open(PropertyActivity dashboard, int button, Class<? extends Activity> screen) {
        // started makes the click's Intent name the given screen and returns it, so a caller can
        // go on and start it.
        click(dashboard.findViewById(button));
        return started(dashboard, screen);
    }

    /** The local day of a server time, as the bill lists show it. */
    private static String day(String iso) {
        // The instant is converted, not just the text. Midnight at +08:00 is 16:00 of the previous
        // day in UTC, so on a UTC machine the expected day is one earlier than the string shows.
        return OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate().toString();
    }
}
