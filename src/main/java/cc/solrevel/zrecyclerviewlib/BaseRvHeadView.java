/*
 * Creates the header view on first request, fills it from the data given at construction, and
 * caches it for reuse. refresh refills that view only after it exists.
 */
package cc.solrevel.zrecyclerviewlib;

import android.content.Context;
import android.view.View;

/**
 * 列表头部视图：createHeadView创建，refreshHeadView按数据刷新
 */
public abstract class BaseRvHeadView<T> {
    private final Context context;
    /**
     * Fixed at construction, so refresh re-applies this same object; to show new values, change
     * its contents.
     */
    private final T contentData;
    private View view;

    public BaseRvHeadView(Context context, T contentData) {
        this.context = context;
        this.contentData = contentData;
    }

    public abstract View createHeadView(Context context);

    public abstract void refreshHeadView(T contentData);

    /**
     * 视图，首次调用时创建并按数据刷新
     */
    public View getHeadView() {
        if (view == null) {
            view = createHeadView(context);
            refreshHeadView(contentData);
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
            refreshHeadView(contentData);
        }
    }
}
