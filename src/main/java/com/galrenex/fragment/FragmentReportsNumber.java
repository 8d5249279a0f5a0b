/*
 * Lists monthly ticket counts for the logged-in user's company, for a month chosen with a
 * year-month picker. The selection is written into fragmentReportsPickerTv, and that text is the
 * fragment's only record of the month: onRefresh reads it back, and a pick both updates it and
 * fetches. Each response clears and refills the list the adapter shows, shows the footer only when
 * there are rows, and stops the refresh spinner.
 */
package com.galrenex.fragment;

import android.annotation.SuppressLint;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.galrenex.R;
import com.galrenex.adapter.ReportsNumberAdapter;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.TicketMonthCounBean;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The pager value comes through the constructor; the manager re-creates the fragment through the
 * no-argument one.
 */
@SuppressLint("ValidFragment")
public class FragmentReportsNumber extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.goods_reports_number_recycler)
    SwipeMenuRecyclerView goodsReportsNumberRecycler;
    @BindView(R.id.goods_reports_number_one)
    TextView goodsReportsNumberOne;
    @BindView(R.id.goods_reports_number_two)
    TextView goodsReportsNumberTwo;
    @BindView(R.id.goods_reports_number_three)
    TextView goodsReportsNumberThree;
    @BindView(R.id.goods_reports_number_four)
    TextView goodsReportsNumberFour;
    @BindView(R.id.fragment_reports_picker_tv)
    TextView fragmentReportsPickerTv;
    @BindView(R.id.fragment_reports_picker_img)
    ImageView fragmentReportsPickerImg;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;


    private List<TicketMonthCounBean.DataBean> list;
    private ReportsNumberAdapter adapter;
    private BottomSheetDialog bottomSheetDialog;
    private DatePicker picker;
    private View footerView;
    /**
     * Row inside the footer whose visibility each response toggles.
     */
    private LinearLayout linearLayout;

    /**
     * Kept only in this field and not in the arguments, so an instance re-created through the
     * no-argument constructor has 0.
     */
    private int pager;

    public FragmentReportsNumber(int pager) {
        this.pager = pager;
    }

    public FragmentReportsNumber() {
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_reports_number;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // The refresh listener is attached in setUpData rather than setUpView.
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void init() {
        super.init();
        // The footer is inflated against the recycler's parent without attaching; its inner
        // linearLayout is what each response shows or hides.
        footerView = LayoutInflater.from(getMContext()).inflate(R.layout.footer_view, (ViewGroup) goodsReportsNumberRecycler.getParent(), false);
        linearLayout = (LinearLayout) footerView.findViewById(R.id.footer_view_linear);
        goodsReportsNumberRecycler.addFooterView(footerView);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View pickerView = View.inflate(getActivity(), R.layout.bottomsheet_picker, null);
        bottomSheetDialog.setContentView(pickerView);
        LinearLayoutManager layoutManage = new LinearLayoutManager(getActivity());

        goodsReportsNumberRecycler.setLayoutManager(layoutManage);
        list = new ArrayList<>();

        View emptyView = LayoutInflater.from(getMContext()).inflate(R.layout.empty_null_data, (ViewGroup) goodsReportsNumberRecycler.getParent(), false);

        // The adapter keeps this same list instance, so updates mutate the list and then call
        // notifyDataSetChanged instead of swapping in new data.
        adapter = new ReportsNumberAdapter(getActivity(), list, false);
        adapter.setEmptyView(emptyView);
        goodsReportsNumberRecycler.setAdapter(adapter);

        // Must run before onRefresh below, because it writes the initial month text that onRefresh
        // reads back.
        initPicker();

        // The spinner is shown by hand because onRefresh is called directly rather than through a
        // swipe.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    private void initPicker() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the month number the picker uses.
        int mMonth = c.get(Calendar.MONTH) + 1;//当前月份
        picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setHeight(picker.getScreenHeightPixels() / 2);
        picker.setCycleDisable(false);
        // Selection is limited to this range, and it starts on the current year and month.
        picker.setRangeStart(2016, 10, 14);//开始日期
        picker.setRangeEnd(2030, 12, 1);//结束日期
        picker.setSelectedItem(mYear, mMonth);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {

                // A pick updates the text first and then fetches that month directly, without
                // switching on the refresh spinner.
                fragmentReportsPickerTv.setText(year + "-" + month);
                getDataList(year + "-" + month);

            }
        });
        // Seeds the text with the picker's initial selection; this text becomes the month used for
        // the first request.
        fragmentReportsPickerTv.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth());
    }


    @OnClick({R.id.fragment_reports_picker_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.fragment_reports_picker_img:
                picker.show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // The displayed year-month text is sent verbatim as the month segment of the request path.
        getDataList(fragmentReportsPickerTv.getText().toString());
    }

    private void getDataList(String date) {
        Kalle.get("https://api.permits.example//permit/ticket-report/ticketMonthCount/" + date + "?companyId=" + LoginState.getTokenBean().getCompany_id())
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            // An empty body shows a toast, clears the rows, hides the footer and
                            // stops the spinner.
                            if (response.succeed().equals("")) {
                                // Each branch stops the spinner only if it is running, since a
                                // pick-triggered fetch never starts it.
                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                linearLayout.setVisibility(View.GONE);
                                list.clear();
                                adapter.notifyDataSetChanged();
                                ToastUtil.showShort(getActivity(), "数据为空");
                            } else {
                                // The body is a bare JSON array, so it is wrapped as the value of
                                // a data field before Gson maps it.
                                String data = "{data:" + response.succeed() + "}";


                                TicketMonthCounBean listBean = GsonUtil.GsonToBean(data, TicketMonthCounBean.class);

                                // The footer appears only when the month has at least one row.
                                if (listBean.getData().size() == 0) {
                                    linearLayout.setVisibility(View.GONE);
                                } else {
                                    linearLayout.setVisibility(View.VISIBLE);
                                }
                                // Clearing before addAll replaces the previous month's rows
                                // instead of appending to them.
                                list.clear();
                                list.addAll(listBean.getData());
                                adapter.notifyDataSetChanged();

                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        } else if (response.code() >= 400) {
                            // A server error clears the rows, hides the footer and toasts the
                            // message parsed from the error body.
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            linearLayout.setVisibility(View.GONE);
                            list.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtil.showShort(getActivity(), "服务器返回错误：" + codeErrorBean.getMessage());
                        }


                    }

                    @Override
                    public void onException(Exception e) {
                        // On an exception only the spinner stops; the rows and the footer keep
                        // what the previous response left.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

    }

}
