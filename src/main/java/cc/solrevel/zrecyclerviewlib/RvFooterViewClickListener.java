/*
 * Callback for a tap on the footer row of BaseRvAdapter.
 */
package cc.solrevel.zrecyclerviewlib;

import android.view.View;

/**
 * 底部View点击
 */
public interface RvFooterViewClickListener {
    void onRvFooterViewClick(View footerView);
}
