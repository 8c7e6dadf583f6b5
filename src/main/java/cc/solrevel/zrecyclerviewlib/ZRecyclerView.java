/*
 * RecyclerView with a vertical LinearLayoutManager that stores empty-view, footer and click
 * settings and passes them to any BaseRvAdapter, whether they are set before or after the adapter.
 * Scrolling down checks whether the last data row is visible. When the load-more listener agrees,
 * it sets the loading flag and asks the listener to load. The flag stays set until
 * setLoading(false), and while set it blocks further requests.
 */
package cc.solrevel.zrecyclerviewlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表：默认纵向线性布局；空视图、底部视图和点击监听交给BaseRvAdapter（可在设置适配器之前调用）；
 * 滑到最后一项时回调加载更多，setLoading(false)结束加载
 */
public class ZRecyclerView extends RecyclerView {
    private BaseRvEmptyView emptyView;
    private BaseRvFooterView footerView;
    private RvItemClickListener rvItemClickListener;
    private RvItemLongClickListener rvItemLongClickListener;
    private RvItemDiyCViewClickListener rvItemDiyCViewClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;

    public ZRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ZRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Only a BaseRvAdapter receives the stored settings, and only the non-null ones, so a
        // setting absent here leaves the adapter's own value.
        BaseRvAdapter rvAdapter = getRvAdapter();
        if (rvAdapter != null) {
            if (emptyView != null) rvAdapter.addRvEmptyView(emptyView);
            if (footerView != null) rvAdapter.addRvFooterView(footerView);
            if (rvItemClickListener != null) rvAdapter.setRvItemClickListener(rvItemClickListener);
            if (rvItemLongClickListener != null) rvAdapter.setRvItemLongClickListener(rvItemLongClickListener);
            if (rvItemDiyCViewClickListener != null) rvAdapter.regRvItemDiyCViewClickListener(rvItemDiyCViewClickListener);
        }
    }

    public void setRvAdapter(BaseRvAdapter adapter) {
        setAdapter(adapter);
    }

    private BaseRvAdapter getRvAdapter() {
        return getAdapter() instanceof BaseRvAdapter ? (BaseRvAdapter) getAdapter() : null;
    }

    public ZRecyclerView addEmptyView(BaseRvEmptyView emptyView) {
        this.emptyView = emptyView;
        // Stored even without an adapter so setAdapter can apply it later; returns this for
        // chaining.
        if (getRvAdapter() != null) getRvAdapter().addRvEmptyView(emptyView);
        return this;
    }

    public void addFooterView(BaseRvFooterView footerView) {
        this.footerView = footerView;
        if (getRvAdapter() != null) getRvAdapter().addRvFooterView(footerView);
    }

    public void refreshRvFooterView() {
        if (getRvAdapter() != null) getRvAdapter().refreshRvFooterView();
    }

    public void refreshRvEmptyView() {
        if (getRvAdapter() != null) getRvAdapter().refreshRvEmptyView();
    }

    public void setRvItemClickListener(RvItemClickListener listener) {
        this.rvItemClickListener = listener;
        if (getRvAdapter() != null) getRvAdapter().setRvItemClickListener(listener);
    }

    public void setRvItemLongClickListener(RvItemLongClickListener listener) {
        this.rvItemLongClickListener = listener;
        if (getRvAdapter() != null) getRvAdapter().setRvItemLongClickListener(listener);
    }

    public void regRvItemDiyCViewClickListener(RvItemDiyCViewClickListener listener) {
        this.rvItemDiyCViewClickListener = listener;
        if (getRvAdapter() != null) getRvAdapter().regRvItemDiyCViewClickListener(listener);
    }

    /**
     * Package-private, like the listener interface, so only code in this package can register.
     */
    void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * 是否正在加载更多
     */
    public boolean isMoreLoading() {
        return loading;
    }

    /**
     * Must be reset to false after a load completes, or no further loads are requested.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private void checkLoadMore() {
        // Stops when a request is pending, no listener is set, or the layout manager is not
        // linear, since the last visible position comes from LinearLayoutManager.
        if (loading || onLoadMoreListener == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        BaseRvAdapter adapter = getRvAdapter();
        // An empty list never triggers loading, even while the empty row is showing.
        if (adapter == null || adapter.getDataSize() == 0) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        // Example: with 20 data rows, loading triggers once the last visible position is 19; the
        // footer at 20 also counts.
        if (manager.findLastVisibleItemPosition() >= adapter.getDataSize() - 1 && onLoadMoreListener.canLoadMore()) {
            // Set before the callback so scroll events during the load don't call it again.
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    interface OnLoadMoreListener {
        boolean canLoadMore();

        void onLoadMore();
    }
}
