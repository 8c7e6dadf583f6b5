/*
 * Callback for taps in a row; BaseRvAdapter passes child index -1 for the row itself.
 */
package cc.solrevel.zrecyclerviewlib;

import android.view.View;

/**
 * 列表项内子控件点击：view为被点的控件，parentPosition为数据下标
 */
public interface RvItemCViewClickListener {
    void onRvItemCViewClick(View view, int parentPosition, int childPosition);
}
