/*
 * Loads a JSON object from a remote quotations endpoint and turns each top-level entry into one
 * ViewPager page, with a header naming the current entry and arrows to step between pages. init
 * starts the request through getDataList. The response handler fills two lists in the same loop:
 * fg holds one FragmentCityChart per entry and listKey holds the entry names, so index i refers to
 * the same entry in both. The page listener stores the selected index in position, which the arrow
 * clicks read to move one page back or forward.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.adapter.TabRecordPagerAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.fragment.FragmentCityChart;
import com.garrotra.nonview.router.anno.RouterRule;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@RouterRule("CityStockActivity")
public class CityStockActivity extends BaseActivity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.goods_reports_viewpager)
    ViewPager goodsReportsViewpager;
    @BindView(R.id.iocn_report_left_img)
    ImageView iocnReportLeftImg;
    @BindView(R.id.iocn_report_text_tv)
    TextView iocnReportTextTv;
    @BindView(R.id.iocn_report_right_img)
    ImageView iocnReportRightImg;
    private TabRecordPagerAdapter adapter;
    private List<Fragment> fg;
    /**
     * Index of the selected page, updated only by onPageSelected; it starts at 0, matching the
     * first page the pager shows.
     */
    private int position;
    /**
     * Entry names in the same order as fg, used to build the header text.
     */
    private List<String> listKey;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_quotations;
    }

    @Override
    protected void setUpView() {
        initChart();
    }

    @Override
    protected void setUpData() {

    }

    private void initChart() {
        baseTitleTv.setText("成都钢铁市场常用钢材挂牌价");
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Pages are built asynchronously when the response arrives, so the pager stays empty until
        // then.
        getDataList();
    }

    @OnClick({R.id.iocn_report_left_img, R.id.iocn_report_right_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iocn_report_left_img:
                // ViewPager clamps out-of-range indexes, so pressing left on page 0 requests -1
                // and stays on page 0; from page 2, right moves to page 3.
                goodsReportsViewpager.setCurrentItem(position - 1);
                break;
            case R.id.iocn_report_right_img:
                goodsReportsViewpager.setCurrentItem(position + 1);
                break;
        }
    }

    private void getDataList() {
        Kalle.get("https://api.steel-quotes.example/info/quotations/list").perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Pages are built only when the response succeeds and its code is below 400; any
                // other outcome leaves the current pager untouched.
                if (response.isSucceed() && response.code() < 400) {
                    // Both lists are recreated on each successful response, so entries from an
                    // earlier response are not mixed in.
                    fg = new ArrayList<>();
                    listKey = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(response.succeed());
                        Iterator<String> keyIterator = jsonObject.keys();
                        while (keyIterator.hasNext()) {
                            String jsonKey = keyIterator.next();
                            // Any JSON value is accepted; its toString form, which is the JSON
                            // text for an object or array, becomes the fragment's "json" argument.
                            Object jsonValue = jsonObject.get(jsonKey);
                            listKey.add(jsonKey);
                            Bundle bundle = new Bundle();
                            FragmentCityChart fragmentCityChart = new FragmentCityChart();
                            bundle.putString("json", jsonValue.toString());
                            fragmentCityChart.setArguments(bundle);
                            fg.add(fragmentCityChart);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adapter = new TabRecordPagerAdapter(getSupportFragmentManager(), fg);
                    goodsReportsViewpager.setAdapter(adapter);
                    goodsReportsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            CityStockActivity.this.position = position;
                            // The header is the entry name plus the Chengdu suffix; for example, a
                            // key Steel shows Steel（成都）.
                            iocnReportTextTv.setText(listKey.get(position) + "（成都）");
                            // Arrow images: the first page greys the left arrow, middle pages show
                            // both arrows active, and the last page greys the right one; with 4
                            // pages, index 0 is first, 1 and 2 are middle, and 3 is last.
                            if (position == 0) {
                                iocnReportLeftImg.setImageResource(R.mipmap.iocn_report_left_hui);
                                iocnReportRightImg.setImageResource(R.mipmap.iocn_report_right);
                                iocnReportRightImg.setVisibility(View.VISIBLE);
                            } else if (position > 0 && position < fg.size() - 1) {
                                iocnReportLeftImg.setImageResource(R.mipmap.iocn_report_lef);
                                iocnReportRightImg.setImageResource(R.mipmap.iocn_report_right);
                                iocnReportLeftImg.setVisibility(View.VISIBLE);
                                iocnReportRightImg.setVisibility(View.VISIBLE);
                            } else if (position == fg.size() - 1) {
                                iocnReportLeftImg.setImageResource(R.mipmap.iocn_report_lef);
                                iocnReportLeftImg.setVisibility(View.VISIBLE);
                                iocnReportRightImg.setImageResource(R.mipmap.iocn_report_right_hui);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // onPageSelected is not fired for the initial page, so its header is set here;
                    // with no entries the header keeps its previous text.
                    if (listKey.size() > 0) {
                        iocnReportTextTv.setText(listKey.get(0) + "（成都）");
                    }
                } else if (response.code() >= 400) {
                    // 400多的错误
                }
            }
        });
    }
}
