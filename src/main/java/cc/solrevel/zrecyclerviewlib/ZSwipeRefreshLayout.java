/*
 * Adds to SwipeRefreshLayout a way to start a refresh from code. autoRefresh shows the spinner and
 * then calls the same listener the swipe gesture uses. setOnRefreshListener is overridden to keep
 * a copy of that listener, and executeRefresh and onRefresh both simply call autoRefresh.
 */
package cc.solrevel.zrecyclerviewlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局：autoRefresh/executeRefresh/onRefresh显示刷新并回调刷新监听
 */
public class ZSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Copy of the listener handed to the superclass; setRefreshing(true) from code does not notify
     * it, so autoRefresh calls it directly.
     */
    private OnRefreshListener onRefreshListener;

    public ZSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public ZSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        this.onRefreshListener = listener;
    }

    public void autoRefresh() {
        setRefreshing(true);
        // 回调放到下一帧，调用方在autoRefresh之后才初始化的控件此时已就绪
        post(new Runnable() {
            @Override
            public void run() {
                // The field is read when the runnable runs, so a listener set after autoRefresh
                // but before the next frame is still called.
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    public void executeRefresh() {
        autoRefresh();
    }

    public void onRefresh() {
        autoRefresh();
    }
}
