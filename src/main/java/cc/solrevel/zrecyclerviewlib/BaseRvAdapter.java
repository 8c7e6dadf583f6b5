/*
 * Drives a RecyclerView with three row kinds: data rows built by the subclass, one empty-view row
 * shown only while the data list is empty, and one footer row after the data. Special rows use
 * reserved view types and a private holder that is never bound. Data rows get item, long-click and
 * child-view click handlers on each bind, before onBindItemViewHolder runs. Listeners are read
 * when a click happens, and positions are resolved then, so rows moved since binding report their
 * current index.
 */
package cc.solrevel.zrecyclerviewlib;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据为空且有空视图时只显示空视图；有数据时数据项之后显示底部视图。
 * 点击回调里的position为数据下标（无头部，与列表位置相同）。
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved view types near Integer.MIN_VALUE, far from the 0 and small values getViewType
     * normally returns.
     */
    private static final int TYPE_EMPTY = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;

    private List<T> data;
    private BaseRvEmptyView emptyView;
    private BaseRvFooterView footerView;
    private RvItemClickListener rvItemClickListener;
    private RvItemLongClickListener rvItemLongClickListener;
    private RvItemCViewClickListener rvItemCViewClickListener;
    private RvItemDiyCViewClickListener rvItemDiyCViewClickListener;
    private RvFooterViewClickListener rvFooterViewClickListener;

    public BaseRvAdapter() {
        this(null);
    }

    public BaseRvAdapter(List<? extends T> data) {
        setData(data);
    }

    public abstract BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(BaseBindingViewHolder holder, int position);

    public List<T> getData() {
        return data;
    }

    public int getDataSize() {
        return data.size();
    }

    /**
     * 替换数据（不刷新），保存传入的列表本身；null为空列表
     */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends T> data) {
        // The caller's list itself is stored, so later changes to it appear after the next notify.
        this.data = data == null ? new ArrayList<T>() : (List<T>) data;
    }

    /**
     * 替换数据并刷新
     */
    public void refreshData(List<? extends T> data) {
        setData(data);
        notifyDataSetChanged();
    }

    public void addRvEmptyView(BaseRvEmptyView emptyView) {
        this.emptyView = emptyView;
        // Notifies because getItemCount and the row types depend on whether these views are set.
        notifyDataSetChanged();
    }

    public void addRvFooterView(BaseRvFooterView footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public void refreshRvFooterView() {
        if (footerView != null) {
            footerView.refresh();
        }
    }

    public void refreshRvEmptyView() {
        if (emptyView != null) {
            emptyView.refresh();
        }
        // Notifies after refreshing so the empty row is added or dropped to match the current
        // data.
        notifyDataSetChanged();
    }

    public void setRvItemClickListener(RvItemClickListener listener) {
        this.rvItemClickListener = listener;
    }

    public void setRvItemLongClickListener(RvItemLongClickListener listener) {
        // No refresh here: rows already bound keep their long-click state until they are bound
        // again.
        this.rvItemLongClickListener = listener;
    }

    public void setRvItemCViewClickListener(RvItemCViewClickListener listener) {
        this.rvItemCViewClickListener = listener;
        // Refresh needed because child listeners are attached only during bind, and only while
        // this listener is set.
        notifyDataSetChanged();
    }

    public void regRvItemDiyCViewClickListener(RvItemDiyCViewClickListener listener) {
        this.rvItemDiyCViewClickListener = listener;
        notifyDataSetChanged();
    }

    public void setRvFooterViewClickListener(RvFooterViewClickListener listener) {
        this.rvFooterViewClickListener = listener;
    }

    private boolean showEmpty() {
        return data.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        // Counts: empty data gives 1 with an empty view and 0 without, the footer being hidden
        // then; 5 items with a footer give 6.
        if (data.isEmpty()) {
            return emptyView != null ? 1 : 0;
        }
        return data.size() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        // With 5 items the footer sits at position 5, the first index past the data.
        if (position >= data.size()) {
            return TYPE_FOOTER;
        }
        return getViewType(position);
    }

    /** The view type of the data row at position; 0 unless an adapter shows several kinds. */
    public int getViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty and footer views are cached single instances, so they are detached from any
        // earlier parent before a new holder takes them.
        if (viewType == TYPE_EMPTY && emptyView != null) {
            return new SpecialHolder(detach(emptyView.getEmptyView()));
        }
        if (viewType == TYPE_FOOTER && footerView != null) {
            final View view = detach(footerView.getFooterView());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it later needs no refresh.
                    if (rvFooterViewClickListener != null) {
                        rvFooterViewClickListener.onRvFooterViewClick(v);
                    }
                }
            });
            return new SpecialHolder(view);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Special rows are not BaseBindingViewHolder, so they get no click wiring or binding.
        if (!(holder instanceof BaseBindingViewHolder)) {
            return;
        }
        BaseBindingViewHolder bindingHolder = (BaseBindingViewHolder) holder;
        // 未注册自定义控件监听时，ViewHolder自己触发的控件点击作为列表项点击回调（view为该控件）
        bindingHolder.setRvItemDiyCViewClickListener(rvItemDiyCViewClickListener != null ? rvItemDiyCViewClickListener : new RvItemDiyCViewClickListener() {
            @Override
            public void onRvItemDiyCViewClick(View view) {
                // Position is looked up when clicked, so a row shifted by inserts reports its new
                // index. NO_POSITION means the row is being removed or not yet laid out.
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && rvItemClickListener != null) {
                    rvItemClickListener.onRvItemClick(view, pos, holder.getAbsoluteAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // A tap on the row itself reaches the child-view listener too, with child index
                // -1, before the item listener.
                if (rvItemCViewClickListener != null) {
                    rvItemCViewClickListener.onRvItemCViewClick(v, pos, -1);
                }
                if (rvItemClickListener != null) {
                    rvItemClickListener.onRvItemClick(v, pos, holder.getAbsoluteAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(rvItemLongClickListener == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || rvItemLongClickListener == null) {
                    return false;
                }
                rvItemLongClickListener.onRvItemLongClick(v, pos, holder.getAbsoluteAdapterPosition());
                return true;
            }
        });
        // Runs before onBindItemViewHolder, so listeners the subclass sets there on the same
        // children replace these.
        if (rvItemCViewClickListener != null && holder.itemView instanceof ViewGroup) {
            bindChildClicks(holder, (ViewGroup) holder.itemView);
        }
        onBindItemViewHolder(bindingHolder, position);
    }

    /**
     * 有id的子控件点击时回调RvItemCViewClickListener
     */
    private void bindChildClicks(final RecyclerView.ViewHolder holder, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            final View child = group.getChildAt(i);
            // Only children with an id are wired, but the recursion descends into every nested
            // group. childIndex is the index within the immediate parent, so views at different
            // depths can share one.
            if (child.getId() != View.NO_ID) {
                final int childIndex = i;
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getBindingAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION && rvItemCViewClickListener != null) {
                            rvItemCViewClickListener.onRvItemCViewClick(v, pos, childIndex);
                        }
                    }
                });
            }
            if (child instanceof ViewGroup) {
                bindChildClicks(holder, (ViewGroup) child);
            }
        }
    }

    /**
     * A View can have only one parent, so the cached view is removed from its old one first.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class SpecialHolder extends RecyclerView.ViewHolder {
        SpecialHolder(View itemView) {
            super(itemView);
        }
    }
}
