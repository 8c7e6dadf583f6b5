package com.zendara.android.commonlib.zview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * A constraint Group that takes the taps on the area its shown referenced views cover, for the
 * screens that set click listeners on groups; a plain Group is laid out 0 x 0.
 */
public class TapGroup extends Group {

    public TapGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updatePostLayout(ConstraintLayout container) {
        super.updatePostLayout(container);
        View[] views = getViews(container);
        Rect area = new Rect();
        for (int i = 0; i < mCount; i++) {
            if (views[i] != null && views[i].getVisibility() == VISIBLE) {
                area.union(views[i].getLeft(), views[i].getTop(), views[i].getRight(), views[i].getBottom());
            }
        }
        layout(area.left, area.top, area.right, area.bottom);
    }
}
