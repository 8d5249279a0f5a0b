package com.galrenex.fragment.home;

import static com.galrenex.testing.HomeTabSteps.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.rxbus.RxBus;
import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.activity.LoginActivity;
import com.galrenex.activity.PriceDetailsActivity;
import com.galrenex.activity.SearchActivity;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.HomeTabSteps;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void guest() {
        HomeTabSteps.guest();
    }

    @Test
    public void guestBrowsesListingsByCategoryAndTheCharts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_coupon);
        server.awaitMain(() -> tabs.getAdapter() != null);
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("建筑钢材", tabs.getAdapter().getPageTitle(0));
        assertEquals("型材", tabs.getAdapter().getPageTitle(2));

        View home = main.findViewById(R.id.home_constraintLayout);
        server.awaitMain(() -> findText(home, "￥3650.0 元/吨") != null);
        View row = (View) findText(home, "库存：120.5 吨").getParent();
        row.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PriceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
        assertEquals("home", details.getStringExtra("type"));

        ViewPager charts = main.findViewById(R.id.viewpager);
        server.awaitMain(() -> charts.getChildCount() == 2
                && ((LineChart) charts.getChildAt(0).findViewById(R.id.quotation_chart)).getData() != null
                && ((LineChart) charts.getChildAt(1).findViewById(R.id.quotation_chart)).getData() != null);
        ((RadioGroup) main.findViewById(R.id.gb_rg)).check(R.id.home_chart_trade_rb);
        assertEquals(1, charts.getCurrentItem());
        charts.setCurrentItem(0);
        assertEquals(R.id.home_chart_vehicle_rb, ((RadioGroup) main.findViewById(R.id.gb_rg)).getCheckedRadioButtonId());

        main.findViewById(R.id.home_search_linear).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.home_search_message).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
