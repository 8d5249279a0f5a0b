// Stand-in for WaveSideBar: draws the index letters in a column at one side and reports the letter touched;
// the touched letter is drawn pushed out by the max offset.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {

    private static final int POSITION_RIGHT = 0;
    private static final int POSITION_LEFT = 1;

    private String[] indexItems = new String[0];
    private int position = POSITION_RIGHT;
    private int maxOffset;
    private boolean lazyRespond;
    private int currentIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The AttributeSet goes only to View, so sidebar colours, offset, position and
        // lazy-respond set in layout XML have no effect here; the library reads them in its
        // constructor.
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        maxOffset = Math.round(80 * getResources().getDisplayMetrics().density);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setMaxOffset(int offset) {
        maxOffset = offset;
        invalidate();
    }

    /** 0 puts the letters at the right edge, 1 at the left edge. */
    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    /** When true only the letter under the lifted finger is reported, otherwise every letter passed over. */
    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float columnX() {
        float half = paint.getTextSize();
        return position == POSITION_LEFT ? getPaddingLeft() + half : getWidth() - getPaddingRight() - half;
    }

    private float itemHeight() {
        return indexItems.length == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexItems.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float x = columnX();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexItems.length; i++) {
            float cy = getPaddingTop() + itemHeight * (i + 0.5f);
            float dx = 0;
            // Only the touched letter moves; the library bends the neighbouring letters along a
            // wave shape that shrinks with distance from the finger.
            if (i == currentIndex) {
                dx = position == POSITION_LEFT ? maxOffset : -maxOffset;
            }
            canvas.drawText(indexItems[i], x + dx, cy - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return false;
        }
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
        index = Math.max(0, Math.min(indexItems.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the letter column start a selection.
                if (Math.abs(event.getX() - columnX()) > paint.getTextSize() * 1.5f) {
                    return false;
                }
                select(index, !lazyRespond);
                return true;
            case MotionEvent.ACTION_MOVE:
                select(index, !lazyRespond);
                return true;
            case MotionEvent.ACTION_UP:
                if (lazyRespond && listener != null) {
                    listener.onSelectIndexItem(indexItems[index]);
                }
                currentIndex = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index, boolean report) {
        if (index == currentIndex) {
            return;
        }
        currentIndex = index;
        invalidate();
        if (report && listener != null) {
            listener.onSelectIndexItem(indexItems[index]);
        }
    }
}
