package cc.solrevel.zrecyclerviewlib.example;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.RvItemDiyCViewClickListener;

/**
 * Rv的item的自定义控件点击回调
 */

public interface MRvItemDiyCViewClickListener extends RvItemDiyCViewClickListener {

    /**
     * item中自定义的控件点击时的回调
     * @param view
     * @param position
     */
    void onRvItemCViewClick(View view, int position, int subPosition);
}
