/*
 * Robolectric tests of HomeChartPager, each hosted in a bare FragmentActivity. Pager 1 plots daily
 * vehicle counts and pager 2 plots daily trade counts, both fetched from the rule's server. The
 * tests wait for the chart's data, then check its points, maxima, axis labels and empty-state
 * text.
 */
package com.galrenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;

import com.galrenex.R;
import com.galrenex.testing.ApiServerRule;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeChartPagerTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * commitNow adds the fragment at once, so the chart view exists when it is looked up on the
     * next line.
     */
    private LineChart show(int pager) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeChartPager(pager)).commitNow();
        return host.findViewById(R.id.quotation_chart);
    }

    @Test
    public void chartsPlotTheDailyVehicleAndTradeCounts() throws Exception {
        LineChart vehicles = show(1);
        LineChart trade = show(2);
        server.awaitMain(() -> vehicles.getData() != null && trade.getData() != null);
        // Seven entries cover a week. x 0 is formatted as the first day and x 6 as the last.
        assertEquals(7, vehicles.getData().getEntryCount());
        assertEquals(160f, vehicles.getData().getYMax(), 0f);
        assertEquals(1230f, trade.getData().getYMax(), 0f);
        assertEquals("05/02", vehicles.getXAxis().getValueFormatter().getFormattedValue(0f, vehicles.getXAxis()));
        assertEquals("05/08", vehicles.getXAxis().getValueFormatter().getFormattedValue(6f, vehicles.getXAxis()));
    }

    /**
     * The host is destroyed before the reply arrives, yet the chart still gets its data.
     */
    @Test
    public void aChartWhoseScreenIsGoneStillTakesItsReply() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeChartPager(1)).commitNow();
        LineChart vehicles = host.get().findViewById(R.id.quotation_chart);
        host.destroy();
        server.awaitMain(() -> vehicles.getData() != null);
    }

    @Test
    public void emptyReplyShowsNoData() throws Exception {
        // An empty collection still yields non-null chart data. The chart then draws the no-data
        // text as the first text on a 300 by 200 canvas.
        server.reseed("vehicleCounts", "[]");
        LineChart vehicles = show(1);
        server.awaitMain(() -> vehicles.getData() != null);
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        vehicles.draw(canvas);
        assertEquals("暂无数据", shadowOf(canvas).getDrawnTextEvent(0).text);
    }
}
