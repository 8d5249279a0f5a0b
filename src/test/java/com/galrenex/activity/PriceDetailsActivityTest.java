/*
 * Opens the price details screen with an intent carrying a listing id and the "home" type. It
 * waits for the API server rule's data to fill the screen, then checks the text each field shows.
 * The first test also taps the phone field and expects a dial intent for that number. The second
 * checks that a zero price shows 面议, and how category paths of three and four levels are spread
 * over the title and the numbered fields.
 */
package com.galrenex.activity;

import static com.galrenex.testing.Steps.start;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galrenex.R;
import com.galrenex.testing.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PriceDetailsActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Each call builds a fresh activity for the given id; the "type" extra is always "home" here,
     * while the search tests expect "search" for the same screen.
     */
    private PriceDetailsActivity open(String id) throws InterruptedException {
        PriceDetailsActivity details = start(PriceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PriceDetailsActivity.class)
                        .putExtra("id", id).putExtra("type", "home"));
        // The wait ends only once price_deails_gongsi is non-empty, so the assertions that follow
        // read loaded values rather than the empty layout.
        server.awaitMain(() -> !text(details, R.id.price_deails_gongsi).isEmpty());
        return details;
    }

    @Test
    public void listingShowsItsDetailsAndTheCallButtonDials() throws Exception {
        PriceDetailsActivity details = open("1");
        assertEquals("3650.0 元/吨", text(details, R.id.price_deails_danjia));
        assertEquals("120.5 吨", text(details, R.id.price_deails_kucun));
        assertEquals("不详", text(details, R.id.price_deails_duibi));
        assertEquals("成都钢联贸易有限公司", text(details, R.id.price_deails_gongsi));
        assertEquals("德胜钢铁", text(details, R.id.price_deails_four));
        assertEquals("青白江园区-A区一号库", text(details, R.id.price_deails_five));
        assertEquals("13800000000", text(details, R.id.price_deails_phone));

        details.findViewById(R.id.price_deails_phone).performClick();
        // getNextStartedActivity hands back the oldest started intent not yet taken, and the test
        // expects that to be the dial intent from this click.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void zeroPriceIsNegotiableAndCategoryTitlesMatchAtThreeAndFourLevels() throws Exception {
        // 建筑钢材 > 高线 > HPB300 Φ6.5: the root is the title, the next level the first field.
        PriceDetailsActivity three = open("8");
        assertEquals("建筑钢材", text(three, R.id.price_deails_title));
        assertEquals("高线", text(three, R.id.price_deails_one));

        // 建筑钢材 > 盘螺 > HRB400E > Φ8, priced 0.
        PriceDetailsActivity four = open("3");
        // A stored price of 0 is shown as the text 面议 instead of a number with the 元/吨 unit.
        assertEquals("面议", text(four, R.id.price_deails_danjia));
        assertEquals("建筑钢材", text(four, R.id.price_deails_title));
        assertEquals("盘螺", text(four, R.id.price_deails_one));
        assertEquals("HRB400E", text(four, R.id.price_deails_two));
        assertEquals("Φ8", text(four, R.id.price_deails_three));
    }
}
