package com.galrenex.store;

import static com.galrenex.testing.HomeTabSteps.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.activity.IndexActivity;
import com.galrenex.activity.StoreActivity;
import com.galrenex.activity.StoreCartListActivity;
import com.galrenex.activity.StoreRecordActivity;
import com.galrenex.activity.StoreSendActivity;
import com.galrenex.activity.StoreTableActivity;
import com.galrenex.base.BaseApplication;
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

/** Storage publishing (J37-J41): the draft form, the draft list, the restore prompt and the records. */
@RunWith(RobolectricTestRunner.class)
public class StorePublishTest {
    private static final String GOODS = "建筑钢材/螺纹钢/HRB400E/Φ12";
    private static final String ADDRESS = "青白江园区/A区一号库";

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private DaoSession dao;
    private TokenBean token;

    @Before
    public void login() throws Exception {
        TestLogin.logout();
        token = TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN);
        dao = ((BaseApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    /** The buses are static: screens left alive would hear the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void addsAStorageEntryToTheDraftList() throws Exception {
        StoreActivity menu = start(StoreActivity.class, null);
        StoreSendActivity send = (StoreSendActivity) open(menu, R.id.store_send_linear);

        tap(send.findViewById(R.id.store_send_add_huowu_linear));
        pick(send, CategoriesBottomDialog.class, "建筑钢材", "螺纹钢", "HRB400E", "Φ12");
        IndexActivity mills = (IndexActivity) open(send, R.id.store_send_add_index_linear);
        View list = mills.findViewById(R.id.store_list_recycler);
        server.awaitMain(() -> findText(list, "达州钢铁") != null);
        assertEquals("全部钢厂", ((TextView) list.findViewById(R.id.item_contacts_name_tv)).getText());
        assertEquals(View.VISIBLE, findText(list, "D").getVisibility());
        View bar = mills.findViewById(R.id.side_bar);
        float w = bar.getHeight() * 23.5f / 27; // "W" on the bar "#", A-Z
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, w, 0));
        server.awaitMain(() -> findText(list, "威远钢铁") != null);
        findText(list, "威远钢铁").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(send.findViewById(R.id.store_send_add_address_linear));
        pick(send, WarehousesBottomDialog.class, "青白江园区", "A区一号库");
        choosePrice(send, R.id.popupwindow_select_price_tv);
        ((EditText) send.findViewById(R.id.company_card_phone_edit)).setText("3650");
        ((EditText) send.findViewById(R.id.company_card_two_edit)).setText("20");
        tap(send.findViewById(R.id.store_send_go_sb));

        assertEquals("已添加至发布列表", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) send.findViewById(R.id.base_right_number_tv)).getText().toString());
        List<StoreSQDaoBean> drafts = dao.getStoreSQDaoBeanDao().loadAll();
        assertEquals(1, drafts.size());
        StoreSQDaoBean d = drafts.get(0);
        assertEquals(GOODS + "|威远钢铁|3650|20|" + ADDRESS + "|4|2", d.getGoodsInformation() + "|"
                + d.getSteelMill() + "|" + d.getPrice() + "|" + d.getStock() + "|" + d.getAddress() + "|"
                + d.getTypeID() + "|" + d.getAddressID());
    }

    @Test
    public void publishesTheDrafts() throws Exception {
        draft("3650");
        draft("面议");
        StoreSendActivity send = start(StoreSendActivity.class, null);
        assertEquals("2", ((TextView) send.findViewById(R.id.base_right_number_tv)).getText().toString());
        StoreCartListActivity cart = (StoreCartListActivity) open(send, R.id.base_right_frame);
        View rows = cart.findViewById(R.id.store_cart_recycler);
        assertEquals(View.VISIBLE, findText(rows, "3650 元 / 吨").getVisibility());
        assertEquals("螺纹钢   HRB400E   Φ12   " + ADDRESS,
                ((TextView) rows.findViewById(R.id.item_stroe_cart_list_bottom_tv)).getText().toString());

        tap(cart.findViewById(R.id.store_send_go_tv));
        server.awaitMain(cart::isFinishing);
        assertEquals("您的仓储发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());
        assertEquals(0, dao.getStoreSQDaoBeanDao().loadAll().size());
        List<StoreHistoryDaoBean> history = dao.getStoreHistoryDaoBeanDao().loadAll();
        assertEquals("3650|面议", history.get(0).getPrice() + "|" + history.get(1).getPrice());
        // the seed holds records 1-3, so this batch is record 4; 面议 goes out as price "0"
        List<StoragesListBean.DataBean> sent = GsonUtil.GsonToBean(TestLogin.call("GET",
                "/storage/storages?recordId=4&size=100", null, "Bearer " + token.getAccess_token()),
                StoragesListBean.class).getData();
        assertEquals("3650.0|0.0|攀钢", sent.get(0).getPrice() + "|" + sent.get(1).getPrice() + "|" + sent.get(1).getSteelMill());
    }

    @Test
    public void deletesTheCheckedDrafts() throws Exception {
        draft("3650");
        draft("3700");
        draft("3800");
        StoreCartListActivity cart = start(StoreCartListActivity.class, null);
        tap(cart.findViewById(R.id.base_right_text));
        assertEquals("完成", ((TextView) cart.findViewById(R.id.base_right_text)).getText().toString());
        RecyclerView rows = cart.findViewById(R.id.store_cart_recycler);
        rows.getChildAt(1).findViewById(R.id.item_stroe_cart_list_cb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.store_cart_delete_btn).getVisibility());
        tap(cart.findViewById(R.id.store_cart_delete_btn));

        List<StoreSQDaoBean> left = dao.getStoreSQDaoBeanDao().loadAll();
        assertEquals("3650|3800", left.get(0).getPrice() + "|" + left.get(1).getPrice());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNull(findText(rows, "3700 元 / 吨"));
    }

    @Test
    public void restoresTheLastPublishedBatch() throws Exception {
        history("3650");
        history("面议");
        StoreSendActivity send = start(StoreSendActivity.class, null);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否恢复上次填写的信息？", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StoreCartListActivity.class.getName(),
                shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        List<StoreSQDaoBean> drafts = dao.getStoreSQDaoBeanDao().loadAll();
        StoreSQDaoBean d = drafts.get(1);
        assertEquals(GOODS + "|攀钢|面议|20|" + ADDRESS + "|4|2", d.getGoodsInformation() + "|" + d.getSteelMill()
                + "|" + d.getPrice() + "|" + d.getStock() + "|" + d.getAddress() + "|" + d.getTypeID() + "|" + d.getAddressID());
        assertEquals("2", ((TextView) send.findViewById(R.id.base_right_number_tv)).getText().toString());
    }

    @Test
    public void showsMyPublishRecordsAndOneRecordsTable() throws Exception {
        StoreActivity menu = start(StoreActivity.class, null);
        StoreRecordActivity records = (StoreRecordActivity) open(menu, R.id.store_record_linear);
        RecyclerView list = records.findViewById(R.id.store_record_recycler);
        server.awaitMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(((TextView) list.findViewById(R.id.item_time_tv)).getText().toString().startsWith("2025-05-0"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        StoreTableActivity table = start(StoreTableActivity.class, next);
        RecyclerView rows = table.findViewById(R.id.store_table_recycler);
        server.awaitMain(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        View first = rows.getChildAt(0);
        assertEquals("价格：3650.0 元/吨|库存：120.5 吨|名称：螺纹钢|规格：Φ12|材质：HRB400E|仓库地址：青白江园区-A区一号库",
                text(first, R.id.item_price_tv) + "|" + text(first, R.id.item_stock_tv) + "|" + text(first, R.id.item_name_tv)
                        + "|" + text(first, R.id.item_guige_tv) + "|" + text(first, R.id.item_caizhi_tv) + "|"
                        + text(first, R.id.item_address_tv));
        rows.scrollToPosition(2);
        server.awaitMain(() -> findText(rows, "价格：面议") != null);
    }

    @Test
    public void draftChecksRunInFieldOrderAndNegotiableIsStoredAsSuch() throws Exception {
        StoreSendActivity send = start(StoreSendActivity.class, null);
        View add = send.findViewById(R.id.store_send_go_sb);
        tap(add);
        assertEquals("请选择货物信息", ShadowToast.getTextOfLatestToast());
        tap(send.findViewById(R.id.store_send_add_huowu_linear));
        pick(send, CategoriesBottomDialog.class, "型材", "槽钢");
        tap(add);
        assertEquals("请选择钢厂", ShadowToast.getTextOfLatestToast());
        EventBusUtil.sendEvent(new MessageEvent<>(9, "首钢"));
        tap(add);
        assertEquals("请填写价格或选择价格面议", ShadowToast.getTextOfLatestToast());
        choosePrice(send, R.id.popupwindow_select_price_tv);
        tap(add);
        assertEquals("请填写价格", ShadowToast.getTextOfLatestToast());
        choosePrice(send, R.id.popupwindow_select_face_tv);
        tap(add);
        assertEquals("请填写库存", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.company_card_two_edit)).setText("0");
        tap(add);
        assertEquals("库存不能为零", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.company_card_two_edit)).setText("8");
        tap(add);
        assertEquals("请选择仓库地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dao.getStoreSQDaoBeanDao().loadAll().size());

        tap(send.findViewById(R.id.store_send_add_address_linear));
        pick(send, WarehousesBottomDialog.class, "新都物流园", "2号库");
        tap(send.findViewById(R.id.store_send_go_fb_tv));
        assertEquals("已添加至发布列表", ShadowToast.getTextOfLatestToast());
        StoreSQDaoBean d = dao.getStoreSQDaoBeanDao().loadAll().get(0);
        assertEquals("型材/槽钢|首钢|面议|8|新都物流园/2号库|22|6", d.getGoodsInformation() + "|" + d.getSteelMill()
                + "|" + d.getPrice() + "|" + d.getStock() + "|" + d.getAddress() + "|" + d.getTypeID() + "|" + d.getAddressID());
        assertEquals(StoreCartListActivity.class.getName(),
                shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishRefusesAnEmptyListAndKeepsDraftsTheServerRejects() throws Exception {
        StoreCartListActivity empty = start(StoreCartListActivity.class, null);
        tap(empty.findViewById(R.id.store_send_go_tv));
        assertEquals("请添加仓储信息", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        draft("3650");
        StoreCartListActivity cart = start(StoreCartListActivity.class, null);
        LoginState.getTokenBean().setAccess_token("expired");
        tap(cart.findViewById(R.id.store_send_go_tv));
        server.awaitMain(() -> "仓储发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cart.isFinishing());
        assertEquals(1, dao.getStoreSQDaoBeanDao().loadAll().size());
        assertEquals(0, dao.getStoreHistoryDaoBeanDao().loadAll().size());
    }

    @Test
    public void restorePromptOnlyWithoutDraftsAndCancelRestoresNothing() throws Exception {
        history("3650");
        draft("3700");
        start(StoreSendActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());

        dao.getStoreSQDaoBeanDao().deleteAll();
        StoreSendActivity send = start(StoreSendActivity.class, null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(0, dao.getStoreSQDaoBeanDao().loadAll().size());
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    private void draft(String price) {
        StoreSQDaoBean b = new StoreSQDaoBean();
        b.setGoodsInformation(GOODS);
        b.setSteelMill("攀钢");
        b.setPrice(price);
        b.setStock("20");
        b.setAddress(ADDRESS);
        b.setTypeID(4);
        b.setAddressID(2);
        dao.getStoreSQDaoBeanDao().insert(b);
    }

    private void history(String price) {
        StoreHistoryDaoBean b = new StoreHistoryDaoBean();
        b.setGoodsInformation(GOODS);
        b.setSteelMill("攀钢");
        b.setPrice(price);
        b.setStock("20");
        b.setAddress(ADDRESS);
        b.setTypeID(4);
        b.setAddressID(2);
        dao.getStoreHistoryDaoBeanDao().insert(b);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the 价格 / 面议 popup and picks one of its two entries. */
    private static void choosePrice(StoreSendActivity send, int entry) throws InterruptedException {
        tap(send.findViewById(R.id.store_send_add_price_linear));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(entry).performClick();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    private static long lastTap;

    /** Taps a view as a user would: over a second after the last tap, since the screens drop faster ones. */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(Math.max(0, lastTap + 1001 - System.currentTimeMillis()));
        v.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view that opens a route and builds the screen the router started. */
    private Activity open(Activity from, int id) throws Exception {
        tap(from.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Walks a bottom-sheet tree picker down the given names, each level loaded from the server. */
    private void pick(StoreSendActivity send, Class<? extends DialogFragment> type, String... names) throws Exception {
        DialogFragment sheet = (DialogFragment) send.getSupportFragmentManager().findFragmentByTag(type.getName());
        for (String name : names) {
            server.awaitMain(() -> findText(sheet.getDialog().getWindow().getDecorView(), name) != null);
            ((View) findText(sheet.getDialog().getWindow().getDecorView(), name).getParent()).performClick();
        }
        server.awaitMain(() -> sheet.getDialog() == null);
    }
}
