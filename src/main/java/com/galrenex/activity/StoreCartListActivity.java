/*
 * Shows the storage drafts kept locally in the greenDAO StoreSQDaoBean table as a list. It lets
 * the user remove selected drafts in a delete mode, and submits every draft still shown to the
 * server in one POST. init wraps each stored row in a CartListBean. The right title text flips
 * between "删除" and "完成", which sets each row's show flag and swaps the delete button with the send
 * bar. A MessageEvent with code 0 carrying a CartListBean list splits that list into deleteData
 * and saveData, which the delete button then applies. A successful submit copies each draft into
 * the history table, empties the draft table, posts two RxBus refresh tags and closes.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.adapter.StoreCartListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.bean.CartListBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.StorageMultipleBean;
import com.galrenex.bean.StoreHistoryDaoBean;
import com.galrenex.greendao.DaoSession;
import com.galrenex.state.LoginState;
import com.galrenex.utils.BtnClickUtils;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@RouterRule("StoreCartListActivity")
public class StoreCartListActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_text)
    TextView baseRightText;
    @BindView(R.id.store_cart_recycler)
    RecyclerView storeCartRecycler;
    @BindView(R.id.store_cart_send_linear)
    LinearLayout storeCartSendLinear;
    @BindView(R.id.store_cart_delete_btn)
    StateButton storeCartDeleteBtn;
    @BindView(R.id.store_send_add_tv)
    TextView storeSendAddTv;
    @BindView(R.id.store_send_go_tv)
    TextView storeSendGoTv;
    /**
     * Rows built once in init from the draft table. The delete-mode toggle walks this list to set
     * each row's show and select flags.
     */
    private List<CartListBean> list;
    private StoreCartListAdapter adapter;
    private DaoSession daoSession;
    /**
     * Selected rows from the last code-0 event. The toggle resets this to null, and so does
     * saveData.
     */
    private List<CartListBean> deleteData;
    /**
     * Unselected rows from the last code-0 event. While this is null the delete button does
     * nothing, so it only acts after a new event since the last toggle.
     */
    private List<CartListBean> saveData;
    /**
     * Kept in a field so it can be attached again to the new adapter that is built after a delete.
     */
    private View emptyView;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_store_cart;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("发布仓储");
        baseRightText.setVisibility(View.VISIBLE);
        baseRightText.setText("删除");
        // The one DaoSession held by the application gives both the draft table and the history
        // table used below.
        daoSession = ((BaseApplication) getApplication()).getDaoSession();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        storeCartRecycler.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_goods_divider));
        storeCartRecycler.addItemDecoration(divider);
        list = new ArrayList<>();
        // Each stored draft becomes one row. top holds its index as text (the third draft gets
        // "2") and bottom is empty. show starts false, so the list opens outside delete mode.
        for (int i = 0; i < daoSession.getStoreSQDaoBeanDao().loadAll().size(); i++) {
            CartListBean bean = new CartListBean();
            bean.setTop(i + "");
            bean.setBottom("");
            bean.setShow(false);
            bean.setStoreSQDaoBean(daoSession.getStoreSQDaoBeanDao().loadAll().get(i));
            list.add(bean);
        }
        // Inflated against the recycler's parent for layout params but not attached (false). It is
        // handed to the adapter as its empty view.
        emptyView = LayoutInflater.from(StoreCartListActivity.this).inflate(R.layout.empty_null_data, (ViewGroup) storeCartRecycler.getParent(), false);
        adapter = new StoreCartListAdapter(this, list, false);
        adapter.setEmptyView(emptyView);
        storeCartRecycler.setAdapter(adapter);
    }

    /**
     * 批量新增仓储
     */
    private void postStore() {
        // Builds one request item per row the adapter holds now. After a delete that is saveData,
        // not list.
        List<StorageMultipleBean> storageList = new ArrayList<>();
        storageList.clear();
        for (int i = 0; i < adapter.getAll().size(); i++) {
            StorageMultipleBean sm = new StorageMultipleBean();
            sm.setCategoryId(adapter.getAll().get(i).getStoreSQDaoBean().getTypeID());
            // The price "面议" is sent as "0", and any other text passes through unchanged. For
            // example, "面议" becomes "0" and "12.5" stays "12.5".
            if (adapter.getAll().get(i).getStoreSQDaoBean().getPrice().equals("面议")) {
                sm.setPrice("0");
            } else {
                sm.setPrice(adapter.getAll().get(i).getStoreSQDaoBean().getPrice());
            }
            sm.setSteelMill(adapter.getAll().get(i).getStoreSQDaoBean().getSteelMill());
            sm.setWeight(adapter.getAll().get(i).getStoreSQDaoBean().getStock());
            sm.setWarehouseId(adapter.getAll().get(i).getStoreSQDaoBean().getAddressID());
            storageList.add(sm);
        }
        // With no rows only a toast is shown and no request is made.
        if (storageList.size() == 0) {
            ToastUtil.showShort(StoreCartListActivity.this, "请添加仓储信息");
        } else {
            // POSTs with the login token as a Bearer header. The whole list is Gson-encoded into
            // the single form parameter "list".
            Kalle
                    .post("https://api.app.example//storage/storages/multiple")
                    .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                    .param("list", GsonUtil.GsonString(storageList))
                    .perform(new SimpleCallback<String>() {
                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            // Counts as success only when Kalle reports success and the status is
                            // below 400.
                            if (response.isSucceed() && response.code() < 400) {
                                // The history table is emptied first, so afterwards it holds only
                                // this submitted batch.
                                daoSession.getStoreHistoryDaoBeanDao().deleteAll();
                                for (int i = 0; i < adapter.getAll().size(); i++) {
                                    StoreHistoryDaoBean shdb = new StoreHistoryDaoBean();
                                    shdb.setGoodsInformation(adapter.getAll().get(i).getStoreSQDaoBean().getGoodsInformation());
                                    shdb.setSteelMill(adapter.getAll().get(i).getStoreSQDaoBean().getSteelMill());
                                    shdb.setStock(adapter.getAll().get(i).getStoreSQDaoBean().getStock());
                                    shdb.setAddress(adapter.getAll().get(i).getStoreSQDaoBean().getAddress());
                                    shdb.setTypeID(adapter.getAll().get(i).getStoreSQDaoBean().getTypeID());
                                    shdb.setAddressID(adapter.getAll().get(i).getStoreSQDaoBean().getAddressID());
                                    // The prices "面议", "0" and "0.0" are all stored in history as
                                    // "面议". An empty price leaves the history price unset, and
                                    // anything else is copied. For example, "0.0" becomes "面议" and
                                    // "30" stays "30".
                                    if (!adapter.getAll().get(i).getStoreSQDaoBean().getPrice().equals("")) {
                                        if (adapter.getAll().get(i).getStoreSQDaoBean().getPrice().equals("面议")) {
                                            shdb.setPrice("面议");
                                        } else if (adapter.getAll().get(i).getStoreSQDaoBean().getPrice().equals("0")) {
                                            shdb.setPrice("面议");
                                        } else if (adapter.getAll().get(i).getStoreSQDaoBean().getPrice().equals("0.0")) {
                                            shdb.setPrice("面议");
                                        } else {
                                            shdb.setPrice(adapter.getAll().get(i).getStoreSQDaoBean().getPrice());
                                        }
                                    }
                                    daoSession.getStoreHistoryDaoBeanDao().insert(shdb);
                                }
                                // The drafts are removed only after they are copied into history,
                                // so a failed request keeps them.
                                daoSession.getStoreSQDaoBeanDao().deleteAll();
                                ToastUtil.showShort(StoreCartListActivity.this, "您的仓储发布成功");
                                StatService.trackCustomKVEvent(StoreCartListActivity.this, "click_store_submit", new Properties());
                                // Two tagged RxBus posts with an empty payload. Listeners
                                // registered for these tags are told to refresh before this screen
                                // finishes.
                                RxBus.getDefault().post("", "StoreSendActivity_Refresh");
                                storageList.clear();
                                RxBus.getDefault().post("", "Finish_StoreSendActivity_Refresh");
                                finish();
                            } else {
                                // A failure with status 400 or above shows a toast. A failure
                                // below 400 shows nothing.
                                if (response.code() >= 400) {
                                    CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                    ToastUtil.showShort(StoreCartListActivity.this, "仓储发布失败");
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Every click goes through BtnClickUtils.isFastClick first, and a click it reports as fast is
     * dropped.
     */
    @OnClick({R.id.base_title_back, R.id.base_right_text, R.id.store_send_go_tv, R.id.store_send_add_tv, R.id.store_cart_delete_btn, R.id.store_cart_send_linear})
    public void click(View view) {
        if (!BtnClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.base_title_back:
                    finish();
                    break;
                case R.id.base_right_text:
                    // The label is checked before it is changed below. While it reads "删除", every
                    // row gets show true to enter delete mode; otherwise show is false. Selection
                    // is cleared either way.
                    Observable.fromIterable(list).subscribe(new Consumer<CartListBean>() {
                        @Override
                        public void accept(CartListBean cartListBean) throws Exception {
                            if (baseRightText.getText().toString().trim().equals("删除")) {
                                cartListBean.setShow(true);
                            } else {
                                cartListBean.setShow(false);
                            }
                            cartListBean.setSelect(false);
                        }
                    });
                    // Clearing the pending split means a delete press after toggling is ignored
                    // until a fresh selection event arrives.
                    deleteData = null;
                    saveData = null;
                    if (baseRightText.getText().toString().trim().equals("删除")) {
                        baseRightText.setText("完成");
                        storeCartDeleteBtn.setVisibility(View.VISIBLE);
                        storeCartSendLinear.setVisibility(View.GONE);
                    } else {
                        baseRightText.setText("删除");
                        storeCartDeleteBtn.setVisibility(View.GONE);
                        storeCartSendLinear.setVisibility(View.VISIBLE);
                    }
                    // One full refresh after all flags change, so every row redraws in the new
                    // mode.
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.store_cart_delete_btn:
                    // If nothing is left after the delete, the screen leaves delete mode: the
                    // label goes back to "删除" and the send bar returns.
                    if (saveData != null) {
                        if (saveData.size() == 0){
                            baseRightText.setText("删除");
                            storeCartDeleteBtn.setVisibility(View.GONE);
                            storeCartSendLinear.setVisibility(View.VISIBLE);
                        }
                        // A new adapter over saveData replaces the old one. The list field itself
                        // is not changed here.
                        adapter = new StoreCartListAdapter(this, saveData, false);
                        adapter.setEmptyView(emptyView);
                        storeCartRecycler.setAdapter(adapter);
                        // Each selected row's draft is deleted from the table by its
                        // StoreSQDaoBean, then listeners on the refresh tag are notified.
                        for (int i = 0; i < deleteData.size(); i++) {
                            daoSession.getStoreSQDaoBeanDao().delete(deleteData.get(i).getStoreSQDaoBean());
                        }
                        RxBus.getDefault().post("", "StoreSendActivity_Refresh");
                    }
                    break;
                case R.id.store_send_add_tv:
                    // Opens the storage send page through the router and closes this list.
                    Router.create("llxg://page/StoreSendActivity").open(this);
                    finish();
                    break;
                case R.id.store_send_go_tv:
                    postStore();
                    break;
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Only code 0 is handled. Its payload is cast to a CartListBean list without a check, and
        // each item is routed by its select flag.
        if (event.getCode() == 0) {
            Observable.fromIterable((List<CartListBean>) event.getData()).subscribe(new Observer<CartListBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Fresh lists are made for every event, so the split from a previous event is
                    // discarded.
                    deleteData = new ArrayList<>();
                    saveData = new ArrayList<>();
                    if (deleteData == null) {
                        deleteData = new ArrayList<>();
                    } else {
                        deleteData.clear();
                    }
                    if (saveData == null) {
                        saveData = new ArrayList<>();
                    } else {
                        saveData.clear();
                    }
                }

                @Override
                public void onNext(CartListBean cartListBean) {
                    if (cartListBean.isSelect()) {
                        deleteData.add(cartListBean);
                    } else {
                        saveData.add(cartListBean);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Any selected row shows the delete button and hides the send bar. With no
                    // selection the send bar comes back.
                    if (deleteData.size() > 0) {
                        storeCartDeleteBtn.setVisibility(View.VISIBLE);
                        storeCartSendLinear.setVisibility(View.GONE);
                    } else {
                        storeCartDeleteBtn.setVisibility(View.GONE);
                        storeCartSendLinear.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
