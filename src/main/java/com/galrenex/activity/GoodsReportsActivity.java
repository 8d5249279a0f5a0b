/*
 * Shows three report pages (trip counts, weights and monthly counts) in a ViewPager. Left and
 * right arrow images and a caption take the place of tabs. The position field holds the current
 * page; onPageSelected updates it along with the caption and arrows. The arrow clicks read it to
 * move one page either way. GoodsOutActivity starts this screen with a plain Intent.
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
import com.galrenex.fragment.FragmentReportsChart;
import com.galrenex.fragment.FragmentReportsNumber;
import com.galrenex.fragment.FragmentReportsWeightChart;

import java.util.ArrayList;
import java.util.List;

public class GoodsReportsActivity extends BaseActivity implements ViewPager.OnPageChangeListener{


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.goods_reports_viewpager)
    ViewPager goodsReportsViewpager;
    @BindView(R.id.iocn_report_left_img)
    ImageView iocnReportLeftImg;
    @BindView(R.id.iocn_report_right_img)
    ImageView iocnReportRightImg;
    @BindView(R.id.iocn_report_text_tv)
    TextView iocnReportTextTv;

    private TabRecordPagerAdapter adapter;
    private List<Fragment> fg;
    /**
     * Starts at 0 to match setCurrentItem(0). The listener is added after that call, so page 0's
     * caption and arrows come from the layout until the first page change.
     */
    private int position;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_goods_reports;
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
        baseTitleTv.setText("我的报表");
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fg = new ArrayList<>();
        fg.add(new FragmentReportsChart());
        fg.add(new FragmentReportsWeightChart());
        fg.add(new FragmentReportsNumber(1));
        adapter = new TabRecordPagerAdapter(getSupportFragmentManager(), fg);
        goodsReportsViewpager.setAdapter(adapter);
        goodsReportsViewpager.setCurrentItem(0);
        // A limit of 3 is more than the two other pages, so all three report fragments stay loaded
        // once created.
        goodsReportsViewpager.setOffscreenPageLimit(3);
        goodsReportsViewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position must be updated before any arrow click, since click works from it.
        this.position = position;
        switch (position) {
            // On the first page the left arrow gets the image ending _hui and the right arrow is
            // made visible.
            case 0:
                iocnReportTextTv.setText("每日货物出场次数统计");
                iocnReportRightImg.setVisibility(View.VISIBLE);
                iocnReportLeftImg.setImageResource(R.mipmap.iocn_report_left_hui);
                break;
            // The middle page shows both arrows with their normal images, since it can move either
            // way.
            case 1:
                iocnReportTextTv.setText("每日货物出场重量统计");
                iocnReportLeftImg.setVisibility(View.VISIBLE);
                iocnReportRightImg.setVisibility(View.VISIBLE);
                iocnReportLeftImg.setImageResource(R.mipmap.iocn_report_lef);
                iocnReportRightImg.setImageResource(R.mipmap.iocn_report_right);
                break;
            // On the last page the right arrow gets the image ending _hui.
            case 2:
                iocnReportTextTv.setText("每月开单数量管理统计");
                iocnReportRightImg.setVisibility(View.VISIBLE);
                iocnReportRightImg.setImageResource(R.mipmap.iocn_report_right_hui);
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.iocn_report_left_img, R.id.iocn_report_right_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iocn_report_left_img:
                // Example: on page 0 this asks for -1. ViewPager clamps that to 0, so nothing
                // moves and onPageSelected is not called.
                goodsReportsViewpager.setCurrentItem(position - 1);
                break;
            case R.id.iocn_report_right_img:
                // Example: from page 0 this asks for page 1, then onPageSelected(1) sets position
                // to 1 and the weight caption. From page 2 it asks for 3, which is clamped to 2.
                goodsReportsViewpager.setCurrentItem(position + 1);
                break;
            default:
                break;
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }




}
