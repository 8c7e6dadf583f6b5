/*
 * Builds one child per adapter item and keeps a single selected tag: a click replaces the
 * adapter's selection with that position and re-marks every child. Selection state lives in the
 * adapter. applySelection maps child index i to adapter position i, so children must not be added
 * or reordered outside setAdapter.
 */
package cc.solrevel.zflowlayoutlib.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import cc.solrevel.zflowlayoutlib.FlowLayout;

/**
 * 标签流式布局：单选，点击的标签处于选中状态（selected/checked）
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final TagAdapter adapter) {
        this.adapter = adapter;
        // Replaces any earlier callback on this adapter, so from then on setSelectedList re-marks
        // this layout.
        adapter.setOnChanged(new Runnable() {
            @Override
            public void run() {
                applySelection();
            }
        });
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getSelected().clear();
                    adapter.getSelected().add(position);
                    applySelection();
                    // The listener's boolean result is ignored; the selection has already changed.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
        // Applies any selection set with setSelectedList before the adapter was attached.
        applySelection();
    }

    private void applySelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean on = adapter.getSelected().contains(i);
            child.setSelected(on);
            // Checkable children also get the checked state, so selectors can use either state.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(on);
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
