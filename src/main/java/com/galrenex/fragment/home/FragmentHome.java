package com.galrenex.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.blankj.rxbus.RxBus;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.galrenex.R;
import com.galrenex.activity.CalculatorActivity;
import com.galrenex.activity.SearchActivity;
import com.galrenex.activity.ZxingActivity;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.AdvertiseBean;
import com.galrenex.bean.CategoriesBean;
import com.galrenex.bean.MessageBean;
import com.galrenex.fragment.HomeChartPager;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.SharedPreferencesHelper;
import com.garrotra.nonview.router.Router;
import com.google.zxing.integration.android.IntentIntegrator;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 首页: ad banner, navigation grid, the two park charts and one listing page per top-level
 * storage category.
 */
public class FragmentHome extends BaseFragment {

    ConstraintLayout home_constraintLayout;
    LinearLayout rlHead;
    RadioGroup gbRg;
    ViewPager viewpager;
    ScrollableLayout scrollableLayout;
    PagerSlidingTabStrip pagerStrip;
    ViewPager vpCoupon;
    PtrClassicFrameLayout storeHousePtrFrame;
    Banner banner;
    RecyclerView tabRRecyclerview;
    ImageView homeSearchSao;
    LinearLayout homeSearchLinear;
    ImageView homeSearchMessage;
    ImageView messageRedImg;

    private List<Fragment> chartList;
    private List<AdvertiseBean.DataBean> ads;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setUpView() {
        chartList = new ArrayList<>();
        chartList.add(new HomeChartPager(1));
        chartList.add(new HomeChartPager(2));
        viewpager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), chartList, null));
        gbRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                viewpager.setCurrentItem(checkedId == R.id.home_chart_vehicle_rb ? 0 : 1);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                gbRg.check(position == 0 ? R.id.home_chart_vehicle_rb : R.id.home_chart_trade_rb);
            }
        });

        List<HomeNavigationBean> navigation = new ArrayList<>();
        navigation.add(new HomeNavigationBean(R.mipmap.icon_storage_up, "仓储", false));
        navigation.add(new HomeNavigationBean(R.mipmap.iocn_report_right, "出门条", false));
        navigation.add(new HomeNavigationBean(R.mipmap.icon_me_yi, "物业", false));
        navigation.add(new HomeNavigationBean(R.mipmap.icon_mess_lan, "物业费", false));
        navigation.add(new HomeNavigationBean(R.mipmap.share_url, "我的名片", false));
        navigation.add(new HomeNavigationBean(R.mipmap.icon_list_add, "创建名片", false));
        navigation.add(new HomeNavigationBean(R.mipmap.icon_storage_down, "仓储记录", false));
        navigation.add(new HomeNavigationBean(R.mipmap.icon_jsq_gb, "计算器", false));
        navigation.add(new HomeNavigationBean(R.mipmap.icon_mess_sys, "发票查验", false));
        tabRRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        HomeNavigationAdapter navigationAdapter = new HomeNavigationAdapter(getActivity(), navigation, false);
        navigationAdapter.setOnItemClickListener(new OnItemClickListener<HomeNavigationBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HomeNavigationBean data, int position) {
                switch (position) {
                    case 0:
                        Router.create("llxg://page/StoreActivity").open(getActivity());
                        break;
                    case 1:
                        Router.create("llxg://page/GoodsOutActivity").open(getActivity());
                        break;
                    case 2:
                        Router.create("llxg://page/PropertyActivity").open(getActivity());
                        break;
                    case 3:
                        Router.create("llxg://page/PropertyPriceActivity").open(getActivity());
                        break;
                    case 4:
                        Router.create("llxg://page/action/ActionPostCardList").open(getActivity());
                        break;
                    case 5:
                        Router.create("llxg://page/CompanyCardActivity").open(getActivity());
                        break;
                    case 6:
                        Router.create("llxg://page/StoreRecordActivity").open(getActivity());
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), CalculatorActivity.class));
                        break;
                    case 8:
                        new IntentIntegrator(getActivity()).setCaptureActivity(ZxingActivity.class).initiateScan();
                        break;
                }
            }
        });
        tabRRecyclerview.setAdapter(navigationAdapter);

        storeHousePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull to refresh only while the header is fully shown.
                return scrollableLayout.getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                RxBus.getDefault().post("", "Home_List_Refresh_data");
                // Re-creating a chart's view requests its data again.
                for (Fragment chart : chartList) {
                    if (chart.isAdded()) {
                        getChildFragmentManager().beginTransaction().detach(chart).attach(chart).commit();
                    }
                }
                getMessage();
                storeHousePtrFrame.refreshComplete();
            }
        });
    }

    @Override
    protected void setUpData() {
        // The enabled start ads cached by ActionAdvertiseDownload.
        String saveData = (String) SharedPreferencesHelper.getData(getActivity(), "Advertise", "");
        if (!saveData.equals("")) {
            AdvertiseBean advertiseBean = GsonUtil.GsonToBean(saveData, AdvertiseBean.class);
            ads = new ArrayList<>();
            List<String> images = new ArrayList<>();
            for (AdvertiseBean.DataBean dataBean : advertiseBean.getData()) {
                if (dataBean.getIsEnabled()) {
                    ads.add(dataBean);
                    images.add(dataBean.getImgUrl());
                }
            }
            banner.setImages(images);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    String jumpUrl = ads.get(position).getJumpUrl();
                    if (jumpUrl != null && !jumpUrl.equals("")) {
                        Router.create("llxg://page/BannerDeltailsActivity?url=" + Uri.encode(jumpUrl) + "&title=" + "广告").open(getActivity());
                    }
                }
            });
            banner.start();
        }

        SimpleUrlRequest.Api api = Kalle.get("https://api.store.example//storage/categories");
        if (LoginState.getTokenBean() != null) {
            api.addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        }
        api.param("level", 0)
                .param("size", 1000)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            CategoriesBean categoriesBean = GsonUtil.GsonToBean(response.succeed(), CategoriesBean.class);
                            List<Fragment> fragments = new ArrayList<>();
                            List<String> titles = new ArrayList<>();
                            for (CategoriesBean.DataBean dataBean : categoriesBean.getData()) {
                                fragments.add(new HomeListRecyclerViewFragment(dataBean.getId()));
                                titles.add(dataBean.getName());
                            }
                            vpCoupon.setAdapter(new HomePagerAdapter(getChildFragmentManager(), fragments, titles));
                            pagerStrip.setViewPager(vpCoupon);
                        }
                    }
                });

        RxBus.getDefault().subscribe(this, "Home_Message_Refresh_data", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                getMessage();
            }
        });
        getMessage();
    }

    /**
     * Shows the red dot when the logged-in user has an unread mail; guests never see it.
     */
    private void getMessage() {
        if (LoginState.getTokenBean() == null) {
            messageRedImg.setVisibility(View.GONE);
            return;
        }
        String roleid = "";
        if (LoginState.getUserDetails() != null) {
            for (int i = 0; i < LoginState.getUserDetails().getUserCompanyMaps().size(); i++) {
                if (LoginState.getUserDetails().getUserCompanyMaps().get(i).getCompanyId() == LoginState.getTokenBean().getCompany_id()) {
                    roleid = LoginState.getUserDetails().getUserCompanyMaps().get(i).getRoleId();
                }
            }
        }
        Kalle.get("https://api.app.example//message/mails/")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("userId", LoginState.getTokenBean().getUser_id())
                .param("roleId", roleid)
                .param("order", "desc")
                .param("sort", "id")
                .param("start", 0)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        boolean unread = false;
                        if (response.isSucceed() && response.code() < 400) {
                            MessageBean messageBean = GsonUtil.GsonToBean(response.succeed(), MessageBean.class);
                            for (MessageBean.DataBean dataBean : messageBean.getData()) {
                                unread = unread || dataBean.isUnread();
                            }
                        }
                        messageRedImg.setVisibility(unread ? View.VISIBLE : View.GONE);
                    }
                });
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.home_search_sao:
                new IntentIntegrator(getActivity()).setCaptureActivity(ZxingActivity.class).initiateScan();
                break;
            case R.id.home_search_linear:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.home_search_message:
                Router.create("llxg://page/MessageActivity").open(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Fixed list of pages; titles feed the tab strip.
     */
    private static class HomePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        HomePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles == null ? null : titles.get(position);
        }
    }
}
