/*
 * Draws a line chart of prices for one of four product groups, with one series per address. init
 * reads an int "type" and a JSON string from the fragment arguments, parses the JSON into a
 * QuotationBean and picks the list that matches the type. If that list or its first series is
 * empty, a no-data text is shown; otherwise one of the four set*Data methods builds the chart.
 * Those methods share the address and markerList fields with the selection listener they install.
 * That listener turns a tapped point into a JSON summary of every address's value at that
 * position.
 */
package com.galrenex.fragment;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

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
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.MarkerBean;
import com.galrenex.bean.QuotationBean;
import com.galrenex.utils.GsonUtil;
import com.galrenex.widget.MyMakerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentQuotationChart extends BaseFragment {


    @BindView(R.id.reports_chart)
    LineChart lineChart;
    /**
     * Selects the product group: 1 to 4 map to the four lists of QuotationBean, and any other
     * value leaves the chart without data.
     */
    private int type;
    /**
     * Raw JSON passed in through the fragment arguments; it is parsed once in init.
     */
    private String json;
    private QuotationBean bean;
    private List<QuotationBean.建筑钢材Bean> jzBean;
    private List<QuotationBean.热卷Bean> rjBean;
    private List<QuotationBean.中厚板Bean> zhBean;
    private List<QuotationBean.冷扎涂镀Bean> lzBean;
    /**
     * Rebuilt on every point selection, with one entry per address, then serialized onto the
     * selected entry.
     */
    private List<MarkerBean.DataBean> markerList;
    /**
     * Series labels in list order, filled by whichever set*Data ran. The selection listener reads
     * this field later, so its index y lines up with the index into the bean list.
     */
    private ArrayList<String> address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_quotation_chart;
    }

    @Override
    protected void setUpView() {


    }

    @Override
    protected void setUpData() {
    }

    /**
     * Needs arguments holding "type" and "json", since getArguments() is used directly. The chart
     * styling below runs before any branch, so it applies to both the data and no-data cases.
     */
    @Override
    protected void init() {
        super.init();
        type = getArguments().getInt("type");
        json = getArguments().getString("json");

        // Only the left Y axis and a bottom X axis are kept. Granularity 1 stops the X axis from
        // labelling between the integer positions the entries use.
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setGranularity(1);
        lineChart.getXAxis().setLabelCount(10);
        // Clears any fixed maximum so the top of the Y axis follows the data; the set*Data methods
        // later pin the bottom to zero.
        lineChart.getAxisLeft().resetAxisMaximum();
        //网格
        lineChart.getXAxis().setGridColor(Color.parseColor("#dddddd"));
        lineChart.getAxisLeft().setGridColor(Color.parseColor("#dddddd"));
        // Touch stays on so a tap can highlight a point and fire the selection listener. Drag,
        // scale, pinch and double-tap zoom are all off, so the chart cannot be panned or zoomed.
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDragDecelerationEnabled(false);//拖拽后是否有惯性效果

        // The type picks which list of the parsed bean is charted. Each branch checks for null, an
        // empty list and an empty first series. The first series supplies the X axis dates, so
        // passing this check keeps the date list used by the axis formatter non-empty.
        bean = GsonUtil.GsonToBean(json, QuotationBean.class);
        if (type == 1) {
            jzBean = bean.get建筑钢材();
            if (jzBean == null || jzBean.size() <= 0 || jzBean.get(0).getData().size() <= 0) {
                // No data is given to the chart here, so it shows this placeholder text after the
                // redraw.
                lineChart.setNoDataText("暂无数据");//设置没数据时的显示
                lineChart.invalidate();
            } else {
                setOneData(jzBean);
            }
        } else if (type == 2) {
            rjBean = bean.get热卷();
            if (rjBean == null || rjBean.size() <= 0 || rjBean.get(0).getData().size() <= 0) {
                lineChart.setNoDataText("暂无数据");//设置没数据时的显示
                lineChart.invalidate();
            } else {
                setTwoData(rjBean);
            }
        } else if (type == 3) {
            zhBean = bean.get中厚板();
            if (zhBean == null || zhBean.size() <= 0 || zhBean.get(0).getData().size() <= 0) {
                lineChart.setNoDataText("暂无数据");//设置没数据时的显示
                lineChart.invalidate();
            } else {
                setThreeData(zhBean);
            }

        } else if (type == 4) {
            lzBean = bean.get冷扎涂镀();
            if (lzBean == null || lzBean.size() <= 0 || lzBean.get(0).getData().size() <= 0) {
                lineChart.setNoDataText("暂无数据");//设置没数据时的显示
                lineChart.invalidate();
            } else {
                setFourData(lzBean);
            }
        }

    }


    /**
     * Builds one line per address from the first product list. The steps run in order: the Y axis
     * minimum and label counts are set first, then the address labels are collected and the date
     * labels are read from series 0. Next the data sets are built, and last the listener is
     * installed, followed by setData, invalidate and the Y animation.
     */
    private void setOneData(final List<QuotationBean.建筑钢材Bean> jzBean) {

        lineChart.getAxisLeft().setAxisMinimum(0.00f);//设置左Y轴最小值
        // true forces exactly five evenly spaced Y labels between zero and the data-driven top.
        // The X axis drops from the ten labels set in init to about four.
        lineChart.getAxisLeft().setLabelCount(5, true);//设置左y轴，格子数量
        lineChart.getXAxis().setLabelCount(4, false);
        LineData lineData = new LineData();
        int i;
        //得到地址的集合
        address = new ArrayList<>();
        for (i = 0; i < jzBean.size(); i++) {
            address.add(jzBean.get(i).getAddress());
        }

        // Four colors, picked by the series index i in the loop below: address 0 gets the first
        // color, address 1 the second, and so on.
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#FF3BA0EF"));
        colorList.add(Color.parseColor("#FFFCC380"));
        colorList.add(Color.parseColor("#FFED75D4"));
        colorList.add(Color.parseColor("#FFFD6389"));
        // Final so the axis formatter closure can capture it.
        final ArrayList<String> dateList = new ArrayList<>();

        dateList.clear();
        // Dates come only from series 0, so the other series are read as sharing its positions.
        // The text before the first space is split on '-', and parts 1 and 2 form the label; for
        // example, "Y-M-D hh:mm" gives "M/D".
        for (i = 0; i < jzBean.get(0).getData().size(); i++) {
            //设置日期
            String date = jzBean.get(0).getData().get(i).getDate();
            String[] split = date.split(" ");
            String[] addressSplit = split[0].split("-");
            String day = addressSplit[1] + "/" + addressSplit[2];
            dateList.add(day);
        }

        for (i = 0; i < jzBean.size(); i++) {
            ArrayList<Entry> entryList = new ArrayList<>();
            for (int j = 0; j < jzBean.get(i).getData().size(); j++) {
                // X is the point's position j, not a time value, which is what lets the formatter
                // map it back into dateList.
                entryList.add(new Entry(j, jzBean.get(i).getData().get(j).getWeight()));
            }
            //设置x轴日期显示
            lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return dateList.get((int) value % dateList.size());
                }
            });

            // The label is the address, so the legend shows one line-shaped entry per address,
            // wrapping when it is too wide.
            LineDataSet lineDataSet = new LineDataSet(entryList, address.get(i));


            lineDataSet.setColor(colorList.get(i));
            lineDataSet.setCircleColor(colorList.get(i));
            lineDataSet.setHighLightColor(colorList.get(i));
            lineDataSet.setCircleRadius(2.5f);
            // Text size 0 hides the value label that would be drawn at each point.
            lineDataSet.setValueTextSize(0f);
            lineDataSet.setLineWidth(2.0f);

            Legend lengend = lineChart.getLegend();
            lengend.setWordWrapEnabled(true);
            lengend.setForm(Legend.LegendForm.LINE);

            // This later call replaces the per-series highlight color set above, so all series
            // share one highlight color. Only the vertical highlight line is drawn.
            lineDataSet.setHighLightColor(Color.parseColor("#c6f2ff"));
            lineDataSet.setHighlightLineWidth(1.5f);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawVerticalHighlightIndicator(true);

            lineData.addDataSet(lineDataSet);
        }

        //自定义的MakerView
        MyMakerView makerView = new MyMakerView(getActivity());
        lineChart.setMarker(makerView);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlight's X, cast to int, is the shared position. For each address index
                // y, it reads series y's value at that position, so every series needs at least
                // that many points. The full year/month/day of series 0 at that position becomes
                // the price-address text and is set to the same value on each pass.
                MarkerBean markerBean = new MarkerBean();
                markerList = new ArrayList<>();
                for (int y = 0; y < address.size(); y++) {
                    markerList.add(new MarkerBean.DataBean(address.get(y), jzBean.get(y).getData().get((int)h.getX()).getWeight() + ""));

                    String date = jzBean.get(0).getData().get((int)h.getX()).getDate();

                    String[] split = date.split(" ");
                    String[] addressSplit = split[0].split("-");
                    String day = addressSplit[0] + "/" + addressSplit[1] + "/" +addressSplit[2];
                    markerBean.setPriceAddress(day);
                }
                markerBean.setDataBeanList(markerList);

                //传集合到MarkerView
                Object extra = GsonUtil.GsonString(markerBean);
                e.setData(extra);

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // setData runs only after every data set has been added. invalidate redraws, then the Y
        // values animate in over 4000 ms with EaseOutBack.
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.animateY(4000, Easing.EasingOption.EaseOutBack);


    }
    /**
     * Same steps as setOneData, for the second product list and with its own four colors. Its
     * listener reads rjBean, the argument captured here, together with the address field.
     */
    private void setTwoData(final List<QuotationBean.热卷Bean> rjBean) {

        lineChart.getAxisLeft().setAxisMinimum(0.00f);//设置左Y轴最小值
        lineChart.getAxisLeft().setLabelCount(5, true);//设置左y轴，格子数量
        lineChart.getXAxis().setLabelCount(4, false);
        LineData lineData = new LineData();
        int i;
        //得到地址的集合
        address = new ArrayList<>();
        for (i = 0; i < rjBean.size(); i++) {
            address.add(rjBean.get(i).getAddress());
        }

        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#FFFD6389"));
        colorList.add(Color.parseColor("#FFED75D4"));
        colorList.add(Color.parseColor("#FF819FC7"));
        colorList.add(Color.parseColor("#FF6BCE85"));
        final ArrayList<String> dateList = new ArrayList<>();

        dateList.clear();
        // As in setOneData, series 0 alone supplies the month/day labels, which keeps dateList
        // non-empty for the modulo in the formatter.
        for (i = 0; i < rjBean.get(0).getData().size(); i++) {
            //设置日期
            String date = rjBean.get(0).getData().get(i).getDate();
            String[] split = date.split(" ");
            String[] addressSplit = split[0].split("-");
            String day = addressSplit[1] + "/" + addressSplit[2];

            dateList.add(day);
        }

        for (i = 0; i < rjBean.size(); i++) {
            ArrayList<Entry> entryList = new ArrayList<>();
            for (int j = 0; j < rjBean.get(i).getData().size(); j++) {
                entryList.add(new Entry(j, rjBean.get(i).getData().get(j).getWeight()));
            }
            //设置x轴日期显示
            lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return dateList.get((int) value % dateList.size());
                }
            });

            // Address i labels series i, keeping the legend order and the listener's index y in
            // step.
            LineDataSet lineDataSet = new LineDataSet(entryList, address.get(i));


            lineDataSet.setColor(colorList.get(i));
            lineDataSet.setCircleColor(colorList.get(i));
            lineDataSet.setHighLightColor(colorList.get(i));
            lineDataSet.setCircleRadius(2.5f);
            lineDataSet.setValueTextSize(0f);
            lineDataSet.setLineWidth(2.0f);

            Legend lengend = lineChart.getLegend();
            lengend.setWordWrapEnabled(true);
            lengend.setForm(Legend.LegendForm.LINE);

            lineDataSet.setHighLightColor(Color.parseColor("#c6f2ff"));
            lineDataSet.setHighlightLineWidth(1.5f);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawVerticalHighlightIndicator(true);

            lineData.addDataSet(lineDataSet);
        }

        //自定义的MakerView
        MyMakerView makerView = new MyMakerView(getActivity());
        lineChart.setMarker(makerView);
        // address.size() drives the loop, and it matches rjBean.size() as long as no other
        // set*Data call replaces the field after this one.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                MarkerBean markerBean = new MarkerBean();
                markerList = new ArrayList<>();
                for (int y = 0; y < address.size(); y++) {
                    markerList.add(new MarkerBean.DataBean(address.get(y), rjBean.get(y).getData().get((int)h.getX()).getWeight() + ""));
                    // The date comes from series 0 even when y is another series, so the marker
                    // always shows series 0's date for the tapped position.
                    String date = rjBean.get(0).getData().get((int)h.getX()).getDate();

                    String[] split = date.split(" ");
                    String[] addressSplit = split[0].split("-");
                    String day = addressSplit[0] + "/" + addressSplit[1] + "/" +addressSplit[2];
                    markerBean.setPriceAddress(day);
                }
                markerBean.setDataBeanList(markerList);

                //传集合到MarkerView
                Object extra = GsonUtil.GsonString(markerBean);
                e.setData(extra);

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Same finishing order as setOneData: data first, then the redraw, then the 4000 ms
        // animation.
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.animateY(4000, Easing.EasingOption.EaseOutBack);


    }
    /**
     * Same build as setOneData, for the third product list. Its palette shares the first two
     * colors with setTwoData and has its own third and fourth.
     */
    private void setThreeData(final List<QuotationBean.中厚板Bean> zhBean) {

        lineChart.getAxisLeft().setAxisMinimum(0.00f);//设置左Y轴最小值
        lineChart.getAxisLeft().setLabelCount(5, true);//设置左y轴，格子数量
        lineChart.getXAxis().setLabelCount(4, false);
        LineData lineData = new LineData();
        int i;
        //得到地址的集合
        address = new ArrayList<>();
        for (i = 0; i < zhBean.size(); i++) {
            address.add(zhBean.get(i).getAddress());
        }

        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#FFFD6389"));
        colorList.add(Color.parseColor("#FFED75D4"));
        colorList.add(Color.parseColor("#FF7487F8"));
        colorList.add(Color.parseColor("#FFA362FB"));
        final ArrayList<String> dateList = new ArrayList<>();

        dateList.clear();
        // Series 0 of zhBean supplies every axis label, taking parts 1 and 2 of the text before
        // the first space.
        for (i = 0; i < zhBean.get(0).getData().size(); i++) {
            //设置日期
            String date = zhBean.get(0).getData().get(i).getDate();
            String[] split = date.split(" ");
            String[] addressSplit = split[0].split("-");
            String day = addressSplit[1] + "/" + addressSplit[2];

            dateList.add(day);
        }

        // One data set per address. colorList entry i goes with address i, and the entries use
        // positions 0, 1, 2 and so on as X.
        for (i = 0; i < zhBean.size(); i++) {
            ArrayList<Entry> entryList = new ArrayList<>();
            for (int j = 0; j < zhBean.get(i).getData().size(); j++) {
                entryList.add(new Entry(j, zhBean.get(i).getData().get(j).getWeight()));
            }
            //设置x轴日期显示
            lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return dateList.get((int) value % dateList.size());
                }
            });

            LineDataSet lineDataSet = new LineDataSet(entryList, address.get(i));


            lineDataSet.setColor(colorList.get(i));
            lineDataSet.setCircleColor(colorList.get(i));
            lineDataSet.setHighLightColor(colorList.get(i));
            lineDataSet.setCircleRadius(2.5f);
            lineDataSet.setValueTextSize(0f);
            lineDataSet.setLineWidth(2.0f);

            Legend lengend = lineChart.getLegend();
            lengend.setWordWrapEnabled(true);
            lengend.setForm(Legend.LegendForm.LINE);

            lineDataSet.setHighLightColor(Color.parseColor("#c6f2ff"));
            lineDataSet.setHighlightLineWidth(1.5f);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawVerticalHighlightIndicator(true);

            lineData.addDataSet(lineDataSet);
        }

        //自定义的MakerView
        MyMakerView makerView = new MyMakerView(getActivity());
        lineChart.setMarker(makerView);
        // Builds the marker data from zhBean at the tapped position, reading the value of each
        // address in list order.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                MarkerBean markerBean = new MarkerBean();
                markerList = new ArrayList<>();
                for (int y = 0; y < address.size(); y++) {
                    markerList.add(new MarkerBean.DataBean(address.get(y), zhBean.get(y).getData().get((int)h.getX()).getWeight() + ""));
                    String date = zhBean.get(0).getData().get((int)h.getX()).getDate();

                    String[] split = date.split(" ");
                    String[] addressSplit = split[0].split("-");
                    // Parts 0, 1 and 2 joined with '/' give the full date, unlike the axis labels,
                    // which keep only parts 1 and 2.
                    String day = addressSplit[0] + "/" + addressSplit[1] + "/" +addressSplit[2];
                    markerBean.setPriceAddress(day);
                }
                markerBean.setDataBeanList(markerList);

                //传集合到MarkerView
                Object extra = GsonUtil.GsonString(markerBean);
                e.setData(extra);

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Data is set only after the loop, so the chart receives every series at once before the
        // redraw and the animation.
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.animateY(4000, Easing.EasingOption.EaseOutBack);


    }

    /**
     * Same build as setOneData, for the fourth product list. Its last two colors differ from those
     * of setThreeData.
     */
    private void setFourData(final List<QuotationBean.冷扎涂镀Bean> lzBean) {

        lineChart.getAxisLeft().setAxisMinimum(0.00f);//设置左Y轴最小值
        lineChart.getAxisLeft().setLabelCount(5, true);//设置左y轴，格子数量
        lineChart.getXAxis().setLabelCount(4, false);
        LineData lineData = new LineData();
        int i;
        //得到地址的集合
        address = new ArrayList<>();
        for (i = 0; i < lzBean.size(); i++) {
            address.add(lzBean.get(i).getAddress());
        }

        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#FFFD6389"));
        colorList.add(Color.parseColor("#FFED75D4"));
        colorList.add(Color.parseColor("#FF7786FE"));
        colorList.add(Color.parseColor("#FFA361F3"));
        final ArrayList<String> dateList = new ArrayList<>();
        dateList.clear();
        // dateList was just created, so the clear above leaves it empty. The loop fills one label
        // per point of series 0.
        for (i = 0; i < lzBean.get(0).getData().size(); i++) {
            //设置日期
            String date = lzBean.get(0).getData().get(i).getDate();
            String[] split = date.split(" ");
            String[] addressSplit = split[0].split("-");
            String day = addressSplit[1] + "/" + addressSplit[2];

            dateList.add(day);
        }

        // Each series keeps its own point count, but the labels and the listener index by series
        // 0's positions.
        for (i = 0; i < lzBean.size(); i++) {
            ArrayList<Entry> entryList = new ArrayList<>();
            for (int j = 0; j < lzBean.get(i).getData().size(); j++) {
                entryList.add(new Entry(j, lzBean.get(i).getData().get(j).getWeight()));
            }
            //设置x轴日期显示
            lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return dateList.get((int) value % dateList.size());
                }
            });

            // The address from the list built above names this data set in the legend.
            LineDataSet lineDataSet = new LineDataSet(entryList, address.get(i));


            lineDataSet.setColor(colorList.get(i));
            lineDataSet.setCircleColor(colorList.get(i));
            lineDataSet.setHighLightColor(colorList.get(i));
            lineDataSet.setCircleRadius(2.5f);
            lineDataSet.setValueTextSize(0f);
            lineDataSet.setLineWidth(2.0f);

            Legend lengend = lineChart.getLegend();
            lengend.setWordWrapEnabled(true);
            lengend.setForm(Legend.LegendForm.LINE);

            lineDataSet.setHighLightColor(Color.parseColor("#c6f2ff"));
            lineDataSet.setHighlightLineWidth(1.5f);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawVerticalHighlightIndicator(true);

            lineData.addDataSet(lineDataSet);
        }

        //自定义的MakerView
        MyMakerView makerView = new MyMakerView(getActivity());
        lineChart.setMarker(makerView);
        // For each address y, reads lzBean series y at the highlighted X and records the value
        // with the address label. It then stores the result as JSON on the tapped entry.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                MarkerBean markerBean = new MarkerBean();
                markerList = new ArrayList<>();
                for (int y = 0; y < address.size(); y++) {
                    markerList.add(new MarkerBean.DataBean(address.get(y), lzBean.get(y).getData().get((int)h.getX()).getWeight() + ""));
                    String date = lzBean.get(0).getData().get((int)h.getX()).getDate();

                    String[] split = date.split(" ");
                    String[] addressSplit = split[0].split("-");
                    String day = addressSplit[0] + "/" + addressSplit[1] + "/" +addressSplit[2];
                    markerBean.setPriceAddress(day);
                }
                markerBean.setDataBeanList(markerList);

                //传集合到MarkerView
                Object extra = GsonUtil.GsonString(markerBean);
                e.setData(extra);

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The chart is drawn once and then animated on the Y axis over 4000 ms, as in the other
        // three builders.
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.animateY(4000, Easing.EasingOption.EaseOutBack);


    }



}
