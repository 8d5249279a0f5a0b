/*
 * Opens the news tab of the main screen without logging in and checks its pager of three article
 * lists. The first tab is checked for rows, titles, summaries and source labels, and a tapped
 * article must open its URL in a WebView. The other two tabs each list one level of articles, and
 * a formatted article shows no summary. After twelve articles are reseeded, load-more paging and a
 * direct refresh call are checked on the first tab. Lists are found through the pager's child
 * views, and adapter items are read as ConsultationListBean rows.
 */
package com.galrenex.news;

import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.row;
import static com.galrenex.testing.Steps.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.activity.ConsulationPagerActivity;
import com.galrenex.bean.ConsultationListBean;
import com.galrenex.testing.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void guestReadsTheNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = newsTabs(main);
        RecyclerView all = list(pager, 0);
        // The first tab shows all five seeded articles.
        server.awaitMain(() -> all.getAdapter().getItemCount() == 5);
        View first = row(all, 0);
        assertNotNull(findText(first, "园区二期仓库正式启用"));
        assertNotNull(findText(first, "新增库容十万吨，欢迎客户入驻。"));
        assertNotNull(findText(first, "量力新闻"));
        View second = row(all, 1);
        assertNotNull(findText(second, "热卷期货震荡上行"));
        assertNotNull(findText(second, "行业新闻"));
        second.performClick();
        // follow returns the web page activity that the row click started from the main screen.
        ConsulationPagerActivity web = follow(main, ConsulationPagerActivity.class);
        WebView view = (WebView) ((LinearLayout) web.findViewById(R.id.consulation_pager_linear)).getChildAt(0);
        assertEquals("https://news.example.com/a/5", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void eachTabAsksForItsLevelAndFormattedArticlesGoWithoutSummary() throws Exception {
        ViewPager pager = newsTabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView own = list(pager, 1);
        RecyclerView trade = list(pager, 2);
        // Both tab counts are awaited in one condition, since the two lists load independently.
        server.awaitMain(() -> own.getAdapter().getItemCount() == 2 && trade.getAdapter().getItemCount() == 3);
        assertEquals("[园区二期仓库正式启用, 园区开展安全生产月活动]", titles(own));
        assertEquals("[热卷期货震荡上行, 全国主要城市钢材库存连续三周下降, 五月上旬川内螺纹钢价格小幅回落]", titles(trade));
        View formatted = row(own, 1);
        assertNotNull(findText(formatted, "量力新闻"));
        // The formatted article's summary text must be absent from its row, while its source label
        // is still shown.
        assertNull(findText(formatted, "全员参与消防演练。"));
        assertNotNull(findText(row(trade, 0), "行业新闻"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndARefreshStartsOver() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // Twelve articles, all level 1 and none on top, each with its own URL; this makes two
            // pages of ten and two.
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"新闻").append(i)
                    .append("\",\"level\":1,\"ontop\":false,\"url\":\"https://news.example.com/a/").append(i).append("\"}");
        }
        server.reseed("informations", "[" + rows + "]");
        ViewPager pager = newsTabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView all = list(pager, 0);
        server.awaitMain(() -> all.getAdapter().getItemCount() == 10);
        scrollToEnd(all);
        server.awaitMain(() -> all.getAdapter().getItemCount() == 12);
        // Index 11 holding 新闻1 shows the second page carries the lowest ids, meaning the articles
        // come in descending id order.
        assertEquals("新闻1", ((ConsultationListBean.DataBean) adapter(all).getData().get(11)).getTitle());

        all.scrollToPosition(0);
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).onRefresh();
        // The count returning to ten shows that the refresh replaced the list rather than
        // appending to it.
        server.awaitMain(() -> all.getAdapter().getItemCount() == 10);
        scrollToEnd(all);
        // Scrolling to twelve again proves that paging restarted after the refresh.
        server.awaitMain(() -> all.getAdapter().getItemCount() == 12);
    }

    private static BaseQuickAdapter adapter(RecyclerView list) {
        // The adapter is returned as a raw BaseQuickAdapter, so callers cast each item to its bean
        // type.
        return (BaseQuickAdapter) list.getAdapter();
    }

    private static String titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : adapter(list).getData()) {
            out.add(((ConsultationListBean.DataBean) item).getTitle());
        }
        return out.toString();
    }

    /** Opens the news tab of the main screen and returns its pager once the three tabs are made. */
    private ViewPager newsTabs(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tab2).performClick();
        server.awaitMain(() -> main.findViewById(R.id.consultation_viewpager) != null);
        ViewPager pager = main.findViewById(R.id.consultation_viewpager);
        // list(pager, tab) indexes the pager's children directly, so all three must exist before
        // any list is read.
        server.awaitMain(() -> pager.getChildCount() == 3);
        return pager;
    }

    private static RecyclerView list(ViewPager pager, int tab) {
        // The list is looked up by id within the tab's child view.
        return pager.getChildAt(tab).findViewById(R.id.fragment_pager_consultation_recycler);
    }
}
