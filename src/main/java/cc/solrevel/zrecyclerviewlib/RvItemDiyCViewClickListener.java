/*
 * Invoked by holders for their own controls; BaseRvAdapter forwards it to item clicks by default.
 */
package cc.solrevel.zrecyclerviewlib;

import android.view.View;

/**
 * 列表项中自定义控件的点击，由ViewHolder自己触发
 */
public interface RvItemDiyCViewClickListener {
    void onRvItemDiyCViewClick(View view);
}
