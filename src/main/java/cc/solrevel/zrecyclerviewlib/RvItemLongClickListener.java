/*
 * Callback for a row long press; BaseRvAdapter then reports the press as handled.
 */
package cc.solrevel.zrecyclerviewlib;

import android.view.View;

/**
 * 列表项长按：position为数据下标，realPosition为列表中的位置（无头部时两者相同）
 */
public interface RvItemLongClickListener {
    void onRvItemLongClick(View itemView, int position, int realPosition);
}
