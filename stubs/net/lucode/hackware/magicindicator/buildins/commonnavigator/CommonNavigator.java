// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator): a row of tab titles over an indicator, following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private boolean adjustMode;
    private boolean skimOver;
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private int selected;
    private int previous;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Titles share the full width instead of scrolling. Set before the adapter. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Titles passed over on a jump of several pages light up on the way too. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /**
     * Builds the row here, once, from the adapter as it is now, so adjust mode must already be
     * set; the library builds on attaching to a MagicIndicator and rebuilds whenever the adapter
     * reports a data change.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        FrameLayout container = new FrameLayout(getContext());
        if (adjustMode) {
            scrollView = null;
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            container.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titles = new LinearLayout(getContext());
        container.addView(titles, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        titles.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (indicator == null) {
                    return;
                }
                List<Rect> bounds = new ArrayList<>();
                for (int i = 0; i < titles.getChildCount(); i++) {
                    View c = titles.getChildAt(i);
                    bounds.add(new Rect(c.getLeft(), c.getTop(), c.getRight(), c.getBottom()));
                }
                indicator.onPositionDataProvide(bounds);
                indicator.onPageScrolled(selected, 0, 0);
            }
        });
        onPageSelected(selected);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.getChildCount(); i++) {
            float fraction = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            if (!skimOver && i != selected && i != previous) {
                fraction = 0;
            }
            ((IPagerTitleView) titles.getChildAt(i)).onSelectedFraction(fraction);
        }
        follow(position, positionOffset);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /** Scrolls a row wider than this view so that the point the pager has reached between two titles is in the middle. */
    private void follow(int position, float positionOffset) {
        if (scrollView != null && position < titles.getChildCount()) {
            View from = titles.getChildAt(position);
            View to = position + 1 < titles.getChildCount() ? titles.getChildAt(position + 1) : from;
            float center = (from.getLeft() + from.getRight()) / 2f * (1 - positionOffset)
                    + (to.getLeft() + to.getRight()) / 2f * positionOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
        }
    }

    public void onPageSelected(int position) {
        previous = selected;
        selected = position;
        if (titles != null) {
            for (int i = 0; i < titles.getChildCount(); i++) {
                ((IPagerTitleView) titles.getChildAt(i)).onSelectedFraction(i == position ? 1 : 0);
            }
            follow(position, 0); // the chosen title comes into view at once, as its page does
        }
        if (indicator != null) { // under the chosen title at once; a pager scroll that follows moves it on from there
            indicator.onPageScrolled(position, 0, 0);
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            previous = selected;
        }
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
