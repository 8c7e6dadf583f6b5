/*
 * Draws one drawable against the bottom edge of this view and moves it between title rectangles as
 * a pager scrolls. Receiving the title bounds places it under the first title. After that, each
 * scroll callback interpolates the left and right edges between the current and next title, then
 * redraws. The mode and size setters only store values, so they take effect at the next scroll
 * callback.
 */
package com.zendara.android.sellercommonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Pager indicator that draws a drawable at the bottom, under the selected title, and slides it
 * along while the pager scrolls.
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Only MODE_EXACTLY changes the edges. MODE_MATCH_EDGE and MODE_WRAP_CONTENT both use the
     * title's own left and right.
     */
    private int mMode = MODE_MATCH_EDGE;
    private Drawable mIndicatorDrawable;
    private int mDrawableHeight;
    private int mDrawableWidth;
    private List<Rect> mTitleBounds;
    private float mLeft;
    private float mRight;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
    }

    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
    }

    public void setDrawableWidth(int drawableWidth) {
        mDrawableWidth = drawableWidth;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds = titleBounds;
        // Running a scroll at position 0 places the indicator under the first title before the
        // user scrolls.
        onPageScrolled(0, 0, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleBounds == null || mTitleBounds.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the last title, so on the last page next equals current and
        // the offset moves nothing.
        Rect current = mTitleBounds.get(Math.min(position, mTitleBounds.size() - 1));
        Rect next = mTitleBounds.get(Math.min(position + 1, mTitleBounds.size() - 1));
        // Example: titles 0–100 and 100–220 at offset 0.5 give left 50 and right 160. In
        // MODE_EXACTLY with width 40, the edges run from 30–70 to 140–180, giving 85 to 125.
        float left = edge(current, true) + (edge(next, true) - edge(current, true)) * positionOffset;
        float right = edge(current, false) + (edge(next, false) - edge(current, false)) * positionOffset;
        mLeft = left;
        mRight = right;
        invalidate();
    }

    private float edge(Rect r, boolean left) {
        if (mMode == MODE_EXACTLY) {
            return r.exactCenterX() + (left ? -mDrawableWidth / 2f : mDrawableWidth / 2f);
        }
        return left ? r.left : r.right;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn without a drawable, or when the edges have collapsed or crossed.
        if (mIndicatorDrawable == null || mRight <= mLeft) {
            return;
        }
        // A height of 0 or less stretches the drawable over the whole view height. Either way it
        // sits against the bottom.
        int height = mDrawableHeight > 0 ? mDrawableHeight : getHeight();
        mIndicatorDrawable.setBounds((int) mLeft, getHeight() - height, (int) mRight, getHeight());
        mIndicatorDrawable.draw(canvas);
    }
}
