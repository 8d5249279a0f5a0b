/*
 * Logs in as the admin before each test and subscribes to the "Home_Message_Refresh_data" bus tag,
 * collecting each posted string in homeRefreshes until the subscription is dropped after the test.
 * The tests open the message list and check row texts and unread dots. They open a notice or a
 * news message, wait for both a home refresh event and the row's dot to disappear, then ask the
 * server directly whether that mail is still unread. A paging test seeds twelve mails and checks
 * pages of ten and a reset on "Message_Refresh_data". The bearer string is reused for those direct
 * server calls.
 */
package com.galrenex.news;

import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.row;
import static com.galrenex.testing.Steps.scrollToEnd;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.R;
import com.galrenex.activity.ConsulationPagerActivity;
import com.galrenex.activity.MessageActivity;
import com.galrenex.activity.MessageDetailsActivity;
import com.galrenex.bean.MessageBean;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.galrenex.utils.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Filled by the bus callback. A non-empty list is the tests' proof that the screen announced a
     * change; JUnit makes a new instance for each test, so it starts empty.
     */
    private final List<String> homeRefreshes = new ArrayList<>();
    private String bearer;

    @Before
    public void admin() throws Exception {
        // The access token is prefixed with "Bearer " so it can be passed as the auth argument to
        // TestLogin.call.
        bearer = "Bearer " + TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN).getAccess_token();
        // The subscriber key is this instance, which lets unsubscribe remove it again; otherwise
        // callbacks of earlier test instances would stay on the shared default bus.
        RxBus.getDefault().subscribe(this, "Home_Message_Refresh_data", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                homeRefreshes.add(s);
            }
        });
    }

    @After
    public void unsubscribe() {
        RxBus.getDefault().unregister(this);
    }

    @Test
    public void adminSeesHisMessagesWithUnreadDots() throws Exception {
        RecyclerView list = messages();
        // The rows are expected in this order; the final flag is whether the red dot is visible.
        assertRow(list, 0, "五月物业费缴纳提醒", "请管理员于5月15日前缴纳本月物业费。", true);
        assertRow(list, 1, "认证审核通过", "您提交的企业认证已审核通过。", false);
        assertRow(list, 2, "园区二期仓库正式启用", "新增库容十万吨，欢迎客户入驻。", true);
    }

    @Test
    public void readingANoticeMarksItReadAndReloadsTheList() throws Exception {
        RecyclerView list = messages();
        View row = row(list, 0);
        String time = text(row, R.id.home_list_time_tv);
        // The time is read from the row before the click, so the details screen can be compared
        // against the same text.
        assertFalse(time.isEmpty());
        row.performClick();
        MessageDetailsActivity details = follow((MessageActivity) list.getContext(), MessageDetailsActivity.class);
        assertEquals("五月物业费缴纳提醒", text(details, R.id.message_details_title_tv));
        assertEquals(time, text(details, R.id.message_details_time_tv));
        assertEquals("请管理员于5月15日前缴纳本月物业费。", text(details, R.id.message_details_des_tv));
        // Both conditions are needed: the event was posted and row 0 lost its dot. dot() treats a
        // row without a view holder as dotted, so this cannot pass while the row is off screen.
        server.awaitMain(() -> !homeRefreshes.isEmpty() && !dot(list, 0));
        // The notice at row 0 is mail 3 on the server; checking the server shows the read was
        // stored and not only hidden on screen.
        assertFalse(unread(3));
    }

    @Test
    public void readingANewsMessageOpensItsPageAndMarksItRead() throws Exception {
        RecyclerView list = messages();
        row(list, 2).performClick();
        ConsulationPagerActivity page = follow((MessageActivity) list.getContext(), ConsulationPagerActivity.class);
        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.consulation_pager_linear)).getChildAt(0);
        // A news message opens its URL in the WebView that is the container's first child.
        assertEquals("https://news.example.com/a/1", shadowOf(web).getLastLoadedUrl());
        server.awaitMain(() -> !homeRefreshes.isEmpty() && !dot(list, 2));
        assertFalse(unread(1));
    }

    @Test
    public void aRefreshEventReloadsTheFirstPageAndPagingStartsOver() throws Exception {
        StringBuilder rows = new StringBuilder();
        // This builds twelve mails with ids 1 to 12 and the same receive date, which is enough for
        // one full page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"sourceType\":1,\"userId\":1,\"title\":\"通知")
                    .append(i).append("\",\"content\":\"内容\",\"receiveDate\":\"2025-05-01T08:00:00.000+08:00\",\"readBy\":[]}");
        }
        server.reseed("mails", "[" + rows + "]");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.message_recycler);
        // The first load shows ten rows; scrollToEnd then triggers loading of the remaining two.
        server.awaitMain(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        server.awaitMain(() -> list.getAdapter().getItemCount() == 12);
        // Index 11 holding id 1 shows that the second page carries the lowest ids, meaning the
        // mails come in descending id order.
        assertEquals(1, ((MessageBean.DataBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(11)).getId());

        list.scrollToPosition(0);
        // A push (or a read elsewhere) posts this event; the list goes back to the first page.
        RxBus.getDefault().post("", "Message_Refresh_data");
        // The reset is confirmed by the count dropping back to ten together with a home refresh
        // event.
        server.awaitMain(() -> list.getAdapter().getItemCount() == 10 && !homeRefreshes.isEmpty());
        scrollToEnd(list);
        // Reaching twelve again shows that paging restarted from page one rather than continuing
        // past page two.
        server.awaitMain(() -> list.getAdapter().getItemCount() == 12);
    }

    /** Whether the server still counts the admin's mail as unread. */
    private boolean unread(int id) throws Exception {
        // Queries the server directly with the admin's user and role ids, bypassing the screen,
        // and maps the reply into MessageBean.
        MessageBean mails = GsonUtil.GsonToBean(TestLogin.call("GET", "/message/mails?userId=1&roleId=1", null, bearer),
                MessageBean.class);
        for (MessageBean.DataBean mail : mails.getData()) {
            if (mail.getId() == id) {
                return mail.isUnread();
            }
        }
        // An id missing from the reply fails the test instead of returning false, so a wrong id
        // cannot pass as read.
        throw new AssertionError("no mail " + id);
    }

    private RecyclerView messages() throws InterruptedException {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.message_recycler);
        // Waits for all three rows and for position 2 to have a view holder, so assertions on
        // every row find a laid-out view.
        server.awaitMain(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        return list;
    }

    private static void assertRow(RecyclerView list, int position, String title, String content, boolean unread) {
        View row = row(list, position);
        assertNotNull(findText(row, title));
        assertNotNull(findText(row, content));
        assertEquals(unread, dot(list, position));
    }

    private static boolean dot(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // A missing holder counts as dotted, so a wait on !dot passes only for a laid-out row
        // whose dot is not VISIBLE.
        return row == null || row.itemView.findViewById(R.id.message_red_img).getVisibility() == View.VISIBLE;
    }
}
