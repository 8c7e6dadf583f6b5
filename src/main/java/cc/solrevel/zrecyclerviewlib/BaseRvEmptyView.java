/*
 * Creates the empty-row view on first request, fills it from the data given at construction, and
 * caches it for reuse. refresh refills that view only after it exists.
 */
package cc.solrevel.zrecyclerviewlib;

import android.content.Context;
import android.view.View;

/**
 * 列表为空时显示的视图：createEmptyView创建，refreshEmptyView按数据刷新
 */
public abstract class BaseRvEmptyView<T> {
    private final Context context;
    /**
     * Fixed at construction, so refresh re-applies this same object; to show new values, change
     * its contents.
     */
    private final T contentData;
    private View view;

    public BaseRvEmptyView(Context context, T contentData) {
        this.context = context;
        this.contentData = contentData;
    }

    public abstract View createEmptyView(Context context);

    public abstract void refreshEmptyView(T contentData);

    /**
     * 视图，首次调用时创建并按数据刷新
     */
    public View getEmptyView() {
        if (view == null) {
            view = createEmptyView(context);
            refreshEmptyView(contentData);
        }
        return view;
    }

    public T getContentData() {
        return contentData;
    }

    /**
     * 按当前数据刷新（视图已创建时）
     */
    public void refresh() {
        if (view != null) {
            refreshEmptyView(contentData);
        }
    }
}
