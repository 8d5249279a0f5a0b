/*
 * Shows a property-services summary for the logged-in user: outstanding electricity and water
 * charges, grids of water and power meters, and buttons that lead to the price pages and a repair
 * request page. init sets the title and starts three independent GET requests, and each one sends
 * the stored access token as a Bearer header. The callbacks can finish in any order, and each one
 * writes only its own views. getData fills the two arrears labels, and getHouseNumbers builds one
 * grid per meter list, choosing the column count from the list size. All view access goes through
 * the fields that ButterKnife.bind fills in onCreate.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.adapter.PropertyPowerAdapter;
import com.galrenex.adapter.PropertyWaterAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.HouseStreamsBean;
import com.galrenex.bean.PropertyBean;
import com.galrenex.bean.WaterStreamsBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.widget.StateButton;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Properties;

/**
 * Routes to this page pass through LoginInterceptor, and the page is registered under the rule
 * name PropertyActivity.
 */
@RouteInterceptors(LoginInterceptor.class)
@RouterRule("PropertyActivity")
public class PropertyActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.property_water_linear)
    LinearLayout propertyWaterLinear;
    @BindView(R.id.property_electric_linear)
    LinearLayout propertyElectricLinear;
    @BindView(R.id.property_repair_linear)
    LinearLayout propertyRepairLinear;
    /**
     * Arrears label for electricity, filled by getData and cleared when the amount is zero or
     * less.
     */
    @BindView(R.id.property_electric_tv)
    TextView propertyElectricTv;
    @BindView(R.id.property_water_tv)
    TextView propertyWaterTv;
    /**
     * Water meter grid; it gets its layout manager and adapter only when the water request
     * succeeds, so it stays blank if that request fails.
     */
    @BindView(R.id.property_water_recycler)
    RecyclerView propertyWaterRecycler;
    @BindView(R.id.property_water_see_btn)
    StateButton propertyWaterSeeBtn;
    /**
     * Power meter grid, filled the same way from the power request.
     */
    @BindView(R.id.property_electric_recycler)
    RecyclerView propertyElectricRecycler;
    @BindView(R.id.property_electric_see_btn)
    StateButton propertyElectricSeeBtn;
    @BindView(R.id.property_repair_btn)
    StateButton propertyRepairBtn;

    /**
     * Resource id of this page's layout, handed to BaseActivity.
     */
    @Override
    protected int setLayoutID() {
        return R.layout.activity_property;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    /**
     * Sets the title, then starts the arrears request and the two meter requests; none of them
     * waits for another, so the labels and grids can fill in any order.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("智慧物业");
        getData();
        getHouseNumbers();
    }

    /**
     * Requests the water and power meter lists one after the other without waiting, and each reply
     * fills only its own grid.
     */
    private void getHouseNumbers() {
        // GET of the water meter list with the current access token; the callback runs later, and
        // only then is propertyWaterRecycler touched.
        Kalle.get("https://api.property-service.example//management/water-streams/water")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Success needs both Kalle's success flag and a status below 400; a status
                        // of 400 or above takes the error branch, and any other failure leaves the
                        // grid untouched.
                        if (response.isSucceed() && response.code() < 400) {
                            // the response is a bare JSON array, wrap it so Gson can map it onto the bean
                            String data = "{data:" + response.succeed() + "}";
                            WaterStreamsBean waterStreamsBean = GsonUtil.GsonToBean(data, WaterStreamsBean.class);
                            // grid column count depends on how many meters there are
                            int number = 1;
                            if (waterStreamsBean.getData().size() == 1) {
                                number = 1;
                            } else if (waterStreamsBean.getData().size() == 2) {
                                number = 2;
                            } else if (waterStreamsBean.getData().size() == 3) {
                                number = 3;
                            } else if (waterStreamsBean.getData().size() == 4) {
                                number = 2;
                            } else if (waterStreamsBean.getData().size() == 5) {
                                number = 3;
                            } else if (waterStreamsBean.getData().size() >= 6) {
                                number = 3;
                            }
                            // The grid reports that it cannot scroll vertically, so it never
                            // scrolls its own rows; horizontal scrolling defers to the default,
                            // which is false for a vertical orientation.
                            GridLayoutManager layoutManage = new GridLayoutManager(PropertyActivity.this, number) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }

                                @Override
                                public boolean canScrollHorizontally() {
                                    return super.canScrollHorizontally();
                                }
                            };
                            layoutManage.setOrientation(GridLayoutManager.VERTICAL);
                            propertyWaterRecycler.setLayoutManager(layoutManage);
                            PropertyWaterAdapter adapter = new PropertyWaterAdapter(PropertyActivity.this, waterStreamsBean.getData(), false);
                            // The empty view takes its layout params from the grid's parent but is
                            // not attached there because attachToRoot is false; it is handed to
                            // the adapter through setEmptyView.
                            View emptyView = LayoutInflater.from(PropertyActivity.this).inflate(R.layout.empty_property, (ViewGroup) propertyWaterRecycler.getParent(), false);
                            adapter.setEmptyView(emptyView);
                            propertyWaterRecycler.setAdapter(adapter);

                        } else if (response.code() >= 400) {
                            // For status 400 or higher, the body read from succeed() is parsed as
                            // a CodeErrorBean and its message is shown in a short toast.
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            Toast.makeText(PropertyActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }
                });
        // Same flow for the power meters: it fills propertyElectricRecycler through
        // PropertyPowerAdapter and uses the same size-to-columns table.
        Kalle.get("https://api.property-service.example//management/power-streams/power")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            // the response is a bare JSON array, wrap it so Gson can map it onto the bean
                            String data = "{data:" + response.succeed() + "}";
                            HouseStreamsBean houseStreamsBean = GsonUtil.GsonToBean(data,HouseStreamsBean.class);
                            // grid column count depends on how many meters there are
                            int number = 1;
                            if (houseStreamsBean.getData().size() == 1) {
                                number = 1;
                            } else if (houseStreamsBean.getData().size() == 2) {
                                number = 2;
                            } else if (houseStreamsBean.getData().size() == 3) {
                                number = 3;
                            } else if (houseStreamsBean.getData().size() == 4) {
                                number = 2;
                            } else if (houseStreamsBean.getData().size() == 5) {
                                number = 3;
                            } else if (houseStreamsBean.getData().size() >= 6) {
                                number = 3;
                            }
                            GridLayoutManager layoutManage = new GridLayoutManager(PropertyActivity.this, number) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }

                                @Override
                                public boolean canScrollHorizontally() {
                                    return super.canScrollHorizontally();
                                }
                            };
                            layoutManage.setOrientation(GridLayoutManager.VERTICAL);
                            propertyElectricRecycler.setLayoutManager(layoutManage);
                            PropertyPowerAdapter adapter = new PropertyPowerAdapter(PropertyActivity.this, houseStreamsBean.getData(), false);
                            View emptyView = LayoutInflater.from(PropertyActivity.this).inflate(R.layout.empty_property, (ViewGroup) propertyElectricRecycler.getParent(), false);
                            adapter.setEmptyView(emptyView);
                            propertyElectricRecycler.setAdapter(adapter);
                        } else if (response.code() >= 400) {
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            Toast.makeText(PropertyActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }

    /**
     * One handler for the four bound click targets, dispatched on view id; clicks arrive through
     * the listeners installed by PropertyActivity_ViewBinding.
     */
    @OnClick({R.id.base_title_back, R.id.property_water_see_btn, R.id.property_repair_btn, R.id.property_electric_see_btn})
    public void click(View views) {
        switch (views.getId()) {

            case R.id.base_title_back:
                finish();
                break;
            case R.id.property_electric_see_btn:

                // Records a custom analytics event with an empty property set, then routes to the
                // electricity price page.
                StatService.trackCustomKVEvent(this, "click_repair_electric", new Properties());
                Router.create("llxg://page/ElectricPriceActivity").open(this);
                break;
            case R.id.property_repair_btn:
                // The repair button opens the repair request page without logging an event.
                Router.create("llxg://page/RepairAddActivity").open(this);

                break;
            case R.id.property_water_see_btn:

                // Logs its own event name, mirroring the electricity branch, before opening the
                // water price page.
                StatService.trackCustomKVEvent(this, "click_repair_water", new Properties());
                Router.create("llxg://page/WaterPriceActivity").open(this);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the arrears totals and writes them into the two labels. Any amount above 0 is
     * rendered through Html.fromHtml with the amount and unit in red; for example, a powerPaymoney
     * of 12.5 shows the prefix, a red 12.5 and unit, then the total marker.
     */
    private void getData() {
        Kalle.get("https://api.property-service.example//management/power-streams/property")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            PropertyBean pb = GsonUtil.GsonToBean(response.succeed(),PropertyBean.class);
                            if (pb.getPowerPaymoney() > 0) {
                                String dataElectric = "欠费 <font color='red'> " + pb.getPowerPaymoney() + "</font><font color='red'>元</font>（总）";
                                propertyElectricTv.setText(Html.fromHtml(dataElectric));
                            } else {
                                // An amount of 0 or below clears the label, so no arrears line is
                                // shown for that utility.
                                propertyElectricTv.setText("");
                            }
                            if (pb.getWaterPaymoney() > 0) {
                                String dataWater = "欠费 <font color='red'> " + pb.getWaterPaymoney() + "</font><font color='red'>元</font>（总）";
                                propertyWaterTv.setText(Html.fromHtml(dataWater));
                            } else {
                                propertyWaterTv.setText("");
                            }
                        } else if (response.code() >= 400) {
                            // Error statuses are handled as in the meter requests: the message
                            // from CodeErrorBean is shown in a toast.
                            CodeErrorBean bean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            Toast.makeText(PropertyActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
