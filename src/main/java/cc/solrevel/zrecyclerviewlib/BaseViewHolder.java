/*
 * Holds the item view typed as V and the last data passed to onBind. BaseRvAdapter installs a
 * click listener that the subclass can call for its own controls.
 */
package cc.solrevel.zrecyclerviewlib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表ViewHolder基类：持有列表项View和绑定的数据
 */
public class BaseViewHolder<V extends View, T> extends RecyclerView.ViewHolder {
    /**
     * Replaced by the adapter on every bind; callers pass the clicked control.
     */
    protected RvItemDiyCViewClickListener rvItemDiyCViewClickListener;
    private final V view;
    private T data;

    public BaseViewHolder(V itemView) {
        super(itemView);
        this.view = itemView;
    }

    public V getItemView() {
        return view;
    }

    public T getData() {
        return data;
    }

    /**
     * 绑定数据，子类覆盖时先调super.onBind
     */
    public void onBind(T data) {
        this.data = data;
    }

    void setRvItemDiyCViewClickListener(RvItemDiyCViewClickListener listener) {
        this.rvItemDiyCViewClickListener = listener;
    }
}
