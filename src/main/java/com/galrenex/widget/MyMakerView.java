/*
 * Chart marker that, when a point is highlighted, decodes the entry's attached data as JSON into a
 * MarkerBean. It shows the bean's price address in a text view and its data list in a vertical
 * RecyclerView, and is drawn to the left of the point.
 */
package com.galrenex.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galrenex.R;
import com.galrenex.adapter.MarkerAdapter;
import com.galrenex.bean.MarkerBean;
import com.galrenex.utils.GsonUtil;

public class MyMakerView extends MarkerView {

    private TextView tvContent;
    private RecyclerView recyclerView;

    public MyMakerView(Context context) {
        super(context, R.layout.maker_view);
        tvContent = (TextView) findViewById(R.id.tvContent);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutmanager);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Expects the entry's data to be a MarkerBean in JSON form, and a new adapter is built on
        // every refresh.
        MarkerBean markerBean = GsonUtil.GsonToBean(String.valueOf(e.getData()), MarkerBean.class);
        tvContent.setText(markerBean.getPriceAddress());
        MarkerAdapter markerAdapter = new MarkerAdapter(R.layout.item_marker,markerBean.getDataBeanList());
        recyclerView.setAdapter(markerAdapter);

        // Called after the views are filled so the base class measures the marker with its new
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // Places the marker's right edge on the point, vertically centred. A 200x100 marker gets
        // an offset of (-200, -50).
        return new MPPointF(-(getWidth()), -getHeight()/2);
    }
}
