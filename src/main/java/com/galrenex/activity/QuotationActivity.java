/*
 * Shows four steel inventory charts for major cities in a swipeable pager, all built from one
 * downloaded JSON string. init calls getDataList, whose GET callback creates four
 * FragmentQuotationChart pages that differ only in their type argument (1 to 4). The callback then
 * sets the pager adapter and only after that registers the activity as its page listener.
 * onPageSelected records the current page in position and swaps the caption and arrow icons, and
 * click steps the pager one page left or right from that recorded position. A failed request only
 * shows a toast and leaves the pager without pages.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.adapter.TabRecordPagerAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.fragment.FragmentQuotationChart;
import com.garrotra.nonview.router.anno.RouterRule;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 主要城市现货库存图表
 */
@RouterRule("QuotationActivity")
public class QuotationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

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

    /**
     * Page last reported by onPageSelected, which the arrow clicks step from. Its default of 0
     * matches the first page, and that page is shown without any onPageSelected call.
     */
    private int position;

    private TabRecordPagerAdapter adapter;

    /**
     * The four chart pages in type order 1 to 4. It stays null until a successful response builds
     * it.
     */
    private List<Fragment> fg;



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
        baseTitleTv.setText("主要城市现货库存");

        // The page-0 caption is set here because the listener is attached after setCurrentItem(0),
        // so no onPageSelected call ever covers the first page.
        iocnReportTextTv.setText("建筑钢材主要城市库存");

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
        // The request is asynchronous, so the pager stays empty until its callback fills it.
        getDataList();
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Pages 0 to 3 match chart types 1 to 4. Each case sets the caption for that product:
        // construction steel, hot-rolled coil, medium-heavy plate, cold-rolled coated. Page 0 gets
        // a grey left arrow and page 3 a grey right arrow, while any other position leaves the
        // header unchanged.
        switch (position) {
            case 0:
                iocnReportTextTv.setText("建筑钢材主要城市库存");
                iocnReportLeftImg.setImageResource(R.mipmap.iocn_report_left_hui);
                iocnReportRightImg.setVisibility(View.VISIBLE);
                break;
            case 1:
                // An analytics event with an empty property set is sent only when the second page
                // is selected.
                StatService.trackCustomKVEvent(this, "click_quotation_pager", new Properties());

                iocnReportTextTv.setText("热卷主要城市库存");
                iocnReportLeftImg.setImageResource(R.mipmap.iocn_report_lef);
                iocnReportRightImg.setImageResource(R.mipmap.iocn_report_right);
                iocnReportLeftImg.setVisibility(View.VISIBLE);
                iocnReportRightImg.setVisibility(View.VISIBLE);

                break;
            case 2:
                iocnReportTextTv.setText("中厚板主要城市库存");
                iocnReportLeftImg.setImageResource(R.mipmap.iocn_report_lef);
                iocnReportRightImg.setImageResource(R.mipmap.iocn_report_right);
                iocnReportLeftImg.setVisibility(View.VISIBLE);
                iocnReportRightImg.setVisibility(View.VISIBLE);

                break;
            case 3:
                iocnReportTextTv.setText("冷轧涂镀主要城市库存");
                iocnReportLeftImg.setVisibility(View.VISIBLE);
                iocnReportRightImg.setImageResource(R.mipmap.iocn_report_right_hui);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @OnClick({R.id.iocn_report_left_img, R.id.iocn_report_right_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iocn_report_left_img:
                // At page 0 this asks for -1, and at page 3 the right arrow asks for 4. ViewPager
                // clamps these to the first and last page, and it does nothing while no adapter is
                // set.
                goodsReportsViewpager.setCurrentItem(position - 1);
                break;
            case R.id.iocn_report_right_img:
                goodsReportsViewpager.setCurrentItem(position + 1);
                break;
        }
    }




    private void getDataList() {
        Kalle.get("https://api.steelmall.example//info/inventories").perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Success needs both a delivered body and an HTTP status below 400. Anything else
                // falls through to the toast.
                if (response.isSucceed() && response.code() < 400) {
                    // Each fragment gets the whole response string plus its type, so page index i
                    // shows type i + 1 from the same data; for example, page 2 gets type 3.
                    fg = new ArrayList<>();
                    FragmentQuotationChart fragmentQuotationChart1 = new FragmentQuotationChart();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 1);
                    bundle1.putString("json", response.succeed());
                    fragmentQuotationChart1.setArguments(bundle1);
                    fg.add(fragmentQuotationChart1);

                    FragmentQuotationChart fragmentQuotationChart2 = new FragmentQuotationChart();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type", 2);
                    bundle2.putString("json", response.succeed());
                    fragmentQuotationChart2.setArguments(bundle2);
                    fg.add(fragmentQuotationChart2);

                    FragmentQuotationChart fragmentQuotationChart3 = new FragmentQuotationChart();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("type", 3);
                    bundle3.putString("json", response.succeed());
                    fragmentQuotationChart3.setArguments(bundle3);
                    fg.add(fragmentQuotationChart3);

                    FragmentQuotationChart fragmentQuotationChart4 = new FragmentQuotationChart();
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("type", 4);
                    bundle4.putString("json", response.succeed());
                    fragmentQuotationChart4.setArguments(bundle4);
                    fg.add(fragmentQuotationChart4);


                    adapter = new TabRecordPagerAdapter(getSupportFragmentManager(), fg);
                    goodsReportsViewpager.setAdapter(adapter);
                    goodsReportsViewpager.setCurrentItem(0);
                    // A limit of 3 keeps the other three pages alive, so all four fragments stay
                    // created while the user swipes.
                    goodsReportsViewpager.setOffscreenPageLimit(3);
                    // The listener is registered after setCurrentItem(0), so the initial selection
                    // never reaches onPageSelected.
                    goodsReportsViewpager.addOnPageChangeListener(QuotationActivity.this);
                } else {
                    Toast.makeText(QuotationActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
