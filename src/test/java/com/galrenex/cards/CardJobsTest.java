/*
 * Robolectric tests that drive the company-card screens against the API server that ApiServerRule
 * provides. Each test logs a seeded account in through TestLogin, opens a screen by a router URL,
 * taps its views, and then reads the stored records back over HTTP with that account's bearer
 * token to check what the screen sent. Replies arrive after the tap that asked for them, so each
 * check on the screen is wrapped in server.awaitMain. The private helpers at the end wait for both
 * card grids to fill, read a tile's name, delete a grid's first tile, check whether an upload was
 * stored, and fetch the logged-in user's own cards.
 */
package com.galrenex.cards;

import static com.galrenex.testing.Steps.awaitStarted;
import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.host;
import static com.galrenex.testing.Steps.message;
import static com.galrenex.testing.Steps.open;
import static com.galrenex.testing.Steps.pick;
import static com.galrenex.testing.Steps.popup;
import static com.galrenex.testing.Steps.row;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galrenex.R;
import com.galrenex.activity.CompanyCardActivity;
import com.galrenex.activity.CompanyCardListActivity;
import com.galrenex.activity.CompanyCardSeeActivity;
import com.galrenex.activity.CompanyCardUpdataActivity;
import com.galrenex.activity.TaskBigImgActivity;
import com.galrenex.activity.company.CompanyAddActivity;
import com.galrenex.activity.company.CompanySeeActivity;
import com.galrenex.activity.company.CompanyUpdataActivity;
import com.galrenex.bean.CardDetailsBean;
import com.galrenex.bean.CardListBean;
import com.galrenex.bean.CompaniesDetailsBean;
import com.galrenex.bean.TokenBean;
import com.galrenex.state.LoginState;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.galrenex.utils.GsonUtil;
import com.galrenex.widget.ZzImageBox;
import com.garrotra.nonview.router.Router;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    /**
     * A seeded staff login. The deletion test shows that its own card is id 2 and the admin's card
     * is id 1.
     */
    private static final String STAFF = "13800000001";
    /** Admin of 四川蓉川钢铁物资有限公司, which has no card yet. */
    private static final String NO_CARD = "13900000002";

    /**
     * JUnit creates a new rule with each test instance. The tests use its awaitMain to wait for a
     * condition and its reseed to replace a seeded collection.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The ActionPostCardList route picks its target by whether the logged-in user already has a
     * card. The account without one lands on the add form and the admin lands on the card list.
     * Both routes start from the same host, each after its own login.
     */
    @Test
    public void opensTheFormWithoutCardsAndTheListWithThem() throws Exception {
        Activity home = host();
        TestLogin.login(server, home, NO_CARD);
        Router.create("llxg://page/action/ActionPostCardList").open(home);
        awaitStarted(server, home, CompanyAddActivity.class);

        TestLogin.login(server, home, TestLogin.ADMIN);
        Router.create("llxg://page/action/ActionPostCardList").open(home);
        awaitStarted(server, home, CompanyCardListActivity.class);
    }

    @Test
    public void listsMyCardsApartFromMyColleagues() throws Exception {
        TestLogin.login(server, host(), TestLogin.ADMIN);
        // The counts are grid positions. The admin's own grid has its one card plus a trailing add
        // tile, and the colleagues' grid has one card.
        CompanyCardListActivity list = openList(2, 1);
        RecyclerView mine = list.findViewById(R.id.company_card_list_recycler);
        RecyclerView others = list.findViewById(R.id.company_admin_card_list_recycler);
        assertEquals("张伟", name(mine, 0));
        assertEquals("李娜", name(others, 0));
        assertTrue(list.findViewById(R.id.company_card_admin_tv).isShown());

        click(row(mine, 0));
        Intent see = started(list, CompanySeeActivity.class);
        assertEquals(1, see.getIntExtra("id", 0));
        // The default here is false, so this check passes only if the intent carries true, which
        // marks the card as editable from the profile screen.
        assertTrue(see.getBooleanExtra("isUpdata", false));
        click(row(others, 0));
        // getNextStartedActivity hands out the next recorded start, which here is the one caused
        // by tapping the colleague's tile.
        see = shadowOf(list).getNextStartedActivity();
        assertEquals(2, see.getIntExtra("id", 0));
        // The default is true, so only an explicit false in the intent passes. A colleague's card
        // opens read-only.
        assertEquals(false, see.getBooleanExtra("isUpdata", true));
        // Position 1 of the own grid is the add tile, which opens the add form rather than a card.
        click(row(mine, 1));
        started(list, CompanyAddActivity.class);
    }

    @Test
    public void deletesACardOnlyWhenTheServerAnswers200() throws Exception {
        TokenBean token = TestLogin.login(server, host(), STAFF);
        CompanyCardListActivity list = openList(2, 1);
        RecyclerView mine = list.findViewById(R.id.company_card_list_recycler);
        RecyclerView others = list.findViewById(R.id.company_admin_card_list_recycler);
        // The title's right text toggles delete mode, and while that mode is on the label reads as
        // the finish word.
        click(list.findViewById(R.id.base_right_text));
        assertEquals("完成", text(list, R.id.base_right_text));

        // The admin's card: staff may not delete it, and the server refuses.
        deleteAndConfirm(others);
        deleteAndConfirm(mine);
        // A count of 1 is the add tile alone, so the staff member's one card tile is gone. The
        // label then returns to the delete word, which means the list left delete mode.
        server.awaitMain(() -> mine.getAdapter().getItemCount() == 1);
        server.awaitMain(() -> "删除".equals(text(list, R.id.base_right_text)));
        // The colleagues' grid still holds its one card, because the server refused that delete.
        assertEquals(1, others.getAdapter().getItemCount());
        // Reading both cards back shows card 1 still present and card 2 reported as not existing.
        assertTrue(TestLogin.call("GET", "/account/cards/1", null, "Bearer " + token.getAccess_token()).contains("张伟"));
        assertTrue(TestLogin.call("GET", "/account/cards/2", null, "Bearer " + token.getAccess_token()).contains("名片不存在"));
    }

    @Test
    public void createsACardAndUpdatesTheCompany() throws Exception {
        TokenBean token = TestLogin.login(server, host(), NO_CARD);
        LoginState.setIsAdmin(true);  // as FragmentMe sets it from /account/users/is-company-admin
        CompanyAddActivity form = open("llxg://page/CompanyAddActivity", CompanyAddActivity.class);
        // The form fills from the account's company record once the reply lands, so the test waits
        // for the address before reading the other prefilled fields.
        server.awaitMain(() -> text(form, R.id.company_include_one_19).equals("四川省成都市青白江区物流大道6号"));
        assertEquals("四川蓉川钢铁物资有限公司", text(form, R.id.company_include_one_11));
        assertEquals("王强", text(form, R.id.company_include_one_12));
        assertEquals("总经理", text(form, R.id.company_include_one_15));
        assertEquals("13900000002", text(form, R.id.company_include_one_16));
        assertEquals("热轧卷板、中厚板", text(form, R.id.company_include_one_17));

        // The office phone field starts empty, so the first send stops at the required-fields
        // toast.
        click(form.findViewById(R.id.company_add_send_btn));
        assertEquals("请输入必填项", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.company_include_one_18)).setText("028-85550002");
        ((EditText) form.findViewById(R.id.company_include_one_16)).setText("1390000");
        click(form.findViewById(R.id.company_add_send_btn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.company_include_one_16)).setText("13900000002");

        // Tapping the avatar view opens the picker, and pick feeds it the named file, which the
        // form uploads at once.
        click(form.findViewById(R.id.company_include_one_13));
        pick(form, "face.png");
        // Each pick uploads at once; the next waits, so that the server numbers them in turn.
        server.awaitMain(() -> stored("1.png"));
        // The second upload is the licence, which goes to the company's business field. With the
        // avatar stored as 1.png, it becomes 2.png.
        click(form.findViewById(R.id.company_include_four_1));
        pick(form, "licence.png");
        ZzImageBox gallery = form.findViewById(R.id.company_include_five_1);
        // Row 0 of an empty gallery is its add slot. The picked file becomes the gallery's single
        // image and is stored as 3.png.
        click(row(gallery, 0).findViewById(R.id.iv_pic));
        pick(form, "shop.png");
        assertEquals(1, gallery.getAllImages().size());
        click(form.findViewById(R.id.company_add_send_btn));
        // Send finishes the form and opens the card list, so waiting on isFinishing means the save
        // round trip is done.
        server.awaitMain(form::isFinishing);
        started(form, CompanyCardListActivity.class);

        CompaniesDetailsBean company = GsonUtil.GsonToBean(TestLogin.call("GET", "/account/companies/2", null,
                "Bearer " + token.getAccess_token()), CompaniesDetailsBean.class);
        // This follows the upload order: the licence was 2.png and the one gallery image was
        // 3.png.
        assertTrue(company.getBusiness().endsWith("/files/2.png"));
        assertEquals(1, company.getImages().size());
        assertTrue(company.getImages().get(0).endsWith("/files/3.png"));
        CardListBean.DataBean card = myCards(token).get(0);
        String json = TestLogin.call("GET", "/account/cards/" + card.getId(), null, "Bearer " + token.getAccess_token());
        // The name, the office phone typed above and the prefilled address must all reach the new
        // card.
        assertTrue(json.contains("\"surname\":\"王强\"") && json.contains("\"officePhone\":\"028-85550002\"")
                && json.contains("\"address\":\"四川省成都市青白江区物流大道6号\""));
        // The avatar, the first upload, is 1.png.
        assertTrue(card.getAvatar().endsWith("/files/1.png"));
    }

    @Test
    public void showsACardWithTheCompanyProfile() throws Exception {
        TestLogin.login(server, host(), TestLogin.ADMIN);
        CompanySeeActivity see = open("llxg://page/CompanySeeActivity?id=1&isUpdata=true", CompanySeeActivity.class);
        ZzImageBox album = see.findViewById(R.id.company_include_five_1);
        // The name and the album load separately, so both are waited on before any field is read.
        server.awaitMain(() -> "张伟".equals(text(see, R.id.company_include_one_5)) && album.getAllImages().size() == 1);
        assertEquals("成都钢联贸易有限公司", text(see, R.id.company_include_one_3));
        assertEquals("总经理", text(see, R.id.company_include_one_6));
        assertEquals("13800000000", text(see, R.id.company_include_one_7));
        // The phone and address views carry a label prefix ahead of the value.
        assertEquals("公司电话：028-85550001", text(see, R.id.company_include_one_9));
        assertEquals("公司地址：四川省成都市武侯区科华北路88号", text(see, R.id.company_include_one_10));
        assertEquals("工商银行成都武侯支行", text(see, R.id.company_include_three_4));

        // The row must be bound before row() can tap into it, and that binding lags behind the
        // album's image list.
        server.awaitMain(() -> album.findViewHolderForAdapterPosition(0) != null);
        click(row(album, 0).findViewById(R.id.iv_pic));
        // Tapping an album picture opens the big-image screen, and its title shows the album
        // label.
        assertEquals("相册", text(follow(see, TaskBigImgActivity.class), R.id.base_title_tv));

        // The right icon opens a popup. Its edit item starts the company update screen for the
        // same id and finishes this profile screen.
        click(see.findViewById(R.id.base_right_imag));
        click(popup().findViewById(R.id.popupwindw_updata_linear));
        Intent edit = started(see, CompanyUpdataActivity.class);
        assertEquals(1, edit.getIntExtra("id", 0));
        assertTrue(see.isFinishing());
    }

    @Test
    public void sharesACardThroughThePopup() throws Exception {
        TestLogin.login(server, host(), TestLogin.ADMIN);
        CompanySeeActivity see = open("llxg://page/CompanySeeActivity?id=2&isUpdata=false", CompanySeeActivity.class);
        server.awaitMain(() -> "成都钢联贸易有限公司".equals(text(see, R.id.company_include_one_3)));
        click(see.findViewById(R.id.base_right_imag));
        // The card was opened with isUpdata=false, so the popup hides its edit item.
        assertEquals(View.GONE, popup().findViewById(R.id.popupwindw_updata_linear).getVisibility());
        click(popup().findViewById(R.id.popupwindow_share_linear));
        // The share stand-in reaches no sharing app.
        assertEquals("请先安装应用", ShadowToast.getTextOfLatestToast());

        // A card without an avatar shows as well.
        server.reseed("cards", "[{\"id\": 2, \"userCompanyId\": 2, \"phone\": \"13800000001\", \"avatar\": null}]");
        CompanySeeActivity plain = open("llxg://page/CompanySeeActivity?id=2&isUpdata=false", CompanySeeActivity.class);
        server.awaitMain(() -> "成都钢联贸易有限公司".equals(text(plain, R.id.company_include_one_3)));
    }

    @Test
    public void editsACardAndTheCompanyAlbum() throws Exception {
        TokenBean token = TestLogin.login(server, host(), TestLogin.ADMIN);
        LoginState.setIsAdmin(true);
        CompanyUpdataActivity form = open("llxg://page/CompanyUpdataActivity?id=1", CompanyUpdataActivity.class);
        ZzImageBox album = form.findViewById(R.id.company_include_five_1);
        // Position 1 of the album holds a holder only once the one earlier picture and the
        // trailing add slot are both bound.
        server.awaitMain(() -> "028-85550001".equals(text(form, R.id.company_include_one_18))
                && "四川省成都市武侯区科华北路88号".equals(text(form, R.id.company_include_one_19))
                && album.findViewHolderForAdapterPosition(1) != null);
        ((EditText) form.findViewById(R.id.company_include_one_18)).setText("028-85550009");
        // Tapping the add slot at position 1 and picking a file adds a second album picture next
        // to the earlier one.
        click(row(album, 1).findViewById(R.id.iv_pic));
        pick(form, "shop.png");
        click(form.findViewById(R.id.company_add_send_btn));
        server.awaitMain(form::isFinishing);

        assertTrue(TestLogin.call("GET", "/account/cards/1", null, "Bearer " + token.getAccess_token())
                .contains("\"officePhone\":\"028-85550009\""));
        CompaniesDetailsBean company = GsonUtil.GsonToBean(TestLogin.call("GET", "/account/companies/1", null,
                "Bearer " + token.getAccess_token()), CompaniesDetailsBean.class);
        // The company album now has the earlier picture plus the new one.
        assertEquals(2, company.getImages().size());
        assertTrue(company.getImages().contains(album.getAllImages().get(0)));
        // The order of the two album entries is not fixed, so either may be the new upload. It is
        // this test's only upload, stored as 1.png.
        assertTrue(company.getImages().get(0).endsWith("/files/1.png") || company.getImages().get(1).endsWith("/files/1.png"));
    }

    @Test
    public void createsASimpleCardFromTheHomeGrid() throws Exception {
        TokenBean token = TestLogin.login(server, host(), NO_CARD);
        CompanyCardActivity form = open("llxg://page/CompanyCardActivity", CompanyCardActivity.class);
        // The simple card form prefills from the company, so the test waits for the address before
        // checking the company name and scope.
        server.awaitMain(() -> "四川省成都市青白江区物流大道6号".equals(text(form, R.id.company_card_address_edit)));
        assertEquals("四川蓉川钢铁物资有限公司", text(form, R.id.company_gongsi_tv));
        EditText scope = form.findViewById(R.id.company_card_one_edit);
        assertEquals("热轧卷板、中厚板", scope.getText().toString());
        // Clearing the prefilled business scope makes send stop at the required-fields toast.
        scope.setText("");
        click(form.findViewById(R.id.company_card_send_btn));
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());
        scope.setText("中厚板现货");

        ZzImageBox goods = form.findViewById(R.id.zz_image_box);
        // Row 0 of the empty goods box is its add slot.
        click(row(goods, 0).findViewById(R.id.iv_pic));
        pick(form, "shop.png");
        click(form.findViewById(R.id.company_card_send_btn));
        server.awaitMain(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        started(form, CompanyCardListActivity.class);
        // The new card's id comes from the user's own card list, which holds only this card.
        CardDetailsBean card = GsonUtil.GsonToBean(TestLogin.call("GET", "/account/cards/" + myCards(token).get(0).getId(),
                null, "Bearer " + token.getAccess_token()), CardDetailsBean.class);
        assertEquals("中厚板现货", card.getBusinessScope());
        assertEquals("13900000002", card.getPhone());
        // The picked goods picture is this test's only upload, so it is stored as 1.png.
        assertTrue(card.getImages().get(0).endsWith("/files/1.png"));
    }

    @Test
    public void showsASimpleCardAndOffersItsEdit() throws Exception {
        TestLogin.login(server, host(), TestLogin.ADMIN);
        // type=1 selects the simple card view for card 2. The popup's edit item then starts the
        // simple card editor with cardID 2.
        CompanyCardSeeActivity see = open("llxg://page/CompanyCardSeeActivity?id=2&type=1", CompanyCardSeeActivity.class);
        server.awaitMain(() -> "李娜".equals(text(see, R.id.see_details_name_tv)));
        assertEquals("销售经理", text(see, R.id.see_details_position_tv));
        assertEquals("螺纹钢、盘螺现货", text(see, R.id.see_details_business_tv));
        assertEquals("四川省成都市武侯区科华北路88号", text(see, R.id.see_details_address_tv));
        click(see.findViewById(R.id.base_right_imag));
        click(popup().findViewById(R.id.popupwindw_updata_linear));
        Intent edit = started(see, CompanyCardUpdataActivity.class);
        assertEquals(2, edit.getIntExtra("cardID", 0));
    }

    @Test
    public void editsASimpleCardKeepingItsEarlierPicture() throws Exception {
        TokenBean token = TestLogin.login(server, host(), STAFF);
        CompanyCardUpdataActivity form = open("llxg://page/CompanyCardUpdataActivity?cardID=2", CompanyCardUpdataActivity.class);
        ZzImageBox goods = form.findViewById(R.id.zz_image_box);
        // Position 1 is the add slot after the one earlier picture, so its holder marks the box as
        // fully bound.
        server.awaitMain(() -> goods.findViewHolderForAdapterPosition(1) != null);
        String earlier = goods.getAllImages().get(0);
        // The box uploads every entry, the earlier URL too; that upload finds no file and is dropped.
        click(row(goods, 1).findViewById(R.id.iv_pic));
        pick(form, "shop.png");
        click(form.findViewById(R.id.company_card_send_btn));
        server.awaitMain(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        CardDetailsBean card = GsonUtil.GsonToBean(TestLogin.call("GET", "/account/cards/2", null,
                "Bearer " + token.getAccess_token()), CardDetailsBean.class);
        // Two images are kept: the earlier URL in first place and the new upload, stored as 1.png,
        // after it.
        assertEquals(2, card.getImages().size());
        assertEquals(earlier, card.getImages().get(0));
        assertTrue(card.getImages().get(1).endsWith("/files/1.png"));
    }

    /**
     * mine and others are position counts that include the add tile. The method waits for the last
     * position of each grid to be bound, so each count must be at least 1.
     */
    private CompanyCardListActivity openList(int mine, int others) throws Exception {
        CompanyCardListActivity list = open("llxg://page/CompanyCardListActivity", CompanyCardListActivity.class);
        RecyclerView mineGrid = list.findViewById(R.id.company_card_list_recycler);
        RecyclerView othersGrid = list.findViewById(R.id.company_admin_card_list_recycler);
        server.awaitMain(() -> mineGrid.findViewHolderForAdapterPosition(mine - 1) != null
                && othersGrid.findViewHolderForAdapterPosition(others - 1) != null);
        return list;
    }

    private static String name(RecyclerView grid, int position) {
        // This reads the label of the tile at the given position.
        return text(row(grid, position), R.id.company_card_list_item_tv);
    }

    /** Taps the tile's delete mark and confirms the dialog. */
    private static void deleteAndConfirm(RecyclerView grid) {
        View mark = row(grid, 0).findViewById(R.id.company_card_list_item_delete_img);
        // The delete mark shows only while the list is in delete mode.
        assertTrue(mark.isShown());
        click(mark);
        // The mark opens a support AlertDialog. Its positive button confirms the delete.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", message(confirm));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * This fetches the file without a token and counts it as stored unless the body has the
     * not-found message. Any exception is rethrown unchecked, so callers, including condition
     * lambdas, need not handle checked exceptions.
     */
    private static boolean stored(String file) {
        try {
            return !TestLogin.call("GET", "/files/" + file, null, null).contains("文件不存在");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This asks for the cards filtered by the logged-in user's id and returns the data list from
     * the reply.
     */
    private static List<CardListBean.DataBean> myCards(TokenBean token) throws Exception {
        return GsonUtil.GsonToBean(TestLogin.call("GET", "/account/cards?userCompany.user.id=" + token.getUser_id(), null,
                "Bearer " + token.getAccess_token()), CardListBean.class).getData();
    }
}
