/*
 * Walks the storage-publishing screens against the in-process server and the greenDAO session.
 * These cover the send form, the draft table, publishing drafts, the restore prompt and the record
 * screens. Publishing clears the draft table (`StoreSQDaoBean`) and fills the history table
 * (`StoreHistoryDaoBean`). The restore prompt copies history rows back into drafts. Each test
 * first logs in as admin and takes the DAO session. `start` builds every screen through
 * Robolectric and keeps its controller, so `closeScreens` can destroy them all afterwards. `open`
 * follows a tap to whatever screen it started, `pick` walks the bottom-sheet pickers level by
 * level, and `draft`/`history` seed rows directly.
 */
package com.galrenex.store;

import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.dao;
import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.message;
import static com.galrenex.testing.Steps.popup;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.tapAfterGuard;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galrenex.R;
import com.galrenex.activity.IndexActivity;
import com.galrenex.activity.StoreActivity;
import com.galrenex.activity.StoreCartListActivity;
import com.galrenex.activity.StoreRecordActivity;
import com.galrenex.activity.StoreSendActivity;
import com.galrenex.activity.StoreTableActivity;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.StoragesListBean;
import com.galrenex.bean.StoreHistoryDaoBean;
import com.galrenex.bean.StoreSQDaoBean;
import com.galrenex.bean.TokenBean;
import com.galrenex.greendao.DaoSession;
import com.galrenex.state.LoginState;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.galrenex.utils.EventBusUtil;
import com.galrenex.utils.GsonUtil;
import com.galrenex.widget.address.CategoriesBottomDialog;
import com.galrenex.widget.address.WarehousesBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Storage publishing: the draft form, the draft list, the restore prompt and the records. */
@RunWith(RobolectricTestRunner.class)
public class StorePublishTest {
    /**
     * The goods path as the category picker stores it, levels joined by `/`; `ADDRESS` has the
     * same form for the warehouse picker.
     */
    private static final String GOODS = "建筑钢材/螺纹钢/HRB400E/Φ12";
    private static final String ADDRESS = "青白江园区/A区一号库";

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    /**
     * Controllers of every screen this test built, kept so teardown can reach all of them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private DaoSession dao;
    private TokenBean token;

    @Before
    public void login() throws Exception {
        // The token is kept for direct API calls, such as the record lookup in
        // `publishesTheDrafts`.
        token = TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN);
        dao = dao();
    }

    /** The buses are static: screens left alive would hear the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            // Runs each screen through the rest of its lifecycle, in the order Android requires,
            // down to destroy.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void aMillNamedInLatinLettersIsListedUnderItsLetter() throws Exception {
        // Two mills replace the seeded list: one named in Chinese characters and one starting with
        // Latin letters.
        server.reseed("steels", "[{\"name\": \"达州钢铁\"}, {\"name\": \"JFE钢铁\"}]");
        IndexActivity mills = start(IndexActivity.class, null);
        View list = mills.findViewById(R.id.store_list_recycler);
        // The list fills asynchronously from the server, so the test waits for the Latin-named row
        // to be bound.
        server.awaitMain(() -> findText(list, "JFE钢铁") != null);
        // A visible `J` header shows the Latin name was grouped under its first letter.
        assertEquals(View.VISIBLE, findText(list, "J").getVisibility());
    }

    @Test
    public void addsAStorageEntryToTheDraftList() throws Exception {
        StoreActivity menu = start(StoreActivity.class, null);
        StoreSendActivity send = (StoreSendActivity) open(menu, R.id.store_send_linear);

        tapAfterGuard(send.findViewById(R.id.store_send_add_huowu_linear));
        // Four levels are walked, each level's entries fetched from the server before it can be
        // tapped.
        pick(send, CategoriesBottomDialog.class, "建筑钢材", "螺纹钢", "HRB400E", "Φ12");
        IndexActivity mills = (IndexActivity) open(send, R.id.store_send_add_index_linear);
        View list = mills.findViewById(R.id.store_list_recycler);
        server.awaitMain(() -> findText(list, "达州钢铁") != null);
        // The first row of the mill list is the all-mills entry.
        assertEquals("全部钢厂", text(list, R.id.item_contacts_name_tv));
        assertEquals(View.VISIBLE, findText(list, "D").getVisibility());
        View bar = mills.findViewById(R.id.side_bar);
        // The bar is split into 27 equal slots, `#` first and then A to Z, so W is slot 23 and its
        // centre lies at 23.5 slots. For a bar 540 px high, the touch lands at y = 470.
        float w = bar.getHeight() * 23.5f / 27; // "W" on the bar "#", A-Z
        // A single `ACTION_DOWN` at the bar's horizontal centre selects the letter under the
        // touch.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, w, 0));
        // After jumping to W, the wanted mill's row has to be bound before it can be clicked.
        server.awaitMain(() -> findText(list, "威远钢铁") != null);
        click(findText(list, "威远钢铁"));
        tapAfterGuard(send.findViewById(R.id.store_send_add_address_linear));
        pick(send, WarehousesBottomDialog.class, "青白江园区", "A区一号库");
        // Picks the fixed-price entry, so the price typed next is stored as a number.
        choosePrice(send, R.id.popupwindow_select_price_tv);
        ((EditText) send.findViewById(R.id.company_card_phone_edit)).setText("3650");
        ((EditText) send.findViewById(R.id.company_card_two_edit)).setText("20");
        tapAfterGuard(send.findViewById(R.id.store_send_go_sb));

        assertEquals("已添加至发布列表", ShadowToast.getTextOfLatestToast());
        // The badge counts the drafts now saved, here one.
        assertEquals("1", text(send, R.id.base_right_number_tv));
        List<StoreSQDaoBean> drafts = dao.getStoreSQDaoBeanDao().loadAll();
        assertEquals(1, drafts.size());
        StoreSQDaoBean d = drafts.get(0);
        // All the fields are joined into one string so a single assertion compares them. The
        // trailing 4 and 2 are the ids the pickers recorded for the chosen leaves.
        assertEquals(GOODS + "|威远钢铁|3650|20|" + ADDRESS + "|4|2", d.getGoodsInformation() + "|"
                + d.getSteelMill() + "|" + d.getPrice() + "|" + d.getStock() + "|" + d.getAddress() + "|"
                + d.getTypeID() + "|" + d.getAddressID());
    }

    @Test
    public void publishesTheDrafts() throws Exception {
        draft("3650");
        draft("面议");
        StoreSendActivity send = start(StoreSendActivity.class, null);
        // The badge is filled from the draft table when the screen starts, so it shows both seeded
        // rows.
        assertEquals("2", text(send, R.id.base_right_number_tv));
        StoreCartListActivity cart = (StoreCartListActivity) open(send, R.id.base_right_frame);
        View rows = cart.findViewById(R.id.store_cart_recycler);
        assertEquals(View.VISIBLE, findText(rows, "3650 元 / 吨").getVisibility());
        // The bottom line drops the first goods level, joins the rest with three spaces and ends
        // with the address.
        assertEquals("螺纹钢   HRB400E   Φ12   " + ADDRESS,
                text(rows, R.id.item_stroe_cart_list_bottom_tv));

        tapAfterGuard(cart.findViewById(R.id.store_send_go_tv));
        // Publishing completes asynchronously, so the test waits until the cart finishes itself.
        server.awaitMain(cart::isFinishing);
        assertEquals("您的仓储发布成功", ShadowToast.getTextOfLatestToast());
        // The send screen finishes along with the cart.
        assertTrue(send.isFinishing());
        assertEquals(0, dao.getStoreSQDaoBeanDao().loadAll().size());
        List<StoreHistoryDaoBean> history = dao.getStoreHistoryDaoBeanDao().loadAll();
        // History keeps the drafts in insertion order, and the negotiable price stays as its text.
        assertEquals("3650|面议", history.get(0).getPrice() + "|" + history.get(1).getPrice());
        // the seed holds records 1-3, so this batch is record 4; 面议 goes out as price "0"
        List<StoragesListBean.DataBean> sent = GsonUtil.GsonToBean(TestLogin.call("GET",
                "/storage/storages?recordId=4&size=100", null, "Bearer " + token.getAccess_token()),
                StoragesListBean.class).getData();
        // The server returns prices as doubles: 3650 comes back as 3650.0, and the negotiable
        // draft as 0.0. The mill name is kept as sent.
        assertEquals("3650.0|0.0|攀钢", sent.get(0).getPrice() + "|" + sent.get(1).getPrice() + "|" + sent.get(1).getSteelMill());
    }

    @Test
    public void deletesTheCheckedDrafts() throws Exception {
        draft("3650");
        draft("3700");
        draft("3800");
        StoreCartListActivity cart = start(StoreCartListActivity.class, null);
        // The right-hand text toggles edit mode, and its label turns to 完成 while editing.
        tapAfterGuard(cart.findViewById(R.id.base_right_text));
        assertEquals("完成", text(cart, R.id.base_right_text));
        RecyclerView rows = cart.findViewById(R.id.store_cart_recycler);
        // Checks only the middle row, the 3700 draft.
        click(rows.getChildAt(1).findViewById(R.id.item_stroe_cart_list_cb));
        // The delete button appears once a row is checked.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.store_cart_delete_btn).getVisibility());
        tapAfterGuard(cart.findViewById(R.id.store_cart_delete_btn));

        List<StoreSQDaoBean> left = dao.getStoreSQDaoBeanDao().loadAll();
        // Only the checked draft left the table; its neighbours keep their order.
        assertEquals("3650|3800", left.get(0).getPrice() + "|" + left.get(1).getPrice());
        // The adapter drops the row as well, so the list and the table agree.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNull(findText(rows, "3700 元 / 吨"));
    }

    @Test
    public void restoresTheLastPublishedBatch() throws Exception {
        history("3650");
        history("面议");
        StoreSendActivity send = start(StoreSendActivity.class, null);
        // Starting the send screen with history rows and no drafts raises this prompt.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否恢复上次填写的信息？", message(prompt));
        // Accepting copies the history batch into the draft table and opens the cart.
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));

        started(send, StoreCartListActivity.class);
        List<StoreSQDaoBean> drafts = dao.getStoreSQDaoBeanDao().loadAll();
        StoreSQDaoBean d = drafts.get(1);
        // The second restored draft is the negotiable one; every field, the ids included, came
        // across unchanged.
        assertEquals(GOODS + "|攀钢|面议|20|" + ADDRESS + "|4|2", d.getGoodsInformation() + "|" + d.getSteelMill()
                + "|" + d.getPrice() + "|" + d.getStock() + "|" + d.getAddress() + "|" + d.getTypeID() + "|" + d.getAddressID());
        // The badge is recounted after the restore.
        assertEquals("2", text(send, R.id.base_right_number_tv));
    }

    @Test
    public void showsMyPublishRecordsAndOneRecordsTable() throws Exception {
        StoreActivity menu = start(StoreActivity.class, null);
        StoreRecordActivity records = (StoreRecordActivity) open(menu, R.id.store_record_linear);
        RecyclerView list = records.findViewById(R.id.store_record_recycler);
        // Waits for both the adapter count and the laid-out children, since a row can be counted
        // before it is bound.
        server.awaitMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(text(list, R.id.item_time_tv).startsWith("2025-05-0"));

        // Clicking the record starts the table screen; it is built from that intent so the
        // record's extras reach it.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        StoreTableActivity table = start(StoreTableActivity.class, next);
        RecyclerView rows = table.findViewById(R.id.store_table_recycler);
        // The seeded record holds three rows.
        server.awaitMain(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        View first = rows.getChildAt(0);
        assertEquals("价格：3650.0 元/吨|库存：120.5 吨|名称：螺纹钢|规格：Φ12|材质：HRB400E|仓库地址：青白江园区-A区一号库",
                text(first, R.id.item_price_tv) + "|" + text(first, R.id.item_stock_tv) + "|" + text(first, R.id.item_name_tv)
                        + "|" + text(first, R.id.item_guige_tv) + "|" + text(first, R.id.item_caizhi_tv) + "|"
                        + text(first, R.id.item_address_tv));
        // The third row is only bound after scrolling; its negotiable price shows as 面议.
        rows.scrollToPosition(2);
        server.awaitMain(() -> findText(rows, "价格：面议") != null);
    }

    /**
     * The checks run in this order: goods, mill, price mode, price value, stock, zero stock,
     * address. Each tap fixes one field and exposes the next message.
     */
    @Test
    public void draftChecksRunInFieldOrderAndNegotiableIsStoredAsSuch() throws Exception {
        StoreSendActivity send = start(StoreSendActivity.class, null);
        View add = send.findViewById(R.id.store_send_go_sb);
        tapAfterGuard(add);
        assertEquals("请选择货物信息", ShadowToast.getTextOfLatestToast());
        tapAfterGuard(send.findViewById(R.id.store_send_add_huowu_linear));
        pick(send, CategoriesBottomDialog.class, "型材", "槽钢");
        tapAfterGuard(add);
        assertEquals("请选择钢厂", ShadowToast.getTextOfLatestToast());
        // Sets the mill by posting a `MessageEvent` with code 9 on the event bus, without opening
        // the mill screen.
        EventBusUtil.sendEvent(new MessageEvent<>(9, "首钢"));
        tapAfterGuard(add);
        assertEquals("请填写价格或选择价格面议", ShadowToast.getTextOfLatestToast());
        // Choosing the fixed-price mode without entering a price fails on the value check.
        choosePrice(send, R.id.popupwindow_select_price_tv);
        tapAfterGuard(add);
        assertEquals("请填写价格", ShadowToast.getTextOfLatestToast());
        // Switching to negotiable satisfies the price check with no number.
        choosePrice(send, R.id.popupwindow_select_face_tv);
        tapAfterGuard(add);
        assertEquals("请填写库存", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.company_card_two_edit)).setText("0");
        tapAfterGuard(add);
        assertEquals("库存不能为零", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.company_card_two_edit)).setText("8");
        tapAfterGuard(add);
        assertEquals("请选择仓库地址", ShadowToast.getTextOfLatestToast());
        // None of the failed taps saved a draft.
        assertEquals(0, dao.getStoreSQDaoBeanDao().loadAll().size());

        tapAfterGuard(send.findViewById(R.id.store_send_add_address_linear));
        pick(send, WarehousesBottomDialog.class, "新都物流园", "2号库");
        // This second button adds the draft and also opens the cart, as the last line shows.
        tapAfterGuard(send.findViewById(R.id.store_send_go_fb_tv));
        assertEquals("已添加至发布列表", ShadowToast.getTextOfLatestToast());
        StoreSQDaoBean d = dao.getStoreSQDaoBeanDao().loadAll().get(0);
        // The negotiable price is stored as the text 面议. The 22 and 6 are the ids of the picked
        // leaves.
        assertEquals("型材/槽钢|首钢|面议|8|新都物流园/2号库|22|6", d.getGoodsInformation() + "|" + d.getSteelMill()
                + "|" + d.getPrice() + "|" + d.getStock() + "|" + d.getAddress() + "|" + d.getTypeID() + "|" + d.getAddressID());
        started(send, StoreCartListActivity.class);
    }

    @Test
    public void publishRefusesAnEmptyListAndKeepsDraftsTheServerRejects() throws Exception {
        // With no drafts, publishing only warns and the cart stays open.
        StoreCartListActivity empty = start(StoreCartListActivity.class, null);
        tapAfterGuard(empty.findViewById(R.id.store_send_go_tv));
        assertEquals("请添加仓储信息", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        draft("3650");
        StoreCartListActivity cart = start(StoreCartListActivity.class, null);
        // A token the server rejects makes the publish call fail.
        LoginState.getTokenBean().setAccess_token("expired");
        tapAfterGuard(cart.findViewById(R.id.store_send_go_tv));
        // The failure arrives asynchronously, so the test waits for its toast.
        server.awaitMain(() -> "仓储发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cart.isFinishing());
        // A rejected publish keeps the draft and writes no history.
        assertEquals(1, dao.getStoreSQDaoBeanDao().loadAll().size());
        assertEquals(0, dao.getStoreHistoryDaoBeanDao().loadAll().size());
    }

    @Test
    public void restorePromptOnlyWithoutDraftsAndCancelRestoresNothing() throws Exception {
        // A draft existing alongside history suppresses the prompt.
        history("3650");
        draft("3700");
        start(StoreSendActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the drafts makes the next start raise the prompt.
        dao.getStoreSQDaoBeanDao().deleteAll();
        StoreSendActivity send = start(StoreSendActivity.class, null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Declining closes the prompt, copies nothing and starts no screen.
        click(((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(prompt.isShowing());
        assertEquals(0, dao.getStoreSQDaoBeanDao().loadAll().size());
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    private void draft(String price) {
        // A null id lets greenDAO assign the key. Every seeded row shares the goods, mill, stock,
        // address and ids; only the price varies.
        dao.getStoreSQDaoBeanDao().insert(new StoreSQDaoBean(null, GOODS, "攀钢", price, "20", ADDRESS, 4, 2));
    }

    private void history(String price) {
        dao.getStoreHistoryDaoBeanDao().insert(new StoreHistoryDaoBean(null, GOODS, "攀钢", price, "20", ADDRESS, 4, 2));
    }

    /** Opens the 价格 / 面议 popup and picks one of its two entries. */
    private static void choosePrice(StoreSendActivity send, int entry) throws InterruptedException {
        tapAfterGuard(send.findViewById(R.id.store_send_add_price_linear));
        // `entry` is the id of the price or the negotiable item in the popup.
        popup().findViewById(entry).performClick();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // `setup` takes the screen through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // Recorded so `closeScreens` destroys it after the test.
        screens.add(c);
        return c.get();
    }

    /** Taps a view that opens a route and builds the screen the router started. */
    private Activity open(Activity from, int id) throws Exception {
        tapAfterGuard(from.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        // Resolves the started class by its name and builds it with the same intent, so the routed
        // extras reach it.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Walks a bottom-sheet tree picker down the given names, each level loaded from the server. */
    private void pick(StoreSendActivity send, Class<? extends DialogFragment> type, String... names) throws Exception {
        // The sheet is found by a tag equal to its class name.
        DialogFragment sheet = (DialogFragment) send.getSupportFragmentManager().findFragmentByTag(type.getName());
        for (String name : names) {
            // Each level is loaded from the server, so the test waits until the name shows before
            // clicking the row that holds it.
            server.awaitMain(() -> findText(sheet.getDialog().getWindow().getDecorView(), name) != null);
            ((View) findText(sheet.getDialog().getWindow().getDecorView(), name).getParent()).performClick();
        }
        // Picking the last level dismisses the sheet, after which it has no dialog.
        server.awaitMain(() -> sheet.getDialog() == null);
    }
}
