/*
 * Long-press counterpart of the holder-invoked control callback.
 */
package cc.solrevel.zrecyclerviewlib;

import android.view.View;

/**
 * 列表项中自定义控件的长按，由ViewHolder自己触发
 */
public interface RvItemDiyLongCViewClickListener {
    void onRvItemDiyLongCViewClick(View view);
}
