/*
 * Adds nothing to FlowLayout; it lays out children with the same line wrapping.
 */
package cc.solrevel.zflowlayoutlib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局（标签、备注等）
 */
public class ZFlowLayout extends FlowLayout {

    public ZFlowLayout(Context context) {
        super(context);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
