/*
 * Fetches ticket-weight report data for the logged-in company and draws it as a line chart. init
 * starts getDataList, which sends a GET carrying the company id and a bearer token. On success the
 * body is parsed into a TicketCountBean, turned into one chart entry and one month-day label per
 * item, and handed to initChart to style and show. On status 400 or higher the body is parsed as
 * an error and its message is shown in a toast.
 */
package com.galrenex.fragment;

import android.graphics.Color;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.galrenex.R;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.TicketCountBean;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.ArrayList;
import java.util.List;

public class FragmentReportsWeightChart extends BaseFragment {

    /**
     * Filled by the generated view binding before init runs the request whose callback draws into
     * it.
     */
    @BindView(R.id.reports_chart)
    LineChart lineChart;
    /**
     * Holds the x-axis labels by entry index; each successful response replaces it, and the axis
     * formatter reads the list passed alongside it.
     */
    private ArrayList<String> dateList;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_reports_chart;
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
        getDataList();
    }

    private void getDataList() {
        // The company id and access token are read from LoginState when the request is built, so
        // they reflect whoever is logged in at that moment.
        SimpleUrlRequest.Api api = Kalle.get("https://api.example//permit/ticket-report/ticketWeight"+"?companyId="+ LoginState.getTokenBean().getCompany_id())
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token());
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Both checks must pass; a response that is not marked successful but has a code
                // below 400 matches neither branch and is ignored.
                if (response.isSucceed() && response.code() < 400) {
                    // Wraps the raw body under a data key so it fits TicketCountBean, e.g. a body
                    // [x,y] becomes {data:[x,y]}.
                    String s = "{data:" + response.succeed() + "}";
                    TicketCountBean listBean = GsonUtil.GsonToBean(s, TicketCountBean.class);
                    dateList = new ArrayList<>();
                    List<Entry> entries = new ArrayList<>();
                    for (int i = 0; i < listBean.getData().size(); i++) {
                        // x is the item's position, so the first item sits at 0 and the label list
                        // lines up with the entries by index.
                        entries.add(new Entry(i, (float) listBean.getData().get(i).getCount()));
                        // Keeps the second and third dash-separated parts of the time, so a
                        // year-month-day value becomes month-day.
                        String date = listBean.getData().get(i).getTime().split("-")[1] + "-" + listBean.getData().get(i).getTime().split("-")[2];
                        dateList.add(date);
                    }
                    initChart(entries, dateList);
                } else if (response.code() >= 400) {
                    // The error body is read from response.succeed(), the same accessor the
                    // success path uses.
                    CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                    ToastUtil.showShort(getActivity(), "服务器返回错误：" + codeErrorBean.getMessage());
                }
            }
        });
    }

    private void initChart(List<Entry> entries, ArrayList<String> dateList) {
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Casts the axis value to an index and wraps it by the list size, e.g. with 7
                // labels a value of 8.0 gives index 1.
                return dateList.get((int) value % dateList.size());
            }
        });
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setColor(Color.parseColor("#62beea"));
        lineDataSet.setCircleColor(Color.parseColor("#62beea"));
        lineDataSet.setHighLightColor(Color.parseColor("#62beea"));
        lineDataSet.setCircleRadius(3f);
        // A text size of 0 keeps per-point value labels from showing.
        lineDataSet.setValueTextSize(0f);
        lineDataSet.setLineWidth(2f);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);//x轴设置
        // Granularity 1 puts labels only at whole indices, each of which maps to one entry.
        lineChart.getXAxis().setGranularity(1);
        lineChart.getXAxis().setLabelCount(10);
        lineChart.getAxisLeft().setAxisMinimum(0);//设置y轴最小值
        lineChart.getAxisLeft().setLabelCount(6, true);//设置y轴分割线条数
        // This later call replaces the count of 10 set above, so the x axis aims for 6 labels.
        lineChart.getXAxis().setLabelCount(6, false);//设置x轴分割线条数
        // Resetting the maxima lets the chart derive both axis tops from the data again.
        lineChart.getAxisLeft().resetAxisMaximum();
        lineChart.getXAxis().resetAxisMaximum();
        lineChart.getLegend().setEnabled(false);//是否显示标识
        lineChart.setTouchEnabled(false);  //是否能和用户交互
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
        lineChart.invalidate();
        // Animates both axes over 3000 ms after the data is set.
        lineChart.animateXY(3000,3000);
    }
}
