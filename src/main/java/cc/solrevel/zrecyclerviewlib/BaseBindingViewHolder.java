/*
 * Adds nothing to BaseViewHolder; BaseRvAdapter binds only holders of this type.
 */
package cc.solrevel.zrecyclerviewlib;

import android.view.View;

/**
 * BaseRvAdapter创建和绑定的ViewHolder
 */
public class BaseBindingViewHolder<V extends View, T> extends BaseViewHolder<V, T> {

    public BaseBindingViewHolder(V itemView) {
        super(itemView);
    }
}
