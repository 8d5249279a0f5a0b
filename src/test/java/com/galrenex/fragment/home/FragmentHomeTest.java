package com.galrenex.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.testing.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void guestSeesCategoryTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = main.findViewById(R.id.vp_coupon);
        server.awaitMain(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("建筑钢材", pager.getAdapter().getPageTitle(0));
    }
}
