// Stand-in for MPAndroidChart v3.0 (no renderer, zoom or animation): a View that keeps the data, axes, legend,
// marker and listener it is given, draws each data set as a polyline in its colour with the left-axis and x-axis
// labels, and on a touch selects the nearest entry, tells the listener and then refreshes and draws the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Kept for callers only: unlike the real chart, which draws the right axis unless it is
     * disabled, this stub never draws it.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * Never drawn here; the real chart draws its description text in a corner unless it is
     * disabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private LineData data;
    private MarkerView marker;
    private OnChartValueSelectedListener selectedListener;
    private boolean touchEnabled = true;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);

    private Entry highlightedEntry;
    private LineDataSet highlightedSet;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final DecimalFormat defaultFormat = new DecimalFormat("0.##");

    // Plot frame and value ranges, worked out by computeFrame().
    private float left;
    private float top;
    private float right;
    private float bottom;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        highlightedEntry = null;
        highlightedSet = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    // Dragging, scaling and their gestures are not offered by this stand-in; these only accept the caller's choice.
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    // The chart is drawn at once, without animation.
    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private String format(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : defaultFormat.format(value);
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private void computeFrame() {
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        // The real chart widens an automatic range by the axis's top and bottom space; here the
        // data's own minimum and maximum are the edges.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : data.getYMin();
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : data.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        float textHeight = textPaint.getFontSpacing();
        left = getPaddingLeft() + dp(8);
        if (axisLeft.isEnabled()) {
            float widest = 0;
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                widest = Math.max(widest, textPaint.measureText(format(axisLeft, yLabelValue(i))));
            }
            left += widest + dp(4);
        }
        right = getWidth() - getPaddingRight() - dp(8);
        top = getPaddingTop() + textHeight / 2;
        bottom = getHeight() - getPaddingBottom() - dp(4);
        if (xAxis.isEnabled()) {
            bottom -= textHeight + dp(4);
        }
        if (legend.isEnabled()) {
            float legendHeight = drawLegend(null, 0);
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legendHeight;
            } else {
                bottom -= legendHeight;
            }
        }
    }

    /**
     * Evenly spaced from yMin to yMax, where the real chart rounds its labels to a readable
     * interval.
     */
    private float yLabelValue(int i) {
        return yMin + (yMax - yMin) * i / (axisLeft.getLabelCount() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasEntries()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            int color = textPaint.getColor();
            textPaint.setColor(noDataTextColor);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            textPaint.setColor(color);
            return;
        }
        computeFrame();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);

        if (axisLeft.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            linePaint.setColor(axisLeft.getGridColor());
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float value = yLabelValue(i);
                float y = py(value);
                canvas.drawLine(left, y, right, y, linePaint);
                canvas.drawText(format(axisLeft, value), left - dp(4), y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        // Always drawn below the plot, while the real x axis sits on top unless its position is
        // changed.
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            linePaint.setColor(xAxis.getGridColor());
            float step = (xMax - xMin) / (xAxis.getLabelCount() - 1);
            float granularity = xAxis.getGranularity();
            if (granularity > 0) {
                step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
            }
            for (float value = xMin; value <= xMax + step / 1000; value += step) {
                float x = px(value);
                canvas.drawLine(x, top, x, bottom, linePaint);
                canvas.drawText(format(xAxis, value), x, bottom + dp(4) + textPaint.getTextSize(), textPaint);
            }
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? getPaddingTop() : bottom + (xAxis.isEnabled() ? textPaint.getFontSpacing() + dp(4) : 0) + dp(4));
        }

        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }

        if (highlightedEntry != null) {
            float x = px(highlightedEntry.getX());
            float y = py(highlightedEntry.getY());
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(highlightedSet.getHighLightColor());
            linePaint.setStrokeWidth(dp(highlightedSet.getHighlightLineWidth()));
            if (highlightedSet.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, top, x, bottom, linePaint);
            }
            if (highlightedSet.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(left, y, right, y, linePaint);
            }
            if (marker != null) {
                MPPointF offset = marker.getOffset();
                float mx = Math.max(0, Math.min(getWidth() - marker.getWidth(), x + offset.x));
                float my = Math.max(0, Math.min(getHeight() - marker.getHeight(), y + offset.y));
                canvas.save();
                canvas.translate(mx, my);
                marker.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Value texts beside the points, which the real chart draws by default, are never drawn here.
     */
    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points at the middle x give a curve of another shape than the real
                // chart's, which uses its cubic intensity and the neighbouring points.
                float prevX = px(entries.get(i - 1).getX());
                float prevY = py(entries.get(i - 1).getY());
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), bottom);
            fill.lineTo(px(entries.get(0).getX()), bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                linePaint.setStyle(Paint.Style.FILL);
                // The line colour fills the area here, where the real data set uses its own fill
                // colour.
                linePaint.setColor(set.getColor());
                linePaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, linePaint);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(set.getCircleColor());
        // Solid dots, where the real chart draws circles with a hole by default.
        for (Entry e : entries) {
            canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), linePaint);
        }
    }

    /** Draws the legend from y = top (measures only when canvas is null) and returns its height. */
    private float drawLegend(Canvas canvas, float legendTop) {
        float lineHeight = textPaint.getFontSpacing();
        float formWidth = dp(12);
        float gap = dp(4);
        float start = getPaddingLeft() + dp(8);
        float end = getWidth() - getPaddingRight() - dp(8);
        float x = start;
        int rows = 0;
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            float itemWidth = formWidth + gap + textPaint.measureText(set.getLabel());
            if (rows == 0) {
                rows = 1;
            } else if (legend.isWordWrapEnabled() && x + itemWidth > end && x > start) {
                rows++;
                x = start;
            }
            if (canvas != null) {
                float baseline = legendTop + lineHeight * rows - textPaint.descent();
                float midY = baseline - textPaint.getTextSize() / 3;
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(dp(2));
                linePaint.setColor(set.getColor());
                // A short line serves as each legend form, where the real legend draws squares by
                // default.
                canvas.drawLine(x, midY, x + formWidth, midY, linePaint);
                canvas.drawText(set.getLabel(), x + formWidth + gap, baseline, textPaint);
            }
            x += itemWidth + gap * 3;
        }
        return rows == 0 ? 0 : rows * lineHeight + dp(4);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        computeFrame();
        Entry nearest = null;
        LineDataSet nearestSet = null;
        float best = Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float dx = px(e.getX()) - event.getX();
                float dy = py(e.getY()) - event.getY();
                float distance = dx * dx + dy * dy;
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = set;
                }
            }
        }
        // The real chart picks the entry closest in x, and a second tap on the highlighted entry
        // clears the highlight; here the nearest point by distance wins and a repeated touch
        // changes nothing.
        if (nearest != null && nearest != highlightedEntry) {
            highlightedEntry = nearest;
            highlightedSet = nearestSet;
            Highlight highlight = new Highlight(nearest.getX(), nearest.getY());
            // The listener goes first: it may attach data to the entry that the marker then shows.
            if (selectedListener != null) {
                selectedListener.onValueSelected(nearest, highlight);
            }
            if (marker != null) {
                marker.refreshContent(nearest, highlight);
            }
            invalidate();
        }
        return true;
    }
}
