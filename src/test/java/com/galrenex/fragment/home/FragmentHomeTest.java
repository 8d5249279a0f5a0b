/*
 * Robolectric tests of the home screen inside MainActivity, run against the rule's server. They
 * cover the category tabs, the price listings, the two chart pages and their pull-to-refresh, the
 * radio group kept in step with the chart pager, the banner, the search and message entries, the
 * unread dot, and the grid of feature tiles. Work triggered by a tap or an RxBus event finishes
 * asynchronously, so each check runs through server.awaitMain. Some steps idle the main looper
 * before a tap so that pending main-thread work runs first.
 */
package com.galrenex.fragment.home;

import static com.galrenex.testing.Steps.awaitStarted;
import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.login;
import static com.galrenex.testing.Steps.row;
import static com.galrenex.testing.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.blankj.rxbus.RxBus;
import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.activity.BannerDeltailsActivity;
import com.galrenex.activity.CalculatorActivity;
import com.galrenex.activity.CompanyCardActivity;
import com.galrenex.activity.CompanyCardListActivity;
import com.galrenex.activity.GoodsOutActivity;
import com.galrenex.activity.LoginActivity;
import com.galrenex.activity.PriceDetailsActivity;
import com.galrenex.activity.PropertyActivity;
import com.galrenex.activity.PropertyPriceActivity;
import com.galrenex.activity.SearchActivity;
import com.galrenex.activity.StoreActivity;
import com.galrenex.activity.StoreRecordActivity;
import com.galrenex.activity.ZxingActivity;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.utils.SharedPreferencesHelper;
import com.garrotra.nonview.router.Router;
import com.github.mikephil.charting.charts.LineChart;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void guestBrowsesListingsByCategoryAndTheCharts() throws Exception {
        // The start-up action caches the ads the banner shows.
        Router.create("llxg://page/action/ActionAdvertiseDownload").open(RuntimeEnvironment.getApplication());
        // This waits until the cached ad entry differs from the default passed in, which shows the
        // action stored it.
        server.awaitMain(() -> !"".equals(SharedPreferencesHelper.getData(RuntimeEnvironment.getApplication(), "Advertise", "")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_coupon);
        server.awaitMain(() -> tabs.getAdapter() != null);
        // There are three category tabs, titled from the server's categories.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("建筑钢材", tabs.getAdapter().getPageTitle(0));
        assertEquals("型材", tabs.getAdapter().getPageTitle(2));

        View home = main.findViewById(R.id.home_constraintLayout);
        server.awaitMain(() -> findText(home, "￥3650.0 元/吨") != null);
        // The listing's row is the parent of its stock text, and tapping it opens price details
        // with the listing id and a home type.
        View row = (View) findText(home, "库存：120.5 吨").getParent();
        row.performClick();
        Intent details = started(main, PriceDetailsActivity.class);
        assertEquals("1", details.getStringExtra("id"));
        assertEquals("home", details.getStringExtra("type"));

        ViewPager charts = main.findViewById(R.id.viewpager);
        server.awaitMain(() -> charts.getChildCount() == 2
                && ((LineChart) charts.getChildAt(0).findViewById(R.id.quotation_chart)).getData() != null
                && ((LineChart) charts.getChildAt(1).findViewById(R.id.quotation_chart)).getData() != null);
        // A pull (its gesture and animation are the library's, run here without them) rebuilds
        // the charts, which fetch their data again.
        LineChart before = charts.getChildAt(0).findViewById(R.id.quotation_chart);
        PtrFrameLayout ptr = main.findViewById(R.id.rotate_header_web_view_frame);
        // mPtrHandler is private in PtrFrameLayout, so it is read by reflection so that the test
        // can start a refresh directly.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(ptr)).onRefreshBegin(ptr);
        server.awaitMain(() -> {
            // The pager is empty while the pages are rebuilt, so the condition must allow zero
            // children. It holds only for a new chart instance that has data.
            LineChart now = charts.getChildCount() == 0 ? null : charts.getChildAt(0).findViewById(R.id.quotation_chart);
            return now != null && now != before && now.getData() != null;
        });
        ((RadioGroup) main.findViewById(R.id.gb_rg)).check(R.id.home_chart_trade_rb);
        assertEquals(1, charts.getCurrentItem());
        charts.setCurrentItem(0);
        assertEquals(R.id.home_chart_vehicle_rb, ((RadioGroup) main.findViewById(R.id.gb_rg)).getCheckedRadioButtonId());

        ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0).performClick();
        Intent ad = started(main, BannerDeltailsActivity.class);
        assertEquals("https://news.example.com/a/1", ad.getStringExtra("url"));

        // Pending main-thread work runs before the search tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.home_search_linear).performClick();
        started(main, SearchActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.home_search_message).performClick();
        // With no one logged in, the message entry opens the login screen.
        started(main, LoginActivity.class);
    }

    @Test
    public void homeKeepsItsChartsAndListingsAcrossARotation() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View before = controller.get().findViewById(R.id.home_constraintLayout);
        server.awaitMain(() -> findText(before, "￥3650.0 元/吨") != null);
        // recreate rebuilds the activity as a rotation would. Afterwards the charts and listings
        // come back with the same data, and the vehicle chart still peaks at 160.
        controller.recreate();
        MainActivity main = controller.get();
        ViewPager charts = main.findViewById(R.id.viewpager);
        server.awaitMain(() -> charts.getChildCount() == 2
                && ((LineChart) charts.getChildAt(0).findViewById(R.id.quotation_chart)).getData() != null);
        assertEquals(160f, ((LineChart) charts.getChildAt(0).findViewById(R.id.quotation_chart)).getData().getYMax(), 0f);
        server.awaitMain(() -> findText(main.findViewById(R.id.home_constraintLayout), "￥3650.0 元/吨") != null);
    }

    @Test
    public void listingsRefreshedWithoutANetworkSayWhy() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.awaitMain(() -> findText(main.findViewById(R.id.home_constraintLayout), "￥3650.0 元/吨") != null);
        // The API base is set to a loopback port on which no server is expected to listen. The
        // refresh event then ends in the network error toast.
        System.setProperty("api.base", "http://127.0.0.1:1");
        RxBus.getDefault().post("", "Home_List_Refresh_data");
        server.awaitMain(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void userSeesTheUnreadDotAndOpensEachGridScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = main.findViewById(R.id.message_red_img);
        // The unread dot stays hidden until a logged-in user's message refresh finds unread
        // messages.
        assertEquals(View.GONE, dot.getVisibility());
        login(server, "13800000000");
        RxBus.getDefault().post("", "Home_Message_Refresh_data");
        server.awaitMain(() -> dot.getVisibility() == View.VISIBLE);

        RecyclerView grid = main.findViewById(R.id.tab_r_recyclerview);
        // These are the screens the nine grid tiles open, in tile order.
        Class<?>[] opened = {StoreActivity.class, GoodsOutActivity.class, PropertyActivity.class,
                PropertyPriceActivity.class, CompanyCardListActivity.class, CompanyCardActivity.class,
                StoreRecordActivity.class, CalculatorActivity.class, ZxingActivity.class};
        for (int i = 0; i < opened.length; i++) {
            // Idling before each tap lets pending main-thread work run before the tap that follows
            // the previous start.
            shadowOf(Looper.getMainLooper()).idle();
            row(grid, i).performClick();
            awaitStarted(server, main, opened[i]);
        }
    }
}
