// Stand-in for youth banner 1.4's Transformer (com.youth.banner): page change animations.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer implements ViewPager.PageTransformer {
    /** The plain slide of the pager. */
    Default;

    @Override
    public void transformPage(View page, float position) {
    }
}
