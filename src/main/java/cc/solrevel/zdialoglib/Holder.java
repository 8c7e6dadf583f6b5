package cc.solrevel.zdialoglib;

import android.content.Context;
import android.view.View;

/**
 * WheelDialog2的页面
 */
public interface Holder<T> {
    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
