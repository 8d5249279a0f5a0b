/*
 * Shows one of two line charts on the home screen, chosen by the pager argument. onCreateView
 * inflates the layout, reads pager, finds the chart and sends a GET to the endpoint that pager
 * selects. The callback parses the JSON array into a TicketCountBean, builds entries and month/day
 * labels, and sets no-data text when the list is empty or the status is an error. initChart then
 * styles the line in the colour for that pager and animates it. The callback and initChart both
 * read the pager and lineChart fields that onCreateView sets.
 */
package com.galrenex.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.galrenex.R;
import com.galrenex.bean.TicketCountBean;
import com.galrenex.utils.GsonUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页图表
 */
@SuppressLint("ValidFragment")
public class HomeChartPager extends Fragment {

    /**
     * Assigned in onCreateView by findViewById on the inflated view.
     */
    @BindView(R.id.quotation_chart)
    LineChart lineChart;
    /**
     * A value of 1 selects the vehicle-count endpoint and the light blue colour; any other value
     * selects the trade-index endpoint and the orange colour.
     */
    private int pager;
    private ArrayList<String> dateList;

    /**
     * Sets no arguments; onCreateView reads pager from the arguments that the int constructor
     * sets.
     */
    public HomeChartPager() {
    }

    /**
     * pager is kept in the arguments, so a fragment that the manager re-creates reads it again.
     */
    public HomeChartPager(int pager) {
        Bundle args = new Bundle();
        args.putInt("pager", pager);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root attaches nothing here; the fragment manager adds the returned
        // view to its container.
        View view = inflater.inflate(R.layout.home_chart_pager, null);
        // getInt gives 0 when the key is absent, which takes the trade-index branch below.
        pager = getArguments().getInt("pager");
        lineChart = view.findViewById(R.id.quotation_chart);
        if (pager == 1) {
            getChartList("https://api.example/permit/vehicles/vehicleCount");
        } else {
            getChartList("https://api.example/permit/vehicles/tradeIndexCount");
        }
        return view;
    }

    private void getChartList(String url) {
        SimpleUrlRequest.Api api = Kalle.get(url);
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                    // Wraps the array body under a data key, e.g. [x,y] becomes {data:[x,y]}, so
                    // it parses as TicketCountBean.
                    String s = "{data:" + response.succeed() + "}";
                    TicketCountBean listBean = GsonUtil.GsonToBean(s, TicketCountBean.class);
                    dateList = new ArrayList<>();
                    List<Entry> entries = new ArrayList<>();
                    for (int i = 0; i < listBean.getData().size(); i++) {
                        entries.add(new Entry(i, (float) listBean.getData().get(i).getCount()));
                        // Labels use a slash, so a dash-separated time a-b-c becomes b/c.
                        String date = listBean.getData().get(i).getTime().split("-")[1] + "/" + listBean.getData().get(i).getTime().split("-")[2];
                        dateList.add(date);
                    }
                    // An empty list still reaches initChart; this only sets the message and colour
                    // the chart uses for its no-data text.
                    if (listBean.getData().size() == 0) {
                        lineChart.setNoDataText("暂无数据");
                        if (pager == 1) {
                            lineChart.setNoDataTextColor(Color.parseColor("#7ad7ff"));
                        } else {
                            lineChart.setNoDataTextColor(Color.parseColor("#FFFDA521"));
                        }
                    }

                    initChart(entries, dateList);
                } else if (response.code() >= 400) {
                    lineChart.setNoDataText("暂无数据");
                    if (pager == 1) {
                        lineChart.setNoDataTextColor(Color.parseColor("#7ad7ff"));
                    } else {
                        lineChart.setNoDataTextColor(Color.parseColor("#FFFDA521"));
                    }
                }
            }
        });
    }

    private void initChart(List<Entry> entries, ArrayList<String> dateList) {
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Wraps the axis value by the label count, e.g. with 7 labels a value of 9.0 maps
                // to index 2.
                return dateList.get((int) value % dateList.size());
            }
        });
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        if (pager == 1) {
            // Both branches apply the same fill, alpha, radius and hidden value text; they differ
            // only in colour and fill drawable.
            lineDataSet.setDrawFilled(true);
            lineDataSet.setColor(Color.parseColor("#7ad7ff"));
            lineDataSet.setCircleColor(Color.parseColor("#7ad7ff"));
            lineDataSet.setFillAlpha(50);
            lineDataSet.setCircleRadius(2.5f);
            lineDataSet.setValueTextSize(0f);
            // Loaded through the chart's own context, which stays set after the fragment is detached.
            Drawable drawable = ContextCompat.getDrawable(lineChart.getContext(), R.drawable.today_chart_background);
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setDrawFilled(true);
            lineDataSet.setColor(Color.parseColor("#FFFDA521"));
            lineDataSet.setCircleColor(Color.parseColor("#FFFDA521"));
            lineDataSet.setFillAlpha(50);
            lineDataSet.setCircleRadius(2.5f);
            lineDataSet.setValueTextSize(0f);
            Drawable drawable = ContextCompat.getDrawable(lineChart.getContext(), R.drawable.weight_chart_background);
            lineDataSet.setFillDrawable(drawable);
        }
        // Draws the line as a smooth curve through the points instead of straight segments.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);//x轴设置
        // Granularity 1 keeps labels on whole indices so each one names one entry.
        lineChart.getXAxis().setGranularity(1f);
        lineChart.getXAxis().setLabelCount(7);
        lineChart.getLegend().setEnabled(false);//是否显示标识
        lineChart.setTouchEnabled(false);  //是否能和用户交互
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);

        lineChart.invalidate();
        // Animates the y values over 3500 ms with a bouncing ease-out.
        lineChart.animateY(3500, Easing.EasingOption.EaseOutBounce);
        // Set after setData because it reads the data's maximum, e.g. a top count of 12 gives an
        // axis maximum of 15.
        lineChart.getAxisLeft().setAxisMaximum(((LineData) lineChart.getData()).getYMax()+3);
        lineChart.getAxisLeft().setAxisMinimum(0f);
        // Forcing 6 evenly spaced labels from 0 to 15 puts them at 0, 3, 6, 9, 12 and 15.
        lineChart.getAxisLeft().setLabelCount(6,true);
    }

}
