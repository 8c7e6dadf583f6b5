/*
 * Builds a toolbar from an inflated layout that holds four text views: a back item, a title and
 * two right-hand items. The constructor reads the ZToolBarView XML attributes into the private
 * fields at the bottom and then applies them view by view. It always sets visibility and gravity,
 * but skips most other values when they are zero, empty or false, so the layout's own setting
 * survives. onMeasure caps the title's width so a centred title stays clear of the side items. All
 * four views send their clicks to onClick, which drops rapid repeats and routes each click to its
 * listener; with no back listener set, a back click finishes the host Activity.
 */
package com.zendara.android.commonlib.zview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zendara.android.commonlib.R;
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.commonlib.listeners.ToolBarClickListener;
import com.zendara.android.commonlib.listeners.ToolBarRightClickListener;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;

/**
 * toolBar
 *
 * <p>
 * isBackTvVisible   isTitleTvVisible  isRightOneTvVisible  isRightTwoTvVisible  true
 * backTvSize titleTvSize  right**TvSize             14dp  18dp  14dp
 * backTvColor   titleTvColor right**TvColor         #6d7278  #000000   #FA3A00
 * backTvDrawPadding   titleTvDrawPadding    right**TvDrawPadding    0dp
 * backTvPadding   titleTvPadding    right**TvPadding    10px  0  0
 * backTvMargin   titleTvMargin    right**TvMargin    0dp
 * backTvLeftDraw     titleTvLeftDraw      right**TvLeftDraw
 * backTvRightDraw    titleTvRightDraw    right**TvRightDraw
 * backTvTopDraw       titleTvTopDraw     right**TvTopDraw
 * backTvBottomDraw    titleTvBottomDraw   right**TvBottomDraw
 * backTvText         titleTvText          right**TvText
 * isBackTvTextBold   isTitleTvTextBold    isRight**TvTextBold    false
 * backTvBackground       titleTvBackground          right**TvBackground
 * backTvGravity                     titleTvGravity                   right**TvGravity                   5->centerVertical (title 3->center)
 * right**TvWidth                                                                     0
 * right**TvHeight                                                                     0
 */

public class ToolBarView extends FrameLayout implements View.OnClickListener {


    /**
     * These four views are found by id in the inflated layout and are never replaced; the getters
     * below hand out these same instances.
     */
    private final TextView backTv;
    private final TextView titleTv;
    private final TextView rightOneTv;
    private final TextView rightTwoTv;


    /**
     * Each slot holds one listener, and its setter replaces it. A null back listener makes a back
     * click finish the Activity, while a null title or right listener makes those clicks do
     * nothing.
     */
    private ToolBarBackClickListener toolBarBackClickListener;
    private ToolBarClickListener toolBarClickListener;
    private ToolBarRightClickListener toolBarRightClickListener;

    public void setToolBarClickListener(ToolBarClickListener toolBarClickListener) {
        this.toolBarClickListener = toolBarClickListener;
    }

    /**
     * One listener serves both right-hand items; onClick calls a different method on it for each
     * item.
     */
    public void setToolBarRightClickListener(ToolBarRightClickListener toolBarRightClickListener) {
        this.toolBarRightClickListener = toolBarRightClickListener;
    }

    /**
     * Passing null restores the default back action of finishing the host Activity.
     */
    public void setToolBarBackClickListener(ToolBarBackClickListener toolBarBackClickListener) {
        this.toolBarBackClickListener = toolBarBackClickListener;
    }

    /**
     * Delegates with no XML attributes, so the default values coded into the attribute reads below
     * apply.
     */
    public ToolBarView(Context context) {
        this(context, null);
    }

    public ToolBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs in three steps: inflate the layout and look up the views, read the attributes into
     * fields, then apply them to each view and register this as its click listener. The fields are
     * read only here, so any change after construction must go through the TextViews the getters
     * return.
     */
    public ToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root and attach set to true adds the layout's views under this
        // FrameLayout and returns this view, so the lookups below search the toolbar's own
        // children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.commonlib_layout_toolbar, this, true);
        backTv = inflate.findViewById(R.id.tv_back);
        titleTv = inflate.findViewById(R.id.tv_title);
        rightOneTv = inflate.findViewById(R.id.tv_right_one);
        rightTwoTv = inflate.findViewById(R.id.tv_right_two);


        // The TypedArray is recycled at the end of this block, so every read must come before that
        // point.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZToolBarView);
        // If no array comes back, the fields keep their Java defaults (false, zero, null), and the
        // visibility step below then hides all four views.
        if (typedArray != null) {
            isBackTvVisible = typedArray.getBoolean(R.styleable.ZToolBarView_isBackTvVisible, true);
            // getDimension returns pixels, and the default is 14 passed through DensityUtil.dp2px.
            // The size is later applied with COMPLEX_UNIT_PX, so it is not scaled a second time.
            backTvSize = typedArray.getDimension(R.styleable.ZToolBarView_backTvSize, DensityUtil.dp2px(context, 14));
            // A resolved color of 0 (fully transparent) counts as unset when the color is applied
            // below.
            backTvColor = typedArray.getColor(R.styleable.ZToolBarView_backTvColor, Color.parseColor("#6d7278"));
            backTvDrawPadding = typedArray.getDimension(R.styleable.ZToolBarView_backTvDrawPadding, 0);
            // The default of 10 is a raw pixel count, not converted like the text size default.
            // The cast to int drops any fraction, so 10.6 becomes 10.
            backTvPadding = (int) typedArray.getDimension(R.styleable.ZToolBarView_backTvPadding, 10);
            backTvMargin = (int) typedArray.getDimension(R.styleable.ZToolBarView_backTvMargin, 0);
            // Only the back item has a default icon, and it goes on the left side (the start side
            // on API 17 and above).
            backTvLeftDraw = typedArray.getResourceId(R.styleable.ZToolBarView_backTvLeftDraw, R.mipmap.commonlib_icon_back_gray);
            backTvRightDraw = typedArray.getResourceId(R.styleable.ZToolBarView_backTvRightDraw, 0);
            backTvTopDraw = typedArray.getResourceId(R.styleable.ZToolBarView_backTvTopDraw, 0);
            backTvBottomDraw = typedArray.getResourceId(R.styleable.ZToolBarView_backTvBottomDraw, 0);
            // getString returns null when the attribute is absent, and the isEmpty check below
            // treats that the same as an empty string.
            backTvText = typedArray.getString(R.styleable.ZToolBarView_backTvText);
            isBackTvTextBold = typedArray.getBoolean(R.styleable.ZToolBarView_isBackTvTextBold, false);
            backTvBackground = typedArray.getResourceId(R.styleable.ZToolBarView_backTvBackground, 0);
            // Code 5 maps to Gravity.CENTER_VERTICAL in updateTvGravity.
            backTvGravity = typedArray.getInt(R.styleable.ZToolBarView_backTvGravity, 5);


            isTitleTvVisible = typedArray.getBoolean(R.styleable.ZToolBarView_isTitleTvVisible, true);
            // The title's default size is 18 run through DensityUtil.dp2px, larger than the 14
            // used by the other three items.
            titleTvSize = typedArray.getDimension(R.styleable.ZToolBarView_titleTvSize, DensityUtil.dp2px(context, 18));
            titleTvColor = typedArray.getColor(R.styleable.ZToolBarView_titleTvColor, Color.parseColor("#000000"));
            titleTvDrawPadding = typedArray.getDimension(R.styleable.ZToolBarView_titleTvDrawPadding, 0);
            titleTvPadding = (int) typedArray.getDimension(R.styleable.ZToolBarView_titleTvPadding, 0);
            titleTvMargin = (int) typedArray.getDimension(R.styleable.ZToolBarView_titleTvMargin, 0);
            titleTvLeftDraw = typedArray.getResourceId(R.styleable.ZToolBarView_titleTvLeftDraw, 0);
            titleTvRightDraw = typedArray.getResourceId(R.styleable.ZToolBarView_titleTvRightDraw, 0);
            titleTvTopDraw = typedArray.getResourceId(R.styleable.ZToolBarView_titleTvTopDraw, 0);
            titleTvBottomDraw = typedArray.getResourceId(R.styleable.ZToolBarView_titleTvBottomDraw, 0);
            titleTvText = typedArray.getString(R.styleable.ZToolBarView_titleTvText);
            isTitleTvTextBold = typedArray.getBoolean(R.styleable.ZToolBarView_isTitleTvTextBold, false);
            titleTvBackGround = typedArray.getResourceId(R.styleable.ZToolBarView_titleTvBackGround, 0);
            // The title defaults to 3, Gravity.CENTER, the gravity its layout gives it.
            titleTvGravity = typedArray.getInt(R.styleable.ZToolBarView_titleTvGravity, 3);


            // Both right items default to visible, with the same size and color and no icon, so a
            // toolbar declared without attributes shows them with whatever text the layout holds.
            isRightOneTvVisible = typedArray.getBoolean(R.styleable.ZToolBarView_isRightOneTvVisible, true);
            rightOneTvSize = typedArray.getDimension(R.styleable.ZToolBarView_rightOneTvSize, DensityUtil.dp2px(context, 14));
            rightOneTvColor = typedArray.getColor(R.styleable.ZToolBarView_rightOneTvColor, Color.parseColor("#FA3A00"));
            rightOneTvDrawPadding = typedArray.getDimension(R.styleable.ZToolBarView_rightOneTvDrawPadding, 0);
            rightOneTvPadding = (int) typedArray.getDimension(R.styleable.ZToolBarView_rightOneTvPadding, 0);
            rightOneTvMargin = (int) typedArray.getDimension(R.styleable.ZToolBarView_rightOneTvMargin, 0);
            rightOneTvLeftDraw = typedArray.getResourceId(R.styleable.ZToolBarView_rightOneTvLeftDraw, 0);
            rightOneTvRightDraw = typedArray.getResourceId(R.styleable.ZToolBarView_rightOneTvRightDraw, 0);
            rightOneTvTopDraw = typedArray.getResourceId(R.styleable.ZToolBarView_rightOneTvTopDraw, 0);
            rightOneTvBottomDraw = typedArray.getResourceId(R.styleable.ZToolBarView_rightOneTvBottomDraw, 0);
            rightOneTvText = typedArray.getString(R.styleable.ZToolBarView_rightOneTvText);
            isRightOneTvTextBold = typedArray.getBoolean(R.styleable.ZToolBarView_isRightOneTvTextBold, false);
            rightOneTvBackGround = typedArray.getResourceId(R.styleable.ZToolBarView_rightOneTvBackGround, 0);
            rightOneTvGravity = typedArray.getInt(R.styleable.ZToolBarView_rightOneTvGravity, 5);
            // Width and height are read as plain integers, not dimensions, and later go to
            // setWidth and setHeight, which take pixels; 0 or less leaves the layout's size.
            rightOneTvWidth = typedArray.getInt(R.styleable.ZToolBarView_rightOneTvWidth, 0);
            rightOneTvHeight = typedArray.getInt(R.styleable.ZToolBarView_rightOneTvHeight, 0);


            // The second right item uses the same reads and defaults as the first.
            isRightTwoTvVisible = typedArray.getBoolean(R.styleable.ZToolBarView_isRightTwoTvVisible, true);
            rightTwoTvSize = typedArray.getDimension(R.styleable.ZToolBarView_rightTwoTvSize, DensityUtil.dp2px(context, 14));
            rightTwoTvColor = typedArray.getColor(R.styleable.ZToolBarView_rightTwoTvColor, Color.parseColor("#FA3A00"));
            rightTwoTvDrawPadding = typedArray.getDimension(R.styleable.ZToolBarView_rightTwoTvDrawPadding, 0);
            rightTwoTvPadding = (int) typedArray.getDimension(R.styleable.ZToolBarView_rightTwoTvPadding, 0);
            rightTwoTvMargin = (int) typedArray.getDimension(R.styleable.ZToolBarView_rightTwoTvMargin, 0);
            rightTwoTvLeftDraw = typedArray.getResourceId(R.styleable.ZToolBarView_rightTwoTvLeftDraw, 0);
            rightTwoTvRightDraw = typedArray.getResourceId(R.styleable.ZToolBarView_rightTwoTvRightDraw, 0);
            rightTwoTvTopDraw = typedArray.getResourceId(R.styleable.ZToolBarView_rightTwoTvTopDraw, 0);
            rightTwoTvBottomDraw = typedArray.getResourceId(R.styleable.ZToolBarView_rightTwoTvBottomDraw, 0);
            rightTwoTvText = typedArray.getString(R.styleable.ZToolBarView_rightTwoTvText);
            isRightTwoTvTextBold = typedArray.getBoolean(R.styleable.ZToolBarView_isRightTwoTvTextBold, false);
            rightTwoTvBackGround = typedArray.getResourceId(R.styleable.ZToolBarView_rightTwoTvBackGround, 0);
            rightTwoTvGravity = typedArray.getInt(R.styleable.ZToolBarView_rightTwoTvGravity, 5);
            rightTwoTvWidth = typedArray.getInt(R.styleable.ZToolBarView_rightTwoTvWidth, 0);
            rightTwoTvHeight = typedArray.getInt(R.styleable.ZToolBarView_rightTwoTvHeight, 0);

            // Recycling hands the array back to the framework, so it must not be read after this
            // call.
            typedArray.recycle();
        }
        // Uses GONE rather than INVISIBLE, so a hidden item takes no space and onMeasure's
        // shownWidth counts it as zero width.
        backTv.setVisibility(isBackTvVisible ? View.VISIBLE : View.GONE);
        // Only a positive size is applied, and COMPLEX_UNIT_PX keeps the pixel value from
        // getDimension as it is.
        if (backTvSize > 0) {
            backTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, backTvSize);
        }
        // A color of 0 is skipped, so an attribute set to fully transparent leaves the layout's
        // color in place.
        if (backTvColor != 0) {
            backTv.setTextColor(backTvColor);
        }
        if (backTvDrawPadding != 0) {
            // The stored value is already in pixels and is used as the drawable padding directly.
            backTv.setCompoundDrawablePadding((int) backTvDrawPadding);
        }
        // One value pads all four sides, so the default 10 gives 10 px on each side. A value of 0
        // is skipped, which keeps the layout's own padding.
        if (backTvPadding != 0) {
            backTv.setPadding(backTvPadding, backTvPadding, backTvPadding, backTvPadding);
        }
        // Relies on the view's layout params being MarginLayoutParams; if they are not, the cast
        // throws ClassCastException. Setting the params back makes the new margins take effect.
        if (backTvMargin != 0) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) backTv.getLayoutParams();
            layoutParams.bottomMargin = backTvMargin;
            layoutParams.topMargin = backTvMargin;
            layoutParams.leftMargin = backTvMargin;
            layoutParams.rightMargin = backTvMargin;
            backTv.setLayoutParams(layoutParams);
        }
        // Drawables are loaded only when at least one of the four ids is set. Any id of 0 becomes
        // null, which means no drawable on that side.
        if (backTvLeftDraw != 0 || backTvTopDraw != 0 || backTvRightDraw != 0 || backTvBottomDraw != 0) {
            Drawable leftDrawable = backTvLeftDraw != 0 ? context.getResources().getDrawable(backTvLeftDraw) : null;
            Drawable topDrawable = backTvTopDraw != 0 ? context.getResources().getDrawable(backTvTopDraw) : null;
            Drawable rightDrawable = backTvRightDraw != 0 ? context.getResources().getDrawable(backTvRightDraw) : null;
            Drawable bottomDrawable = backTvBottomDraw != 0 ? context.getResources().getDrawable(backTvBottomDraw) : null;
            // From API 17 on, the relative setter treats left as start and right as end, so they
            // swap in right-to-left layouts. This setter also sizes each drawable itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                backTv.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            } else {
                // setCompoundDrawables draws nothing without bounds, so each drawable's bounds are
                // set by hand from its minimum width and height. On this path the sides stay
                // absolute left and right.
                if (leftDrawable != null)
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                if (topDrawable != null)
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                if (rightDrawable != null)
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                if (bottomDrawable != null)
                    bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                backTv.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            }
        }
        // An empty or absent text keeps whatever text the layout gave the view.
        if (!TextUtils.isEmpty(backTvText)) {
            backTv.setText(backTvText);
        }
        // This only turns bold on; false leaves the layout's typeface as it is rather than forcing
        // normal.
        if (isBackTvTextBold) {
            backTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (backTvBackground != 0) {
            backTv.setBackgroundResource(backTvBackground);
        }
        // Always called; a code outside 0 to 7 leaves the view's gravity unchanged.
        updateTvGravity(backTv, backTvGravity);


        // The title goes through the same steps as the back item, using its own fields and
        // defaults.
        titleTv.setVisibility(isTitleTvVisible ? View.VISIBLE : View.GONE);
        if (titleTvSize > 0) {
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTvSize);
        }
        if (titleTvColor != 0) {
            titleTv.setTextColor(titleTvColor);
        }
        if (titleTvDrawPadding != 0) {
            titleTv.setCompoundDrawablePadding((int) titleTvDrawPadding);
        }
        if (titleTvPadding != 0) {
            titleTv.setPadding(titleTvPadding, titleTvPadding, titleTvPadding, titleTvPadding);
        }
        if (titleTvMargin != 0) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) titleTv.getLayoutParams();
            layoutParams.bottomMargin = titleTvMargin;
            layoutParams.topMargin = titleTvMargin;
            layoutParams.leftMargin = titleTvMargin;
            layoutParams.rightMargin = titleTvMargin;
            titleTv.setLayoutParams(layoutParams);
        }
        if (titleTvLeftDraw != 0 || titleTvTopDraw != 0 || titleTvRightDraw != 0 || titleTvBottomDraw != 0) {
            Drawable leftDrawable = titleTvLeftDraw != 0 ? context.getResources().getDrawable(titleTvLeftDraw) : null;
            Drawable topDrawable = titleTvTopDraw != 0 ? context.getResources().getDrawable(titleTvTopDraw) : null;
            Drawable rightDrawable = titleTvRightDraw != 0 ? context.getResources().getDrawable(titleTvRightDraw) : null;
            Drawable bottomDrawable = titleTvBottomDraw != 0 ? context.getResources().getDrawable(titleTvBottomDraw) : null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            } else {
                if (leftDrawable != null)
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                if (topDrawable != null)
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                if (rightDrawable != null)
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                if (bottomDrawable != null)
                    bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                titleTv.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            }
        }
        if (!TextUtils.isEmpty(titleTvText)) {
            titleTv.setText(titleTvText);
        }
        if (isTitleTvTextBold) {
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (titleTvBackGround != 0) {
            titleTv.setBackgroundResource(titleTvBackGround);
        }
        // onMeasure later also caps this view's maximum width, overriding any max width the layout
        // set.
        updateTvGravity(titleTv, titleTvGravity);


        // The first right item follows the same steps as the title, plus an optional fixed width
        // and height at the end.
        rightOneTv.setVisibility(isRightOneTvVisible ? View.VISIBLE : View.GONE);
        if (rightOneTvSize > 0) {
            rightOneTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightOneTvSize);
        }
        if (rightOneTvColor != 0) {
            rightOneTv.setTextColor(rightOneTvColor);
        }
        if (rightOneTvDrawPadding != 0) {
            rightOneTv.setCompoundDrawablePadding((int) rightOneTvDrawPadding);
        }
        if (rightOneTvPadding != 0) {
            rightOneTv.setPadding(rightOneTvPadding, rightOneTvPadding, rightOneTvPadding, rightOneTvPadding);
        }
        if (rightOneTvMargin != 0) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) rightOneTv.getLayoutParams();
            layoutParams.bottomMargin = rightOneTvMargin;
            layoutParams.topMargin = rightOneTvMargin;
            layoutParams.leftMargin = rightOneTvMargin;
            layoutParams.rightMargin = rightOneTvMargin;
            rightOneTv.setLayoutParams(layoutParams);
        }
        if (rightOneTvLeftDraw != 0 || rightOneTvTopDraw != 0 || rightOneTvRightDraw != 0 || rightOneTvBottomDraw != 0) {
            Drawable leftDrawable = rightOneTvLeftDraw != 0 ? context.getResources().getDrawable(rightOneTvLeftDraw) : null;
            Drawable topDrawable = rightOneTvTopDraw != 0 ? context.getResources().getDrawable(rightOneTvTopDraw) : null;
            Drawable rightDrawable = rightOneTvRightDraw != 0 ? context.getResources().getDrawable(rightOneTvRightDraw) : null;
            Drawable bottomDrawable = rightOneTvBottomDraw != 0 ? context.getResources().getDrawable(rightOneTvBottomDraw) : null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                rightOneTv.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            } else {
                if (leftDrawable != null)
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                if (topDrawable != null)
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                if (rightDrawable != null)
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                if (bottomDrawable != null)
                    bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                rightOneTv.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            }
        }
        if (!TextUtils.isEmpty(rightOneTvText)) {
            rightOneTv.setText(rightOneTvText);
        }
        if (isRightOneTvTextBold) {
            rightOneTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (rightOneTvBackGround != 0) {
            rightOneTv.setBackgroundResource(rightOneTvBackGround);
        }
        updateTvGravity(rightOneTv, rightOneTvGravity);
        // setWidth makes the view exactly this many pixels wide, and setHeight does the same for
        // its height, in place of wrapping to the content.
        if (rightOneTvWidth > 0) {
            rightOneTv.setWidth(rightOneTvWidth);
        }
        if (rightOneTvHeight > 0) {
            rightOneTv.setHeight(rightOneTvHeight);
        }

        // The second right item mirrors the first, including the fixed width and height.
        rightTwoTv.setVisibility(isRightTwoTvVisible ? View.VISIBLE : View.GONE);
        if (rightTwoTvSize > 0) {
            rightTwoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTwoTvSize);
        }
        if (rightTwoTvColor != 0) {
            rightTwoTv.setTextColor(rightTwoTvColor);
        }
        if (rightTwoTvDrawPadding != 0) {
            rightTwoTv.setCompoundDrawablePadding((int) rightTwoTvDrawPadding);
        }
        if (rightTwoTvPadding != 0) {
            rightTwoTv.setPadding(rightTwoTvPadding, rightTwoTvPadding, rightTwoTvPadding, rightTwoTvPadding);
        }
        if (rightTwoTvMargin != 0) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) rightTwoTv.getLayoutParams();
            layoutParams.bottomMargin = rightTwoTvMargin;
            layoutParams.topMargin = rightTwoTvMargin;
            layoutParams.leftMargin = rightTwoTvMargin;
            layoutParams.rightMargin = rightTwoTvMargin;
            rightTwoTv.setLayoutParams(layoutParams);
        }
        if (rightTwoTvLeftDraw != 0 || rightTwoTvTopDraw != 0 || rightTwoTvRightDraw != 0 || rightTwoTvBottomDraw != 0) {
            Drawable leftDrawable = rightTwoTvLeftDraw != 0 ? context.getResources().getDrawable(rightTwoTvLeftDraw) : null;
            Drawable topDrawable = rightTwoTvTopDraw != 0 ? context.getResources().getDrawable(rightTwoTvTopDraw) : null;
            Drawable rightDrawable = rightTwoTvRightDraw != 0 ? context.getResources().getDrawable(rightTwoTvRightDraw) : null;
            Drawable bottomDrawable = rightTwoTvBottomDraw != 0 ? context.getResources().getDrawable(rightTwoTvBottomDraw) : null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                rightTwoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            } else {
                if (leftDrawable != null)
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                if (topDrawable != null)
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                if (rightDrawable != null)
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                if (bottomDrawable != null)
                    bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                rightTwoTv.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            }
        }
        if (!TextUtils.isEmpty(rightTwoTvText)) {
            rightTwoTv.setText(rightTwoTvText);
        }
        if (isRightTwoTvTextBold) {
            rightTwoTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (rightTwoTvBackGround != 0) {
            rightTwoTv.setBackgroundResource(rightTwoTvBackGround);
        }
        updateTvGravity(rightTwoTv, rightTwoTvGravity);
        if (rightTwoTvWidth > 0) {
            rightTwoTv.setWidth(rightTwoTvWidth);
        }
        if (rightTwoTvHeight > 0) {
            rightTwoTv.setHeight(rightTwoTvHeight);
        }


        // All four views share this object as listener, so onClick tells them apart by view id.
        backTv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        rightOneTv.setOnClickListener(this);
        rightTwoTv.setOnClickListener(this);


    }

    /**
     * The title stays centred, so it gets the bar's width less the wider side on both sides: a long
     * title wraps clear of the back and right views instead of running under them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures every child under the title's current cap, which gives the side
        // widths used below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the wider side counts, doubled, because the title is centred. In a 1080 px bar with
        // a 120 px back item and right items of 100 and 150 px, side is 250 and the cap is 1080 -
        // 500 = 580 px. Margins are not included.
        int side = Math.max(shownWidth(backTv), shownWidth(rightOneTv) + shownWidth(rightTwoTv));
        int titleMaxWidth = getMeasuredWidth() - 2 * side;
        // Re-measures only when the cap has changed, so once the side widths settle each measure
        // costs a single pass. The second pass lets the title wrap to its new cap.
        if (titleTv.getMaxWidth() != titleMaxWidth) {
            titleTv.setMaxWidth(titleMaxWidth);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * A GONE view returns 0 so a hidden item reserves no space, while an INVISIBLE view still
     * counts its measured width.
     */
    private static int shownWidth(View view) {
        return view.getVisibility() == View.GONE ? 0 : view.getMeasuredWidth();
    }

    /**
     * Maps the integer codes from the gravity attributes to Gravity constants, and each case sets
     * the view's gravity outright. A code that matches no case leaves the gravity untouched.
     */
    private void updateTvGravity(TextView textView, int gravityType) {
        switch (gravityType) {
            case 0:
                textView.setGravity(Gravity.NO_GRAVITY);
                break;
            case 1:
                textView.setGravity(Gravity.START);
                break;
            case 2:
                textView.setGravity(Gravity.END);
                break;
            case 3:
                textView.setGravity(Gravity.CENTER);
                break;
            case 4:
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 5:
                textView.setGravity(Gravity.CENTER_VERTICAL);
                break;
            case 6:
                textView.setGravity(Gravity.TOP);
                break;
            case 7:
                textView.setGravity(Gravity.BOTTOM);
                break;
        }
    }

    /**
     * Returns the live view, so changes made through it after construction override what the
     * attributes set.
     */
    public TextView getBackTv() {
        return backTv;
    }

    /**
     * onMeasure resets the title's max width whenever the side widths change, so a max width set
     * through this view does not last.
     */
    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getRightOneTv() {
        return rightOneTv;
    }

    /**
     * Setting this view to GONE frees its width for the title at the next measure.
     */
    public TextView getRightTwoTv() {

        return rightTwoTv;
    }

    @Override
    public void onClick(View v) {
        // Drops the click when ClickUtil.isFastClick reports a rapid repeat, then dispatches on
        // the view id set in the layout.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_back) {
            // With no back listener, the context is cast to Activity and finished. This needs the
            // toolbar to be built with an Activity context, or the cast throws ClassCastException.
            if (toolBarBackClickListener != null) {
                toolBarBackClickListener.onBackTvClick(backTv);
            }else {
                ((Activity)(getContext())).finish();

            }
        } else if (id == R.id.tv_title) {
            // A title click with no listener set is ignored.
            if (toolBarClickListener != null) {
                toolBarClickListener.onTitleTvClick(titleTv);
            }
        } else if (id == R.id.tv_right_one) {
            // Both right items go to the same listener but call separate methods on it; with no
            // listener set, their clicks are ignored.
            if (toolBarRightClickListener != null) {
                toolBarRightClickListener.onRightOneTvClick(rightOneTv);
            }
        } else if (id == R.id.tv_right_two) {
            if (toolBarRightClickListener != null) {
                toolBarRightClickListener.onRightTwoTvClick(rightTwoTv);
            }
        }

    }


    /*---------------------------------back-------------------------------*/

    private boolean isBackTvVisible;
    /**
     * The back item's values are read once in the constructor. Sizes and paddings are in pixels,
     * and a zero or null value means the layout's own setting is kept.
     */
    private float backTvSize;
    private int backTvColor;
    private float backTvDrawPadding;
    private int backTvPadding;
    private int backTvMargin;
    /**
     * Drawable resource ids for each side; 0 means no drawable on that side.
     */
    private int backTvLeftDraw;
    private int backTvRightDraw;
    private int backTvTopDraw;
    private int backTvBottomDraw;
    private String backTvText;
    private boolean isBackTvTextBold;
    private int backTvBackground;
    /**
     * Gravity code from 0 to 7, turned into a Gravity constant by updateTvGravity.
     */
    private int backTvGravity;


    /*---------------------------------title------------------------------*/
    private boolean isTitleTvVisible;
    /**
     * The title's values follow the same rules as the back item's and are also read only in the
     * constructor.
     */
    private float titleTvSize;
    private int titleTvColor;
    private float titleTvDrawPadding;
    private int titleTvPadding;
    private int titleTvMargin;
    private int titleTvLeftDraw;
    private int titleTvRightDraw;
    private int titleTvTopDraw;
    private int titleTvBottomDraw;
    private String titleTvText;
    private boolean isTitleTvTextBold;
    private int titleTvBackGround;
    private int titleTvGravity;

    /*----------------------------------rightOne ----------------------------*/

    private boolean isRightOneTvVisible;
    /**
     * The first right item's values follow the same zero-means-unset rules as the other items.
     */
    private float rightOneTvSize;
    private int rightOneTvColor;
    private float rightOneTvDrawPadding;
    private int rightOneTvPadding;
    private int rightOneTvMargin;
    private int rightOneTvLeftDraw;
    private int rightOneTvRightDraw;
    private int rightOneTvTopDraw;
    private int rightOneTvBottomDraw;
    private String rightOneTvText;
    private boolean isRightOneTvTextBold;
    private int rightOneTvBackGround;
    private int rightOneTvGravity;
    /**
     * Raw pixel width and height for setWidth and setHeight; only values above zero are applied.
     */
    private int rightOneTvWidth;
    private int rightOneTvHeight;

    /*---------------------------------------rightTwo--------------------------------*/
    private boolean isRightTwoTvVisible;
    /**
     * The second right item's values have the same meaning as the first right item's.
     */
    private float rightTwoTvSize;
    private int rightTwoTvColor;
    private float rightTwoTvDrawPadding;
    private int rightTwoTvPadding;
    private int rightTwoTvMargin;
    private int rightTwoTvLeftDraw;
    private int rightTwoTvRightDraw;
    private int rightTwoTvTopDraw;
    private int rightTwoTvBottomDraw;
    private String rightTwoTvText;
    private boolean isRightTwoTvTextBold;
    private int rightTwoTvBackGround;
    private int rightTwoTvGravity;
    /**
     * Raw pixel width and height, applied only when positive, as for the first right item.
     */
    private int rightTwoTvWidth;
    private int rightTwoTvHeight;


}
