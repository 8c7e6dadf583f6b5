// Stand-in for byl datepicker's WheelView (com.byl.datepicker.wheelview): a vertical wheel of the adapter's rows, the current one in the middle; dragging turns it.
package com.byl.datepicker.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.byl.datepicker.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    /** A parent for the rows while they are measured and drawn; never attached. */
    private final FrameLayout rowParent;
    private Map<Integer, View> rows = new HashMap<>();
    private WheelViewAdapter adapter;
    private int currentItem;
    private int itemHeight;
    private float offset;
    private float lastY;
    private boolean scrolling;
    private boolean rowsDirty = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowParent = new FrameLayout(context);
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // Unlike the library's wheel, which unregisters its observer from the previous adapter and
        // accepts a null adapter, this stub adds a new observer to every adapter it gets and
        // throws on null.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                invalidateWheel(false);
            }
        });
        invalidateWheel(true);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        // An index out of range is clamped here, while the library's wheel, when not cyclic,
        // leaves the current item unchanged.
        currentItem = Math.max(0, Math.min(index, count - 1));
        offset = 0;
        invalidateWheel(false);
    }

    /** Rebuilds the rows from the adapter; clearCaches drops the rows kept for reuse. */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            rows = new HashMap<>();
        }
        rowsDirty = true;
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void buildRows(int width) {
        int count = count();
        if (count > 0 && currentItem > count - 1) {
            currentItem = count - 1;
        }
        Map<Integer, View> old = rows;
        Map<Integer, View> built = new HashMap<>();
        int first = currentItem - VISIBLE_ITEMS / 2 - 1;
        int last = currentItem + VISIBLE_ITEMS / 2 + 1;
        List<View> spare = new ArrayList<>();
        for (Map.Entry<Integer, View> e : old.entrySet()) {
            if (e.getKey() < first || e.getKey() > last || e.getKey() >= count) {
                spare.add(e.getValue());
            }
        }
        for (int i = Math.max(0, first); i <= Math.min(last, count - 1); i++) {
            View reuse = old.containsKey(i) ? old.get(i) : spare.isEmpty() ? null : spare.remove(spare.size() - 1);
            View row = adapter.getItem(i, reuse, rowParent);
            if (row != null) {
                built.put(i, row);
            }
        }
        rows = built;
        itemHeight = 0;
        for (View row : rows.values()) {
            row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(itemHeight, row.getMeasuredHeight());
        }
        if (itemHeight == 0) {
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        for (View row : rows.values()) {
            row.layout(0, 0, width, itemHeight);
        }
        rowsDirty = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        buildRows(width);
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rowsDirty) {
            buildRows(getWidth());
        }
        float centerTop = (getHeight() - itemHeight) / 2f;
        for (Map.Entry<Integer, View> e : rows.entrySet()) {
            float top = centerTop + (e.getKey() - currentItem) * itemHeight + offset;
            if (top + itemHeight < 0 || top > getHeight()) {
                continue;
            }
            canvas.save();
            canvas.translate(0, top);
            e.getValue().draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                        l.onScrollingStarted(this);
                    }
                }
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The offset snaps back at once on release; the library's wheel flings on with the
                // finger's speed and then scrolls smoothly to the nearest row.
                offset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                        l.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moving down shows earlier items; the wheel steps when a row passes half its height. */
    private void scrollBy(float dy) {
        offset += dy;
        int before = currentItem;
        while (offset > itemHeight / 2f && currentItem > 0) {
            currentItem--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f && currentItem < count() - 1) {
            currentItem++;
            offset += itemHeight;
        }
        offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
        if (before != currentItem) {
            rowsDirty = true;
        }
        invalidate();
    }
}
