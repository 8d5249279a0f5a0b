/*
 * Drives the search flow against the API server rule. Typing a key and tapping search starts the
 * suggestion list with that key, and a new search screen then shows the key among its history
 * labels. Picking a suggestion starts the result list and finishes the suggestion screen, and a
 * result row opens price details with the "search" type. The sort headers are checked by reading
 * the first row after each tap. Clearing the history through its confirmation dialog empties the
 * labels on the current screen and on later ones.
 */
package com.galrenex.activity;

import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.start;
import static com.galrenex.testing.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.testing.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Returns the intent the search tap started, or null if it started none;
     * clearingTheHistoryEmptiesIt ignores it and relies only on the tap storing the key in the
     * history.
     */
    private static Intent searchFor(SearchActivity search, String key) {
        ((EditText) search.findViewById(R.id.masked_edit_search)).setText(key);
        search.findViewById(R.id.home_search_message).performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    /** The text of a field in the first result row, or null while there is none. */
    private static String firstRow(Activity list, int field) {
        // Rows arrive asynchronously, so this can run before any child exists.
        RecyclerView rows = list.findViewById(R.id.search_list_recycler);
        // getChildCount is checked before getChildAt(0), and a missing field also yields null, so
        // wait conditions that call equals on an expected string just stay false until the row
        // appears.
        View row = rows.getChildCount() == 0 ? null : rows.getChildAt(0).findViewById(field);
        return row == null ? null : ((TextView) row).getText().toString();
    }

    @Test
    public void searchKeepsHistorySuggestsKeywordsAndListsResults() throws Exception {
        // setup() takes the activity through create, start and resume, so the empty-history image
        // must already be visible before the first search.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_null_img).getVisibility());
        Intent index = searchFor(search, "螺纹");
        assertEquals(SearchIndexListActivity.class.getName(), index.getComponent().getClassName());
        assertEquals("螺纹", index.getStringExtra("key"));
        // A second, separate instance is built to show that the key outlived the screen that
        // stored it.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertNotNull(findText(again.findViewById(R.id.labels), "螺纹"));

        SearchIndexListActivity suggestions = start(SearchIndexListActivity.class, index);
        // Suggestions load asynchronously, so the wait comes before the tap; the tap then goes to
        // the parent of the found text, which is the row view.
        server.awaitMain(() -> findText(suggestions.findViewById(R.id.search_index_recycler), "螺纹钢") != null);
        ((View) findText(suggestions.findViewById(R.id.search_index_recycler), "螺纹钢").getParent()).performClick();
        Intent results = started(suggestions, SearchListActivity.class);
        assertEquals("螺纹钢", results.getStringExtra("key"));
        // The suggestion screen closes itself after passing the chosen key on to the result list.
        assertTrue(suggestions.isFinishing());

        // Newest first: listings 6 (Φ25), 2 (Φ16) and 1 (Φ12) are 螺纹钢.
        SearchListActivity list = start(SearchListActivity.class, results);
        // ￥3790.0 is listing 6's price, so seeing it in the first row shows the results loaded
        // newest first.
        server.awaitMain(() -> "￥3790.0 元/吨".equals(firstRow(list, R.id.item_price_tv)));
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.search_list_recycler)).getAdapter().getItemCount());
        ((RecyclerView) list.findViewById(R.id.search_list_recycler)).getChildAt(0).performClick();
        Intent details = started(list, PriceDetailsActivity.class);
        assertEquals("6", details.getStringExtra("id"));
        assertEquals("search", details.getStringExtra("type"));
    }

    @Test
    public void sortHeadersToggleBetweenDescendingAndAscending() throws Exception {
        // "钢" finds all eight listings; the first load is newest first (listing 8).
        SearchListActivity list = start(SearchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra("key", "钢"));
        // "钢" matches all eight listings, and ￥3880.0 is listing 8, the newest, so the initial
        // load is in time order.
        server.awaitMain(() -> "￥3880.0 元/吨".equals(firstRow(list, R.id.item_price_tv)));
        // Each pair names a header and the first-row text expected after tapping it. The first
        // price tap brings the highest price, ￥4150.0, to the top, and the second reverses the
        // order so the zero price shown as 面议 comes first. The time tap expects listing 1's stock
        // of 120.5 吨, which is consistent with the order flipping from the initial newest first.
        String[][] taps = {
                {"price", "￥4150.0 元/吨"}, {"price", "面议"}, {"store", "库存：300 吨"}, {"time", "库存：120.5 吨"}};
        for (String[] tap : taps) {
            // Pending main-thread work from the previous reload runs before the next header is
            // tapped.
            shadowOf(Looper.getMainLooper()).idle();
            int header = tap[0].equals("price") ? R.id.search_list_price_linear
                    : tap[0].equals("store") ? R.id.search_list_store_linear : R.id.search_list_time_linear;
            list.findViewById(header).performClick();
            // Expected texts that start with 库存 are read from the weight field; all others are
            // read from the price field.
            int field = tap[1].startsWith("库存") ? R.id.item_weight_tv : R.id.item_price_tv;
            // The reload after each tap finishes later, so the wait repeats until the first row
            // shows the expected text.
            server.awaitMain(() -> tap[1].equals(firstRow(list, field)));
        }
    }

    @Test
    public void clearingTheHistoryEmptiesIt() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        searchFor(search, "板材");
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertNotNull(findText(again.findViewById(R.id.labels), "板材"));
        again.findViewById(R.id.search_delete_img).performClick();
        // The delete image does not clear anything by itself; it opens this confirmation dialog,
        // and the history is cleared only after its positive button is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, again.findViewById(R.id.search_null_img).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.labels).getVisibility());
        // A third instance shows that the clearing persisted beyond the screen where it was done.
        SearchActivity later = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertNull(findText(later.findViewById(R.id.labels), "板材"));
        assertEquals(View.VISIBLE, later.findViewById(R.id.search_null_img).getVisibility());
    }
}
