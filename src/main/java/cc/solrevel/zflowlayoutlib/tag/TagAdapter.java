/*
 * Supplies tag views and data to TagFlowLayout and holds the selected positions, which the layout
 * reads and rewrites directly.
 */
package cc.solrevel.zflowlayoutlib.tag;

import android.view.View;

import cc.solrevel.zflowlayoutlib.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout的标签适配器
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    /**
     * Holds positions, not items; the layout mutates this set in place on every tag click.
     */
    private final Set<Integer> selected = new HashSet<>();
    private Runnable onChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    /**
     * 预先选中的标签
     */
    public void setSelectedList(int... positions) {
        // Replaces the selection; duplicate positions collapse and an empty call clears it. With
        // no layout attached the callback is null, and setAdapter applies the set later.
        selected.clear();
        for (int p : positions) {
            selected.add(p);
        }
        if (onChanged != null) {
            onChanged.run();
        }
    }

    Set<Integer> getSelected() {
        return selected;
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
