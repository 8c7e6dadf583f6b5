/*
 * Custom view that holds a rating from 0 to 10 and draws it as five stars in a row, each filled in
 * proportion to its share. setRating and touches both go through updateRating. That method clamps
 * the value, redraws and notifies the listener only on a real change, and fromUser tells the two
 * sources apart. Touches are ignored while the bar is an indicator, which is its starting state.
 */
package com.zendara.android.sellercommonlib.view.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zendara.android.sellercommonlib.zview.ratingbar.StarShape;

/**
 * Five stars drawn with StarShape. The rating runs from 0 to 10: each star stands for 2, so a
 * half star is 1.
 */
public class RatingBar extends View {
    private static final int STARS = 5;
    private static final float MAX = 10f;

    private float mRating;
    /**
     * Half of one star's side, in pixels. Each star's box is twice this.
     */
    private float mStarRadius = 30;
    private boolean mIsIndicator = true;
    private OnRatingBarChangeListener mListener;

    public interface OnRatingBarChangeListener {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsIndicator(boolean isIndicator) {
        mIsIndicator = isIndicator;
    }

    public void setStarRadius(float starRadius) {
        mStarRadius = starRadius;
        requestLayout();
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mListener = listener;
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        updateRating(rating, false);
    }

    private void updateRating(float rating, boolean fromUser) {
        rating = Math.max(0, Math.min(MAX, rating));
        // Repeated values, such as many MOVE events over the same half star, neither redraw nor
        // notify.
        if (rating == mRating) {
            return;
        }
        mRating = rating;
        invalidate();
        if (mListener != null) {
            mListener.onRatingChanged(this, rating, fromUser);
        }
    }

    private float starSize() {
        return mStarRadius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: radius 30 gives 60 px stars, so the bar asks for 300 px plus horizontal padding
        // in width and 60 px plus vertical padding in height.
        int w = (int) (starSize() * STARS + getPaddingLeft() + getPaddingRight());
        int h = (int) (starSize() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < STARS; i++) {
            // Star i covers ratings 2i to 2i+2. A rating of 3 fills star 0 fully and star 1 by
            // 0.5, and leaves the rest empty.
            float fill = Math.max(0, Math.min(1, (mRating - i * 2) / 2f));
            ShapeDrawable star = new ShapeDrawable(StarShape.create(size, size, fill, 0xFFCCCCCC, 0xFFFFAA00));
            int left = (int) (getPaddingLeft() + i * size);
            star.setBounds(left, getPaddingTop(), (int) (left + size), (int) (getPaddingTop() + size));
            star.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsIndicator || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each half star is one unit. With 60 px stars, x = 75 gives ceil(2.5) = 3, one and a
            // half stars. Touches left of the stars or past the end are clamped to 0 or 10.
            updateRating((float) Math.ceil(x / (starSize() / 2f)), true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
