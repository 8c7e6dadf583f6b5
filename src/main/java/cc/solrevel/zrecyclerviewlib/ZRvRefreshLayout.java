/*
 * Places a ZRecyclerView inside a swipe-to-refresh layout and turns the layout's refresh gesture
 * into a call on its own listener. The layout's OnRefreshListener is set once in the constructor
 * and always routes through dispatchRvRefresh, which subclasses override to add their own
 * callbacks.
 */
package cc.solrevel.zrecyclerviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 下拉刷新的列表：内含ZRecyclerView（zRv）
 */
public class ZRvRefreshLayout extends ZSwipeRefreshLayout {
    /**
     * Public and final so callers set up the list (adapter, layout manager) directly on this
     * instance.
     */
    public final ZRecyclerView zRv;
    private OnRvRefreshListener onRvRefreshListener;

    public ZRvRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public ZRvRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        zRv = new ZRecyclerView(context);
        addView(zRv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Callers should register through setOnRvRefreshListener, because calling
        // setOnRefreshListener again would replace this routing and skip dispatchRvRefresh.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                dispatchRvRefresh();
            }
        });
    }

    /**
     * Package-private hook run on every refresh, whether from the gesture or from autoRefresh; an
     * override must call super so this listener still fires.
     */
    void dispatchRvRefresh() {
        if (onRvRefreshListener != null) {
            onRvRefreshListener.onRefresh();
        }
    }

    public void setOnRvRefreshListener(OnRvRefreshListener listener) {
        this.onRvRefreshListener = listener;
    }

    public interface OnRvRefreshListener {
        void onRefresh();
    }
}
