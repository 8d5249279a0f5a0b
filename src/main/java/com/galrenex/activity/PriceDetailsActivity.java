/*
 * Shows one stock listing's price details. init fills id and type from the launching intent, then
 * getData requests that listing by id. On success it parses the JSON into a PriceDetailsBean and
 * writes weight, price, category names, company, date, phone, labels and warehouse into the bound
 * views. The category chain is walked up to four levels to pick the title and the names shown in
 * the detail rows and labels. The parsed bean is kept in data, so the phone view's click listener,
 * attached only after a successful load, can log an event and open the dialer with that number.
 */
package com.galrenex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.PriceDetailsBean;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.TimeDateUtils;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.anno.RouterRule;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@RouterRule("PriceDetailsActivity")
public class PriceDetailsActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.price_deails_title)
    TextView priceDeailsTitle;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.price_deails_kucun)
    TextView priceDeailsKucun;
    @BindView(R.id.price_deails_danjia)
    TextView priceDeailsDanjia;
    @BindView(R.id.price_deails_duibi)
    TextView priceDeailsDuibi;
    @BindView(R.id.price_deails_gongsi)
    TextView priceDeailsGongsi;
    @BindView(R.id.price_deails_phone)
    TextView priceDeailsPhone;
    @BindView(R.id.price_deails_time)
    TextView priceDeailsTime;
    @BindView(R.id.price_deails_one)
    TextView priceDeailsOne;
    @BindView(R.id.price_deails_two)
    TextView priceDeailsTwo;
    @BindView(R.id.price_deails_three)
    TextView priceDeailsThree;
    @BindView(R.id.price_deails_four)
    TextView priceDeailsFour;
    @BindView(R.id.price_deails_five)
    TextView priceDeailsFive;

    /**
     * Set from the parsed response in getData; the phone click listener reads it on tap, and that
     * listener is only attached after data has been assigned.
     */
    private PriceDetailsBean data;
    /**
     * Listing id from the intent extras, filled by Parceler.toEntity in init and appended to the
     * request path in getData.
     */
    @Arg
    String id;
    /**
     * Filled from the intent extras alongside id by the same Parceler.toEntity call.
     */
    @Arg
    String type;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_price_details;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before getData(id) because it copies the id extra into the field; without the
        // extra the field stays null and string concatenation puts the text "null" at the end of
        // the request path.
        Parceler.toEntity(this, getIntent());
        baseTitleTv.setText("价格指导");
        getData(id);
    }

    /**
     * Nothing to prepare here: all view content comes from the network response handled in
     * getData.
     */
    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    /**
     * Fetches the listing asynchronously and fills the views in the callback; the parameter
     * shadows the field but init passes it the same value.
     */
    private void getData(String id) {
        Kalle.get("https://api.shop.example//storage/storages/" + id)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Views are filled only when the request succeeded and the HTTP code is
                        // under 400; a failure with a lower code matches neither branch, so the
                        // views are left unchanged and no message is shown.
                        if (response.isSucceed() && response.code() < 400) {
                            data = GsonUtil.GsonToBean(response.succeed(), PriceDetailsBean.class);
                            priceDeailsKucun.setText(data.getWeight() + " 吨");
                            priceDeailsDanjia.setTextColor(Color.parseColor("#000000"));
                            // Price is compared as text, so only the exact string "0.0" shows the
                            // negotiable label; "0" or "0.00" would be printed with the per-ton
                            // unit.
                            if (data.getPrice().equals("0.0")) {
                                priceDeailsDanjia.setText("面议");
                            } else {
                                priceDeailsDanjia.setText(data.getPrice() + " 元/吨");
                            }

                            //开始设置
                            String one = "";
                            String two = "";
                            String three = "";
                            String title = "";
                            //key 为品类的层级数
                            int key = 0;
                            // The four checks run in order and each later one overwrites key, so
                            // key ends as the length of the superior chain capped at 4; a category
                            // with a superior but no grand-superior gives key 2.
                            if (data.getCategory() != null) {
                                key = 1;
                            }
                            if (data.getCategory() != null && data.getCategory().getSuperior() != null) {
                                key = 2;
                            }
                            if (data.getCategory() != null && data.getCategory().getSuperior() != null && data.getCategory().getSuperior().getSuperior() != null) {
                                key = 3;
                            }
                            if (data.getCategory() != null && data.getCategory().getSuperior() != null && data.getCategory().getSuperior().getSuperior() != null&& data.getCategory().getSuperior().getSuperior().getSuperior()!= null) {
                                key = 4;
                            }

                            // For a chain Root > B > C > D, with D as the category, key 4 gives
                            // title=Root, one=B, three=C and two=D. For Root > B > C, key 3 gives
                            // title=Root, one=B and two=C. Keys 1 and 2 set only one, to the
                            // category's own name, and key 0 leaves all of them empty.
                            if (key == 1) {
                                //一级：two和title都为空
                                try {
                                    // A NullPointerException from a missing name is caught and
                                    // swallowed, leaving that string empty so the rest of the
                                    // screen is still filled.
                                    one = data.getCategory().getName();
                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }
                            } else if (key == 2) {
                                try {
                                    one = data.getCategory().getName();
                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }

                            } else if (key == 3) {
                                try {
                                    one = data.getCategory().getSuperior().getName();
                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }
                                try {
                                    title = data.getCategory().getSuperior().getSuperior().getName();
                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }
                                try {
                                    two = data.getCategory().getName();

                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }


                            } else if (key == 4) {
                                try {
                                    one = data.getCategory().getSuperior().getSuperior().getName();
                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }
                                try {
                                    title = data.getCategory().getSuperior().getSuperior().getSuperior().getName();
                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }
                                try {
                                    two = data.getCategory().getName();
                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }
                                try {
                                    three = data.getCategory().getSuperior().getName();
                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }
                            }


                            //底部
                            priceDeailsGongsi.setText(data.getCompany().getName());
                            //标题内容
                            priceDeailsTitle.setText(title);
                            //时间
                            try {
                                // A null publish date clears the field; a ParseException from
                                // formatting is printed and leaves the field's previous text.
                                if (data.getPublishDate() == null) {
                                    priceDeailsTime.setText("");
                                } else {
                                    priceDeailsTime.setText(TimeDateUtils.dealDateFormat(data.getPublishDate()));
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            //对比多少家
                            priceDeailsDuibi.setText("不详");
                            //电话
                            priceDeailsPhone.setText("" + data.getUser().getPhone());

                            //向labels填入内容
                            List<String> list = new ArrayList<>();
                            // Labels hold three, then two, then the steel mill, skipping empty
                            // strings; for Root > B > C > D with mill M this gives [C, D, M], key
                            // 3 gives [C, M] and key 1 gives [M].
                            if (!three.equals("")) {
                                list.add(three);
                            }
                            if (!two.equals("")) {
                                list.add(two);
                            }
                            if (!data.getSteelMill().equals("")) {
                                list.add(data.getSteelMill());
                            }

                            labels.setLabels(list);


                            //设置内容
                            priceDeailsOne.setText(one);
                            // The second row shows three and the third shows two, the same order
                            // the labels use.
                            priceDeailsTwo.setText(three);
                            priceDeailsThree.setText(two);
                            priceDeailsFour.setText(data.getSteelMill());
                            String one1 = "";
                            String two2 = "";
                            // Warehouse text joins the superior's name and the warehouse's own
                            // name, adding the dash only when the own name is non-empty; superior
                            // X and name Y give "X-Y", an empty superior gives "-Y".
                            if (data.getWarehouse().getSuperior().getName().equals("")) {
                                one1 = "";

                            } else {
                                one1 = data.getWarehouse().getSuperior().getName();


                            }
                            if (data.getWarehouse().getName().equals("")) {
                                two2 = "";
                            } else {
                                two2 = "-" + data.getWarehouse().getName();
                            }
                            priceDeailsFive.setText(one1 + two2);

                            // Attached here after data is set, so the listener always reads a
                            // parsed bean when tapped.
                            priceDeailsPhone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Properties prop = new Properties();
                                    // Records the call tap as a custom analytics event with an
                                    // empty property set before opening the dialer.
                                    StatService.trackCustomKVEvent(PriceDetailsActivity.this, "click_store_detatils_call", prop);
                                    callPhone(data.getUser().getPhone());
                                }
                            });

                        } else if (response.code() >= 400) {
                            // For codes of 400 and up the body is parsed as a CodeErrorBean and
                            // its message is shown in a short toast.
                            CodeErrorBean priceSuperiorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            Toast.makeText(PriceDetailsActivity.this, priceSuperiorBean.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    @OnClick(R.id.base_title_back)
    public void click(View view) {
        // Only the title-bar back button is routed here; it finishes the activity.
        switch (view.getId()) {
            case R.id.base_title_back:
                finish();
                break;
        }
    }


    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
