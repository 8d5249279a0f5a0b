/*
 * Parses the "json" argument, an object whose keys are space-separated labels and whose values are
 * arrays of price points. Each non-empty array becomes a CityChartBean. Its key goes into address
 * at the same index, so the two lists must stay aligned. init configures a line chart that cannot
 * be zoomed or dragged and draws one coloured line per series. The x axis is labelled with dates
 * from the longest series, and a selected point gets a JSON marker attached. setUpData reads the
 * lists that init fills, so init must run first. It builds a two-column grid comparing each
 * series' last two prices.
 */
package com.galrenex.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galrenex.R;
import com.galrenex.adapter.ChartAdapter;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.ChartBottomBean;
import com.galrenex.bean.CityChartBean;
import com.galrenex.bean.MarkerBean;
import com.galrenex.utils.GsonUtil;
import com.galrenex.widget.MyMakerView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCityChart extends BaseFragment {
    @BindView(R.id.reports_chart)
    LineChart lineChart;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.source_tv)
    TextView sourceTv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private String json;
    /**
     * Parallel to address: index i here is the series for key i there.
     */
    private ArrayList<CityChartBean> chartBeanArrayList;
    private ArrayList<String> address;

    /**
     * Rebuilt from scratch on every value selection.
     */
    private List<MarkerBean.DataBean> markerList;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_quotation_chart;
    }

    @Override
    protected void setUpView() {
        GridLayoutManager layoutManage = new GridLayoutManager(getActivity(), 2);
        layoutManage.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManage);
    }

    @Override
    protected void setUpData() {
        List<ChartBottomBean> chartBottomBeanList = new ArrayList<>();
        for (int j = 0; j < chartBeanArrayList.size(); j++) {
            double nowadays;
            double yesterday;
            try {
                // The last point counts as today's price and the one before it as the previous
                // price. A series therefore needs at least two points.
                nowadays = chartBeanArrayList.get(j).getData().get(chartBeanArrayList.get(j).getData().size() - 1).getPrice();
                yesterday = chartBeanArrayList.get(j).getData().get(chartBeanArrayList.get(j).getData().size() - 2).getPrice();
                // A series is skipped unless both prices are positive, which also keeps the
                // percentage below from dividing by zero.
                if (!(nowadays > 0 && yesterday > 0)) {
                    continue;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                continue;
            }
            ChartBottomBean chartBottomBean = new ChartBottomBean();
            // Equal prices fall to the else branch, so they are shown as non-rising with increase
            // 0.
            if (nowadays > yesterday) {
                //涨
                chartBottomBean.setPN(true);
                chartBottomBean.setAllPrice(nowadays + "");
                chartBottomBean.setIncrease((nowadays - yesterday) + "");
                // The key's first space-separated word becomes the name.
                chartBottomBean.setName(address.get(j).split(" ")[0]);

                // Example: yesterday 200, now 210 gives 10 / 200 * 100 = 5, formatted as "5.00".
                double mm = (nowadays - yesterday) / yesterday * 100;
                DecimalFormat df = new DecimalFormat("0.00");
                if (mm == 0) {
                    chartBottomBean.setZero(true);
                } else {
                    chartBottomBean.setZero(false);
                }
                chartBottomBean.setProportion(df.format(mm) + "");
                try {
                    // Example: key "A B C" gives type "B C". For a two-word key "A B", index 2
                    // throws and the catch falls back to "B".
                    chartBottomBean.setType(address.get(j).split(" ")[1] + " " + address.get(j).split(" ")[2]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    chartBottomBean.setType(address.get(j).split(" ")[1]);
                    e.printStackTrace();
                }
            } else {
                //跌
                chartBottomBean.setPN(false);
                chartBottomBean.setAllPrice(nowadays + "");
                // The increase is stored as a positive difference, and the direction is carried
                // only by the PN flag.
                chartBottomBean.setIncrease((yesterday - nowadays) + "");
                chartBottomBean.setName(address.get(j).split(" ")[0]);

                double mm = (yesterday - nowadays) / yesterday * 100;
                DecimalFormat df = new DecimalFormat("0.00");
                // Equal prices give mm = 0, which sets the zero flag.
                if (mm == 0) {
                    chartBottomBean.setZero(true);
                } else {
                    chartBottomBean.setZero(false);
                }
                chartBottomBean.setProportion(df.format(mm) + "");
                try {
                    chartBottomBean.setType(address.get(j).split(" ")[1] + " " + address.get(j).split(" ")[2]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    chartBottomBean.setType(address.get(j).split(" ")[1]);
                    e.printStackTrace();
                }
            }

            chartBottomBeanList.add(chartBottomBean);
        }

        // Only series that passed the checks above get an item, so grid positions need not match
        // chart series indexes.
        ChartAdapter chartAdapter = new ChartAdapter(R.layout.item_chart_list, chartBottomBeanList);
        recyclerview.setAdapter(chartAdapter);
    }

    @Override
    protected void init() {
        super.init();

        companyTv.setText("元");
        sourceTv.setText("数据来源" + "MySteel");

        json = getArguments().getString("json");

        // Touch stays enabled while drag and zoom are off, so a tap only selects a value for the
        // marker.
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setGranularity(1f);
        lineChart.getXAxis().setLabelCount(10);
        lineChart.getXAxis().setGridColor(Color.parseColor("#ffdddddd"));
        lineChart.getAxisLeft().setGridColor(Color.parseColor("#ffdddddd"));
        lineChart.getAxisLeft().resetAxisMaximum();
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDragDecelerationEnabled(false);

        try {
            address = new ArrayList<>();
            chartBeanArrayList = new ArrayList<>();

            // This text shows when no data ends up being set, either because every array is empty
            // or because parsing fails.
            lineChart.setNoDataText("暂无数据");
            lineChart.invalidate();

            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String jsonKey = iterator.next();
                Object json_value = jsonObject.get(jsonKey);
                // Empty arrays are dropped before a key is added, so address and
                // chartBeanArrayList stay the same length.
                if (!json_value.toString().equals("[]")) {
                    address.add(jsonKey);
                    // The raw array is wrapped as {data: ...} so Gson can map it onto
                    // CityChartBean's data list.
                    CityChartBean cityChartBean = GsonUtil.GsonToBean("{data:" + json_value.toString() + "}", CityChartBean.class);
                    // The list is reversed in place. From here on the last element is treated as
                    // the latest price, both here and in setUpData.
                    Collections.reverse(cityChartBean.getData());
                    chartBeanArrayList.add(cityChartBean);
                }
            }

            if (chartBeanArrayList.size() != 0) {
                // The y axis starts at zero and is forced to exactly five evenly spaced labels.
                lineChart.getAxisLeft().setAxisMinimum(0f);
                lineChart.getAxisLeft().setLabelCount(5, true); // force 5 labels
                LineData lineData = new LineData();
                // There are six colours, picked by series index modulo 6. Example: the seventh
                // series (i = 6) reuses colour 0.
                ArrayList<Integer> mColor = new ArrayList<>();
                mColor.add(Color.parseColor("#FF3BA0EF"));
                mColor.add(Color.parseColor("#FFFCC380"));
                mColor.add(Color.parseColor("#FFED75D4"));
                mColor.add(Color.parseColor("#FFFD6389"));
                mColor.add(Color.parseColor("#FF3BA0EF"));
                mColor.add(Color.parseColor("#FFFD6389"));
                ArrayList<String> dateList = new ArrayList<>();

                for (int i = 0; i < chartBeanArrayList.size(); i++) {
                    // The second call overrides the first, so the x axis always asks for 7 labels,
                    // not forced.
                    lineChart.getXAxis().setLabelCount(chartBeanArrayList.get(i).getData().size(), false);
                    lineChart.getXAxis().setLabelCount(7, false);
                    // dateList is a single shared list, refilled only from a series at least as
                    // long as the earlier ones, so the axis labels come from the longest series.
                    if (chartBeanArrayList.get(i).getData().size() >= dateList.size()) {
                        dateList.clear();
                        for (int j = 0; j < chartBeanArrayList.get(i).getData().size(); j++) {
                            long timeStamp = chartBeanArrayList.get(i).getData().get(j).getPublish_time();

                            // Each date label uses the format month/day.
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
                            String sd = sdf.format(new Date(timeStamp));
                            dateList.add(sd);
                        }
                    }
                    ArrayList<Entry> values = new ArrayList<>();
                    for (int k = 0; k < chartBeanArrayList.get(i).getData().size(); k++) {
                        // x is the point's index within its series, so different series line up by
                        // position, not by date.
                        values.add(new Entry(k, (float) chartBeanArrayList.get(i).getData().get(k).getPrice()));
                    }
                    // Each pass replaces the formatter, but every formatter reads the one shared
                    // dateList. Example: with 5 dates, value 7 maps to index 7 % 5 = 2.
                    lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            //当前索引与集合大小取余取当前值
                            return dateList.get(((int) value) % dateList.size());
                        }
                    });

                    String addr;
                    try {
                        // Example: key "A B C" gives the legend label "A (B) C". For a two-word
                        // key "A B", the fallback joins the words as "AB".
                        addr = (address.get(i).split(" ")[0]) + " (" + (address.get(i).split(" ")[1]) + ") " + (address.get(i).split(" ")[2]);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        addr = (address.get(i).split(" ")[0]) + (address.get(i).split(" ")[1]);
                        e.printStackTrace();
                    }
                    LineDataSet result = new LineDataSet(values, addr);

                    result.setColor(mColor.get(i % mColor.size()));
                    result.setCircleColor(mColor.get(i % mColor.size()));
                    result.setHighLightColor(mColor.get(i % mColor.size()));
                    result.setCircleRadius(2.5f);
                    result.setValueTextSize(0f);
                    result.setLineWidth(2f);

                    // The legend settings are the same on every pass, so configuring them inside
                    // the loop has the same effect as configuring them once.
                    Legend legend = lineChart.getLegend(); // 设置比例图标示
                    legend.setWordWrapEnabled(true);
                    legend.setForm(Legend.LegendForm.LINE); // 样式
                    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                    // This overrides the per-series highlight colour set above, so every series
                    // highlights in the same colour.
                    result.setHighLightColor(Color.parseColor("#c6f2ff"));
                    result.setHighlightLineWidth(1.5f);//设置点击交点后显示高亮线宽
                    result.setDrawHorizontalHighlightIndicator(false);
                    result.setDrawVerticalHighlightIndicator(true);
                    lineData.addDataSet(result);
                }

                lineChart.setMarker(new MyMakerView(getActivity()));
                lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        MarkerBean markerBean = new MarkerBean();
                        markerList = new ArrayList<>();

                        // The selected x is read as a point index in every series.
                        for (int y = 0; y < address.size(); y++) {
                            // The selected x is used as an index into every series; a series with
                            // no point at that index is skipped.
                            if ((int) h.getX() >= chartBeanArrayList.get(y).getData().size()) {
                                continue;
                            }
                            markerList.add(new MarkerBean.DataBean(address.get(y), chartBeanArrayList.get(y).getData().get((int) h.getX()).getPrice() + ""));

                            long timeStamp = chartBeanArrayList.get(y).getData().get((int) h.getX()).getPublish_time();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

                            String sd = sdf.format(new Date(timeStamp));

                            // The date is overwritten for each series that has a point at this
                            // index, so the last such series sets it.
                            markerBean.setPriceAddress(sd);
                        }
                        markerBean.setDataBeanList(markerList);

                        // The marker data is serialized to JSON and attached to the selected
                        // entry's data.
                        e.setData(GsonUtil.GsonString(markerBean));
                    }

                    @Override
                    public void onNothingSelected() {
                    }
                });

                lineChart.setData(lineData);
                lineChart.invalidate();

                // The lines are drawn after the data is set, growing vertically over 4000 ms.
                lineChart.animateY(4000, Easing.EasingOption.EaseOutBack);
            }

        } catch (JSONException e) {
            // On malformed JSON, the chart keeps its no-data text, and the two lists hold whatever
            // was parsed before the failure.
            e.printStackTrace();
        }
    }
}
