/*
 * Shows an information screen with the back button hidden, a title, and three tab pages. The pages
 * are fragments in a ViewPager that is linked to a TabLayout. setUpView and setUpData do nothing;
 * all of the setup happens in init after the base init.
 */
package com.galrenex.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrenex.R;
import com.galrenex.adapter.TabFragmentPagerAdapter;
import com.galrenex.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentConsultation extends BaseFragment {
    @BindView(R.id.consultation_tablayout)
    TabLayout consultationTablayout;
    @BindView(R.id.consultation_viewpager)
    ViewPager consultationViewpager;

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_consultation;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init() {
        super.init();

        baseTitleBack.setVisibility(View.GONE);
        baseTitleTv.setText("资讯");

        // The order of this list sets the order of the tabs, and the first fragment is shown
        // first.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new ConsultationAllFragment());
        mFragments.add(new ConsultationLLFragment());
        mFragments.add(new ConsultationHYFragment());
        //设置tablayout与viewpager绑定
        consultationTablayout.setupWithViewPager(consultationViewpager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        //viewpager加载adapter
        consultationViewpager.setAdapter(adapter);
        consultationViewpager.setCurrentItem(0);
        // A limit of 3 with three pages keeps every page alive once it has been created, instead
        // of rebuilding pages on swipe.
        consultationViewpager.setOffscreenPageLimit(3);
    }
}
