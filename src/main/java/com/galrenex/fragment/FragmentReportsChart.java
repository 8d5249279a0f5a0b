/*
 * Draws a line chart of ticket counts for the logged-in user's company. init issues a single
 * request. The returned array is wrapped in an object so Gson can map it to TicketCountBean. Each
 * item then becomes an Entry at its list index plus a label in dateList, and initChart styles the
 * axes and installs the data. Server errors are shown as a toast.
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

import java.util.ArrayList;
import java.util.List;

public class FragmentReportsChart extends BaseFragment {
    @BindView(R.id.reports_chart)
    LineChart lineChart;
    /**
     * Axis labels, indexed the same way as the entries' x values.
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
        Kalle.get("https://api.permits.example//permit/ticket-report/ticketCount?companyId=" + LoginState.getTokenBean().getCompany_id())
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed() && response.code() < 400) {
                            // The body is a bare JSON array, so it is wrapped as the value of a
                            // data field to match the bean's shape.
                            String data = "{data:" + response.succeed() + "}";


                            TicketCountBean listBean = GsonUtil.GsonToBean(data, TicketCountBean.class);

                            dateList = new ArrayList<>();
                            List<Entry> entries = new ArrayList<Entry>();

                            for (int i = 0; i < listBean.getData().size(); i++) {
                                // The x value is the item's position in the list, which the axis
                                // formatter later uses to look up the label in dateList.
                                entries.add(new Entry(i, (float) listBean.getData().get(i).getCount()));
                                // Keeps the second and third dash-separated fields of the time, so
                                // a value shaped like year-month-day becomes month-day.
                                String m = listBean.getData().get(i).getTime().split("-")[1] + "-" + listBean.getData().get(i).getTime().split("-")[2];
                                dateList.add(m);
                            }

                            initChart(entries, dateList);

                        } else if (response.code() >= 400) {
                            CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                            ToastUtil.showShort(getActivity(), "服务器返回错误：" + codeErrorBean.getMessage());
                        }
                    }
                });
    }

    private void initChart(List<Entry> entries, final ArrayList<String> dateList) {

        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Looks the label up by x index; the modulo wraps values past the end, so with 7
                // labels a value of 9 shows label 2.
                return dateList.get((int) value % dateList.size());
            }
        });


        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#f85c7b"));
        dataSet.setCircleColor(Color.parseColor("#f85c7b"));
        dataSet.setHighLightColor(Color.parseColor("#f85c7b"));
        dataSet.setCircleRadius(3f);
        // A text size of zero hides the numbers drawn at each point.
        dataSet.setValueTextSize(0f);
        dataSet.setLineWidth(2f);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x labels on whole indexes, so each label lines up with one
        // dateList entry.
        lineChart.getXAxis().setGranularity(1);
        lineChart.getXAxis().setLabelCount(10);
        lineChart.getAxisLeft().setAxisMinimum(0);
        // The left axis starts at zero and gets exactly 6 evenly spaced labels.
        lineChart.getAxisLeft().setLabelCount(6, true);
        // This later call replaces the label count of 10 set above with 6, and the count is not
        // forced.
        lineChart.getXAxis().setLabelCount(6, false);
        lineChart.getAxisLeft().resetAxisMaximum();
        lineChart.getXAxis().resetAxisMaximum();
        lineChart.getLegend().setEnabled(false);
        // Touch is disabled, so the chart cannot be dragged, zoomed or highlighted.
        lineChart.setTouchEnabled(false);

        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
        lineChart.invalidate();
        // Animates both axes over 3000 ms after the data is set.
        lineChart.animateXY(3000, 3000);
    }
}
