package cc.solrevel.zrecyclerviewlib.example;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.RvItemDiyLongCViewClickListener;

/**
 * Rv的item的自定义控件长按回调
 */

public interface MRvItemDiyLongCViewClickListener extends RvItemDiyLongCViewClickListener {
    /**
     * item中自定义的控件长按时回调
     * @param view
     * @param position
     */
    void onRvItemCViewLongClick(View view, int position, int subPosition);
}
