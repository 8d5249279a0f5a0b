/*
 * Runs a form for adding storage listings. The user picks a goods category and a warehouse from
 * bottom dialogs, and gets a steel mill name from another page through a code 9 event. Price or
 * negotiable is chosen from a popup, and the stock is typed in. addCard checks the fields in a
 * fixed order and inserts a StoreSQDaoBean row through greenDAO. The badge on the right shows how
 * many rows that table holds; it is refreshed here and whenever the "StoreSendActivity_Refresh"
 * RxBus tag is posted. On opening, an empty pending table plus saved history rows triggers an
 * offer to restore them. "继续添加" then flies a copy of an image along a Bézier curve to the cart
 * icon.
 */
package com.galrenex.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.example.zhouwei.library.CustomPopWindow;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.bean.CategoriesBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.StoreHistoryDaoBean;
import com.galrenex.bean.StoreSQDaoBean;
import com.galrenex.bean.WarehousesBean;
import com.galrenex.greendao.DaoSession;
import com.galrenex.utils.BtnClickUtils;
import com.galrenex.utils.EditTextUtils;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.galrenex.widget.address.CategoriesBottomDialog;
import com.galrenex.widget.address.WarehousesBottomDialog;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.stat.StatService;

import java.util.Properties;

//加上Router注解后可以直接通过Router.create("llxg://page/StoreSendActivity").open(this);开启页面
@RouterRule("StoreSendActivity")
public class StoreSendActivity extends BaseActivity {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.store_send_add_huowu_tv)
    TextView storeSendAddHuowuTv;
    @BindView(R.id.store_send_add_huowu_linear)
    LinearLayout storeSendAddHuowuLinear;
    @BindView(R.id.store_send_add_index_tv)
    TextView storeSendAddIndexTv;
    @BindView(R.id.store_send_add_index_linear)
    LinearLayout storeSendAddIndexLinear;
    @BindView(R.id.store_send_add_address_tv)
    TextView storeSendAddAddressTv;
    @BindView(R.id.store_send_add_address_linear)
    LinearLayout storeSendAddAddressLinear;
    @BindView(R.id.store_send_add_price_img)
    ImageView storeSendAddPriceImg;
    @BindView(R.id.store_send_add_price_linear)
    LinearLayout storeSendAddPriceLinear;
    @BindView(R.id.company_card_select_tv)
    TextView companyCardSelectTv;
    @BindView(R.id.company_card_phone_edit)
    MaterialEditText companyCardPhoneEdit;
    @BindView(R.id.company_card_face_tv)
    TextView companyCardFaceTv;
    @BindView(R.id.company_card_two_edit)
    MaterialEditText companyCardTwoEdit;
    @BindView(R.id.store_send_go_sb)
    StateButton storeSendGoSb;
    @BindView(R.id.store_send_go_fb_tv)
    StateButton storeSendGoFbTv;
    @BindView(R.id.base_right_frame)
    FrameLayout baseRightFrame;
    @BindView(R.id.base_right_number_tv)
    TextView baseRightNumberTv;
    @BindView(R.id.base_right_car)
    ImageView baseRightCar;
    @BindView(R.id.send_go_img)
    ImageView sendGoImg;
    @BindView(R.id.views)
    View views;
    /**
     * Built once in setUpView and shown in click; both popup items close it, and its dismiss
     * listener turns the arrow back down.
     */
    private CustomPopWindow mCustomPopWindow;
    private CategoriesBottomDialog categoriesBottomDialog;//货物分类弹框
    private WarehousesBottomDialog warehousesBottomDialog;//货物地址弹框
    private DaoSession daoSession;//数据库管家类
    /**
     * Collects the chosen warehouse levels, each with a leading slash, e.g. "/A/B"; click clears
     * it before the dialog opens so a new choice starts fresh.
     */
    private String tx = "";
    /**
     * Same slash-joined collector as tx, but for the category levels.
     */
    private String text = "";
    /**
     * -1 means no category was chosen; addCard then leaves the bean's type ID unset.
     */
    private int typeID = -1;//存储货物的分类ID
    private int addressID = -1;//仓库地址的id
    /**
     * Holds the exact string "价格" or "面议" set by the popup items; "" means neither was picked, and
     * addCard refuses to go on.
     */
    private String select = "";//存储选择的是价格还是面议

    @Override
    protected int setLayoutID() {
        return R.layout.activity_store_send;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Code 9 carries the name chosen on the page that store_send_add_index_linear opens; the
        // cast throws ClassCastException if the data is not a String.
        if (event.getCode() == 9) {
            String name = (String) event.getData();
            storeSendAddIndexTv.setText(name);
        }
    }

    @Override
    protected void setUpView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_select_price, null);
        //下拉框点击事件
        TextView priceTv = (TextView) contentView.findViewById(R.id.popupwindow_select_price_tv);
        TextView faceTv = (TextView) contentView.findViewById(R.id.popupwindow_select_face_tv);
        priceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price mode hides the prompt and the negotiable label and shows the price edit;
                // addCard will then require that edit to be non-empty.
                select = "价格";
                companyCardSelectTv.setVisibility(View.GONE);
                companyCardFaceTv.setVisibility(View.GONE);
                companyCardPhoneEdit.setVisibility(View.VISIBLE);
                mCustomPopWindow.dissmiss();
            }
        });
        faceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Negotiable mode hides the price edit without clearing it; addCard stores the
                // literal "面议" as the price instead of the edit's text.
                select = "面议";
                companyCardSelectTv.setVisibility(View.GONE);
                companyCardPhoneEdit.setVisibility(View.GONE);
                companyCardFaceTv.setVisibility(View.VISIBLE);
                mCustomPopWindow.dissmiss();
            }
        });
        // Whether closed by an item or by a touch outside, dismissal resets the arrow; click flips
        // it up each time the popup is shown.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        storeSendAddPriceImg.setImageResource(R.mipmap.icon_storage_down);
                    }
                })
                .create();
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the RxBus subscriptions made in init for this activity, so their callbacks no
        // longer reach views of a finished page.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("仓储发布");
        baseRightFrame.setVisibility(View.VISIBLE);

        //直接通过application获取
        daoSession = ((BaseApplication) getApplication()).getDaoSession();

        //刷新角标，必要时提示恢复上次填写的信息
        initViews();
        /**
         * 加入要发布的商品后 发送一个消息 实现发布角标的刷新
         */
        RxBus.getDefault().subscribe(this, "StoreSendActivity_Refresh", new RxBus.Callback<String>() {
            // Recounts the pending rows on every post, e.g. 3 rows show "3" and an empty table
            // hides the badge; addCard and the restore dialog post or open pages that rely on
            // this.
            @Override
            public void onEvent(String s) {
                if (daoSession != null) {
                    if (daoSession.getStoreSQDaoBeanDao().loadAll().size() > 0) {
                        baseRightNumberTv.setText(daoSession.getStoreSQDaoBeanDao().loadAll().size() + "");
                        baseRightNumberTv.setVisibility(View.VISIBLE);
                    } else {
                        if (daoSession.getStoreSQDaoBeanDao().loadAll().size() <= 0) {
                            baseRightNumberTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        /**
         * 收到消息后关闭表单页面
         */
        RxBus.getDefault().subscribe(this, "Finish_StoreSendActivity_Refresh", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                // Lets another page close this form by posting this tag.
                finish();
            }
        });
        initCategories();
        EditTextUtils.afterDot(companyCardPhoneEdit);
        EditTextUtils.afterDot(companyCardTwoEdit);
    }

    private void initCategories() {
        // Both dialog listeners build their label by appending one name per call and keep the ID
        // of the last name given.
        categoriesBottomDialog = new CategoriesBottomDialog();
        categoriesBottomDialog.setClick(new CategoriesBottomDialog.setOnclickLenear() {
            @Override
            public void imgDismiss() {
                // Closing by the dialog's image puts back the placeholder, which addCard treats as
                // no category; typeID keeps its last value.
                storeSendAddHuowuTv.setText("请选择货物信息");
            }

            @Override
            public void getData(CategoriesBean.DataBean bean) {
                //拼成"1级name/2级name/3级name"的形式
                text = text + "/" + bean.getName();
                typeID = bean.getId();
                String s1 = text.substring(1);
                storeSendAddHuowuTv.setText(s1);
            }
        });
        warehousesBottomDialog = new WarehousesBottomDialog();
        warehousesBottomDialog.setClick(new WarehousesBottomDialog.setOnclickLenear() {
            @Override
            public void imgDismiss() {
                // As with the category dialog, the placeholder makes addCard reject the address,
                // while addressID is left as it was.
                storeSendAddAddressTv.setText("请选择仓库地址");
            }

            @Override
            public void getData(WarehousesBean.DataBean bean) {
                // Same accumulation as text: picks X then Y give tx "/X/Y" and the label "X/Y",
                // with addressID from Y.
                tx = tx + "/" + bean.getName();
                addressID = bean.getId();
                String s1 = tx.substring(1);
                storeSendAddAddressTv.setText(s1);
            }
        });
    }

    private void initViews() {
        /**
         * 数据库展示
         */
        if (daoSession != null) {
            // The restore offer below is reached only when the pending table is empty.
            if (daoSession.getStoreSQDaoBeanDao().loadAll().size() > 0) {
                baseRightNumberTv.setText(daoSession.getStoreSQDaoBeanDao().loadAll().size() + "");
                baseRightNumberTv.setVisibility(View.VISIBLE);
            } else {
                if (daoSession.getStoreSQDaoBeanDao().loadAll().size() <= 0) {
                    baseRightNumberTv.setVisibility(View.GONE);
                    // History rows exist, so the user is asked whether to copy them back into the
                    // pending table.
                    if (daoSession.getStoreHistoryDaoBeanDao().loadAll().size() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Hi");
                        builder.setMessage("是否恢复上次填写的信息？");
                        // Not cancelable, so the dialog ends only through one of its two buttons.
                        builder.setCancelable(false);
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setPositiveButton("恢复", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //提交用户的点击
                                StatService.trackCustomKVEvent(StoreSendActivity.this, "click_store_history_submit", new Properties());
                                // Copies the listed fields of each history row into a new pending
                                // row; the history row's own key is not copied, and the history
                                // table is left unchanged.
                                for (int j = 0; j < daoSession.getStoreHistoryDaoBeanDao().loadAll().size(); j++) {
                                    StoreHistoryDaoBean bean = daoSession.getStoreHistoryDaoBeanDao().loadAll().get(j);
                                    StoreSQDaoBean bean1 = new StoreSQDaoBean();
                                    bean1.setGoodsInformation(bean.getGoodsInformation());
                                    bean1.setSteelMill(bean.getSteelMill());
                                    bean1.setPrice(bean.getPrice());
                                    bean1.setStock(bean.getStock());
                                    //货物
                                    bean1.setTypeID(bean.getTypeID());
                                    //仓库
                                    bean1.setAddressID(bean.getAddressID());
                                    bean1.setAddress(bean.getAddress());
                                    //添加到购物车
                                    daoSession.getStoreSQDaoBeanDao().insert(bean1);
                                }
                                //打开发布列表 并发送消息刷新角标
                                Router.create("llxg://page/StoreCartListActivity").open(StoreSendActivity.this);
                                RxBus.getDefault().post("", "StoreSendActivity_Refresh");
                            }
                        });
                        builder.show();
                    }
                }
            }
        }
    }

    @OnClick({R.id.store_send_add_huowu_linear, R.id.store_send_add_index_linear, R.id.store_send_add_address_linear,
            R.id.store_send_add_price_linear, R.id.store_send_go_sb, R.id.store_send_go_fb_tv, R.id.base_right_frame,
            R.id.base_title_back})
    public void click(View views) {
        // Clicks that BtnClickUtils.isFastClick reports are ignored for every bound view.
        if (!BtnClickUtils.isFastClick()) {
            switch (views.getId()) {
                case R.id.base_title_back:
                    finish();
                    break;
                case R.id.store_send_add_huowu_linear:
                    // Clearing here stops a second selection from being appended to the path of
                    // the first.
                    text = "";
                    categoriesBottomDialog.show(getSupportFragmentManager());
                    break;
                case R.id.store_send_add_index_linear:
                    Router.create("llxg://page/IndexActivity").open(this);
                    break;
                case R.id.store_send_add_address_linear:
                    tx = "";
                    warehousesBottomDialog.show(getSupportFragmentManager());
                    break;
                case R.id.store_send_add_price_linear:
                    //显示PopupWindow
                    mCustomPopWindow.showAsDropDown(storeSendAddPriceLinear, 0, 0);
                    storeSendAddPriceImg.setImageResource(R.mipmap.icon_storage_up);
                    break;
                case R.id.store_send_go_sb:
                    // Both buttons share the same checks and insert; the string only decides what
                    // happens after the insert.
                    addCard("继续添加");
                    break;
                case R.id.store_send_go_fb_tv:
                    addCard("发布");
                    break;
                case R.id.base_right_frame:
                    Router.create("llxg://page/StoreCartListActivity").open(this);
                    break;
            }
        }
    }

    //加入到购物车
    private void addCard(String type) {
        // Checks run in a fixed order: category, mill, price mode, price value, stock, zero stock,
        // address. The first failure shows a toast and nothing is saved. Unselected fields are
        // detected by their placeholder text.
        if (storeSendAddHuowuTv.getText().equals("请选择货物信息")) {
            ToastUtil.showShort(this, "请选择货物信息");
        } else if (storeSendAddIndexTv.getText().equals("请选择钢厂")) {
            ToastUtil.showShort(this, "请选择钢厂");
        } else if (select.equals("")) {
            ToastUtil.showShort(this, "请填写价格或选择价格面议");
        } else if (select.equals("价格") && companyCardPhoneEdit.getText().toString().equals("")) {
            ToastUtil.showShort(this, "请填写价格");
        } else {
            // Negotiable is only an informational toast; the checks go on to the stock.
            if (select.equals("面议")) {
                ToastUtil.showShort(this, "价格面议");
            }

            if (companyCardTwoEdit.getText().toString().equals("")) {
                ToastUtil.showShort(this, "请填写库存");
            } else {
                // Only the exact text "0" is rejected here, so input such as "0.0" passes this
                // check.
                if (companyCardTwoEdit.getText().toString().equals("0")) {
                    ToastUtil.showShort(this, "库存不能为零");
                } else {
                    if (storeSendAddAddressTv.getText().toString().equals("请选择仓库地址")) {
                        ToastUtil.showShort(this, "请选择仓库地址");
                    } else {
                        // All text fields come from the labels as displayed, so the goods and
                        // address are saved as their slash-joined paths.
                        StoreSQDaoBean bean = new StoreSQDaoBean();
                        bean.setGoodsInformation(storeSendAddHuowuTv.getText().toString());
                        bean.setSteelMill(storeSendAddIndexTv.getText().toString());
                        bean.setStock(companyCardTwoEdit.getText().toString());
                        bean.setAddress(storeSendAddAddressTv.getText().toString());
                        // The -1 sentinels keep unchosen IDs off the bean.
                        if (typeID != -1) {
                            bean.setTypeID(typeID);
                        }
                        if (addressID != -1) {
                            bean.setAddressID(addressID);
                        }
                        if (!select.equals("")) {
                            if (select.equals("价格")) {
                                bean.setPrice(companyCardPhoneEdit.getText().toString());
                            } else if (select.equals("面议")) {
                                bean.setPrice("面议");
                            }
                        }
                        //添加到数据库
                        daoSession.getStoreSQDaoBeanDao().insert(bean);
                        //先把数据清了 防止再次添加的时候还有上次的数据
                        storeSendAddHuowuTv.setText("请选择货物信息");
                        storeSendAddIndexTv.setText("请选择钢厂");
                        companyCardPhoneEdit.setText("");
                        companyCardTwoEdit.setText("");
                        storeSendAddAddressTv.setText("请选择仓库地址");
                        //重新设置一下角标
                        if (daoSession.getStoreSQDaoBeanDao().loadAll().size() > 0) {
                            baseRightNumberTv.setText(daoSession.getStoreSQDaoBeanDao().loadAll().size() + "");
                            baseRightNumberTv.setVisibility(View.VISIBLE);
                        } else {
                            baseRightNumberTv.setVisibility(View.GONE);
                        }
                        // "继续添加" stays on the form and plays the flight animation; "发布" opens the
                        // list page.
                        if (type.equals("继续添加")) {
                            addGoodToCar(sendGoImg, baseRightCar);
                        } else {
                            Router.create("llxg://page/StoreCartListActivity").open(this);
                        }
                        ToastUtil.showShort(this, "已添加至发布列表");
                    }
                }
            }
        }
    }

    /**
     * Read by the update listener of the latest addGoodToCar call; each call replaces it with the
     * measure of its own path.
     */
    private PathMeasure mPathMeasure;

    // 贝塞尔曲线中间过程的点的坐标
    private float[] mCurrentPosition = new float[2];

    // 属性动画运行时间
    private int mAnimTime = 1000;
    //购物车Layout
    @BindView(R.id.cart_group)
    ConstraintLayout cartGroup;

    /**
     * Incremented each time a flight animation ends.
     */
    private int mCount = 0;

    /**
     * 加入购物车动画
     */
    private void addGoodToCar(ImageView startImg, ImageView endImg) {
        // 将小球(贝塞尔曲线第一个点)添加到父布局中，让他动起来
        final ImageView view = new ImageView(this);
        // The flying ball is a new 100 by 100 px view showing the start image's drawable, added to
        // cartGroup only for the flight.
        view.setImageDrawable(startImg.getDrawable());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);
        // 动态创建的view要设置view的大小
        cartGroup.addView(view, layoutParams);
        // 父布局在窗口中的坐标
        int[] parentLoc = new int[2];
        // Window coordinates of the parent, start and end views; subtracting the parent's turns
        // them into positions inside cartGroup, which the translations below use.
        cartGroup.getLocationInWindow(parentLoc);
        // 起点位置
        int[] startLoc = new int[2];
        startImg.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        endImg.getLocationInWindow(endLoc);

        // 起点坐标
        float startX = startLoc[0] - parentLoc[0] + startImg.getWidth() / 2;
        float startY = startLoc[1] - parentLoc[1] + startImg.getHeight() / 2;
        // 终点坐标
        float toX = endLoc[0] - parentLoc[0] + endImg.getWidth() / 5;
        float toY = endLoc[1] - parentLoc[1];
        // 定义贝塞尔曲线路径
        Path path = new Path();
        // 起点
        path.moveTo(startX, startY);
        // 二阶贝塞尔曲线到终点
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        // 测量路径
        mPathMeasure = new PathMeasure(path, false);

        // 定义属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(mAnimTime);
        valueAnimator.setInterpolator(new LinearInterpolator());

        // 监听属性改变(从0到路径长度),该方法会在属性值被改变时调用
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取属性值
                float value = (float) animation.getAnimatedValue();
                // 利用获取的属性值和定义的贝塞尔曲线进行坐标转化
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 设置坐标
                view.setTranslationX(mCurrentPosition[0]);
                // The coordinates are used as translations, which match the path only while the
                // added view's own layout position is the parent's top-left corner.
                view.setTranslationY(mCurrentPosition[1]);

            }
        });
        // 添加属性动画监听器
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // 将小球移除掉
                ++mCount;
                // The temporary ball is removed once it arrives, so repeated adds do not pile up
                // views.
                cartGroup.removeView(view);

                Animation scaleAnim =
                        AnimationUtils.loadAnimation(StoreSendActivity.this, R.anim.store_cart_anim);
                // The cart icon then plays the store_cart_anim animation to show that the item
                // arrived.
                endImg.startAnimation(scaleAnim);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Nothing moves until start; the listeners above must be attached first so the first frame
        // and the end are handled.
        valueAnimator.start();
    }


}
