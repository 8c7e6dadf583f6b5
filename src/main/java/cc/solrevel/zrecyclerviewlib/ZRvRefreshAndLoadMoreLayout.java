/*
 * Adds load-more to the pull-to-refresh list and keeps the two from running together. zRv is
 * allowed to load more only while no refresh is running, and starting a refresh ends any load in
 * progress. One listener receives both refresh and load requests. On a refresh,
 * super.dispatchRvRefresh runs first so the base listener still fires, and then onRefresh is
 * called here.
 */
package cc.solrevel.zrecyclerviewlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 下拉刷新、滑到底部加载更多的列表：内含ZRecyclerView（zRv）
 */
public class ZRvRefreshAndLoadMoreLayout extends ZRvRefreshLayout {
    /**
     * Receives both onRefresh and onLoad; when it is null, a load-more request is ended at once
     * instead of being passed on.
     */
    private OnRvRefreshAndLoadMoreListener onRvRefreshAndLoadMoreListener;

    public ZRvRefreshAndLoadMoreLayout(@NonNull Context context) {
        this(context, null);
    }

    public ZRvRefreshAndLoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        zRv.setOnLoadMoreListener(new ZRecyclerView.OnLoadMoreListener() {
            @Override
            public boolean canLoadMore() {
                return !isRefreshing();
            }

            @Override
            public void onLoadMore() {
                if (onRvRefreshAndLoadMoreListener != null) {
                    onRvRefreshAndLoadMoreListener.onLoad();
                } else {
                    // With no listener, nothing else would finish this load, so zRv's loading
                    // state is reset here rather than left on.
                    zRv.setLoading(false);
                }
            }
        });
    }

    @Override
    void dispatchRvRefresh() {
        super.dispatchRvRefresh();
        if (onRvRefreshAndLoadMoreListener != null) {
            onRvRefreshAndLoadMoreListener.onRefresh();
        }
    }

    public void setOnRvRefreshAndLoadMoreListener(OnRvRefreshAndLoadMoreListener listener) {
        this.onRvRefreshAndLoadMoreListener = listener;
    }

    /**
     * 刷新开始时结束加载更多
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // The null check covers any call that arrives while ZRvRefreshLayout's constructor has not
        // yet assigned zRv, because a call from inside the superclass constructor would see the
        // field as null.
        if (refreshing && zRv != null) {
            zRv.setLoading(false);
        }
    }

    public interface OnRvRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoad();
    }
}
