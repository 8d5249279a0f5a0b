/*
 * Shows goods pass records in four tabs: all, exited, not exited and expired. Each tab is backed
 * by a FragmentRecord built with its tab index, 0 to 3. init adds the tabs, builds the pager over
 * the fragments and then links the tab strip to the pager. Routing here goes through
 * LoginInterceptor.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrenex.R;
import com.galrenex.adapter.TabRecordPagerAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.fragment.FragmentRecord;
import com.galrenex.state.LoginInterceptor;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;

import java.util.ArrayList;
import java.util.List;

@RouteInterceptors(LoginInterceptor.class)
@RouterRule("GoodsRecordActivity")
public class GoodsRecordActivity extends BaseActivity {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.goods_record_tablayout)
    TabLayout goodsRecordTablayout;
    @BindView(R.id.goods_record_viewpager)
    ViewPager goodsRecordViewpager;
    private TabRecordPagerAdapter adapter;
    private List<Fragment> fg;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_goods_record;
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
        baseTitleTv.setText("出门条记录");
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The labels are in the same order as the fragments below, so label i and
        // FragmentRecord(i) belong to the same page.
        String[] text = {"全部","已出场","未出场","已过期"};
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = goodsRecordTablayout.newTab();
            tab.setText(text[i]);
            goodsRecordTablayout.addTab(tab);
        }
        fg = new ArrayList<>();
        // Each constructor argument equals that page's position, 0 to 3, in the pager.
        fg.add(new FragmentRecord(0));
        fg.add(new FragmentRecord(1));
        fg.add(new FragmentRecord(2));
        fg.add(new FragmentRecord(3));
        adapter = new TabRecordPagerAdapter(getSupportFragmentManager(), fg);
        goodsRecordViewpager.setAdapter(adapter);
        goodsRecordViewpager.setCurrentItem(0);
        // With four pages, a limit of 3 keeps every other page alive, so all four fragments stay
        // created and switching tabs does not rebuild them.
        goodsRecordViewpager.setOffscreenPageLimit(3);
        // This call links tab selection and page swipes both ways. It also rebuilds the tab strip
        // from the adapter's page titles, so the tabs added above are replaced by those titles.
        goodsRecordTablayout.setupWithViewPager(goodsRecordViewpager);
    }
}
