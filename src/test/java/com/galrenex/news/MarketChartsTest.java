/*
 * Drives the two market screens reached from the quotation tab of the main screen against the
 * rule's API server. One test checks the per-product city price pager: chart series, the change
 * cells in its grid, the marker shown after a tap at a chart's right edge, and title changes from
 * the right arrow. Another checks the same kinds of things on the four-category inventory pager. A
 * third reseeds the server with empty series and expects every chart to keep null data. Each test
 * switches the default time zone to Asia/Shanghai first and restores the captured zone afterwards.
 */
package com.galrenex.news;

import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.activity.CityStockActivity;
import com.galrenex.activity.QuotationActivity;
import com.galrenex.testing.ApiServerRule;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MarketChartsTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Holds the JVM default zone captured in chinaTime so restoreZone can put it back; without
     * that, later tests in the same JVM would keep running in Shanghai time.
     */
    private TimeZone zone;

    /** The app's users and the server's dates are in China time. */
    @Before
    public void chinaTime() {
        zone = TimeZone.getDefault();
        // This is set before any screen is built, so any formatting that uses the default zone
        // during the test, such as the dates in the expected marker strings, uses China time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void cityPricesShowAPagePerProductWithChangesAndATapMarker() throws Exception {
        CityStockActivity city = open(R.id.quotation_top_linear, CityStockActivity.class);
        ViewPager pager = city.findViewById(R.id.goods_reports_viewpager);
        // getAdapter() may still be null right after the screen starts, so the count is read only
        // after a non-null adapter has been seen.
        server.awaitMain(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        TextView title = city.findViewById(R.id.iocn_report_text_tv);
        assertEquals("螺纹钢（成都）", title.getText().toString());

        // page() waits for the fragment's view, because the fragment returned by getItem may not
        // have created its view yet.
        View page = page(pager, 0);
        LineChart chart = page.findViewById(R.id.reports_chart);
        // Data set 0 is the first series; the checks on entries 0 and 4 pin both the series order
        // and the order of its points.
        LineDataSet desheng = chart.getData().getDataSets().get(0);
        assertEquals("德胜 (HRB400E) Φ18-25", desheng.getLabel());
        assertEquals(3660f, desheng.getEntries().get(0).getY(), 0);
        assertEquals(3640f, desheng.getEntries().get(4).getY(), 0);
        View grid = page.findViewById(R.id.recyclerview);
        // findText only checks that some view under the grid shows this exact text, not which row
        // or column it sits in.
        assertNotNull(findText(grid, "-0.27%"));
        assertNotNull(findText(grid, "+10.0"));
        assertNotNull(findText(grid, "+0.28%"));

        // The tap at the right edge selects the newest point. The expected marker reads as a date
        // followed by one label and price per series, which is two series here.
        View marker = tapRightEdge(chart);
        assertEquals("[2025/05/08, 德胜 HRB400E Φ18-25：, 3640.0元, 达钢 HRB400E Φ18-25：, 3630.0元]", texts(marker));

        // The right arrow moves the pager to the next product, and the title follows the new page.
        click(city.findViewById(R.id.iocn_report_right_img));
        assertEquals("盘螺（成都）", title.getText().toString());
    }

    @Test
    public void inventoriesShowFourCategoryPagesWithATapMarker() throws Exception {
        QuotationActivity stock = open(R.id.quotation_bottom_linear, QuotationActivity.class);
        ViewPager pager = stock.findViewById(R.id.goods_reports_viewpager);
        server.awaitMain(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        LineChart chart = page(pager, 0).findViewById(R.id.reports_chart);
        assertEquals("成都", chart.getData().getDataSets().get(0).getLabel());
        assertEquals("上海", chart.getData().getDataSets().get(1).getLabel());
        // A tolerance of 0.001 is used because 46.2 has no exact float value, unlike the whole
        // numbers compared with 0 above.
        assertEquals(46.2f, chart.getData().getDataSets().get(0).getEntries().get(4).getY(), 0.001);

        View marker = tapRightEdge(chart);
        assertEquals("[2025/05/09, 成都：, 46.2元, 上海：, 80.5元]", texts(marker));

        TextView title = stock.findViewById(R.id.iocn_report_text_tv);
        click(stock.findViewById(R.id.iocn_report_right_img));
        // One right-arrow tap is expected to leave the pager on page 1, which is read just below.
        assertEquals("热卷主要城市库存", title.getText().toString());
        LineChart hotRolled = page(pager, 1).findViewById(R.id.reports_chart);
        assertEquals(20.6f, hotRolled.getData().getDataSets().get(0).getEntries().get(4).getY(), 0.001);
    }

    @Test
    public void emptyRepliesLeaveTheChartsWithoutData() throws Exception {
        // reseed replaces the server's collections: one quotation series with no points, and
        // inventories with an empty category and a city with empty data.
        server.reseed("quotations", "{\"螺纹钢\": {\"德胜 HRB400E Φ18-25\": []}}");
        server.reseed("inventories", "{\"建筑钢材\": [], \"热卷\": [{\"address\": \"成都\", \"data\": []}]}");
        // The screens are built directly instead of through the main screen, because only their
        // empty state matters here.
        CityStockActivity city = Robolectric.buildActivity(CityStockActivity.class).setup().get();
        ViewPager cityPager = city.findViewById(R.id.goods_reports_viewpager);
        server.awaitMain(() -> cityPager.getAdapter() != null);
        View page = page(cityPager, 0);
        // A chart given no entries is expected to keep null data rather than an empty data object,
        // and the grid adapter should have no rows.
        assertNull(((LineChart) page.findViewById(R.id.reports_chart)).getData());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        QuotationActivity stock = Robolectric.buildActivity(QuotationActivity.class).setup().get();
        ViewPager pager = stock.findViewById(R.id.goods_reports_viewpager);
        server.awaitMain(() -> pager.getAdapter() != null);
        // All four inventory pages are checked, including those whose categories are absent from
        // the reseeded reply.
        for (int i = 0; i < 4; i++) {
            assertNull(((LineChart) page(pager, i).findViewById(R.id.reports_chart)).getData());
        }
    }

    /** The texts of all TextViews under root, in layout order (the marker is drawn, not attached). */
    private static String texts(View root) {
        // views() collects the TextViews under root; List.toString then gives the bracketed,
        // comma-separated form that the tests compare against.
        List<String> out = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            out.add(view.getText().toString());
        }
        return out.toString();
    }

    /** Opens the quotation tab of the main screen, taps one of its two panels and starts what it opens. */
    private <T extends Activity> T open(int panel, Class<T> screen) throws InterruptedException {
        // Each call builds a new main screen; panels are looked up only after tab3 is clicked,
        // because that tab's content does not exist until then.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab3));
        server.awaitMain(() -> main.findViewById(panel) != null);
        click(main.findViewById(panel));
        // follow returns the activity of the given class that the main screen started from the
        // panel click.
        return follow(main, screen);
    }

    private View page(ViewPager pager, int position) throws InterruptedException {
        // This relies on getItem returning the fragment the pager actually attached; a newly
        // created fragment would never get a view, and the wait would not succeed.
        server.awaitMain(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Touches the chart at its right edge (the newest point) and returns the marker it then shows. */
    private static View tapRightEdge(LineChart chart) throws Exception {
        // Only a down event is sent, at width − 1 and half the height, and the marker field is
        // read straight after it.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() - 1, chart.getHeight() / 2f, 0));
        // getDeclaredField finds only fields declared on LineChart itself; setAccessible lets a
        // private field be read, and the cast expects a View in it.
        Field marker = LineChart.class.getDeclaredField("marker");
        marker.setAccessible(true);
        return (View) marker.get(chart);
    }
}
