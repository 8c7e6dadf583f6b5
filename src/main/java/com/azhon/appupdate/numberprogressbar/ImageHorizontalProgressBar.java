/*
 * A horizontal progress bar view that draws a rounded track, a filled part for the current
 * progress, an image that slides along above the track and a percent label below it. The
 * constructor reads sizes and colors from the NumberHorizontalProgressBar attributes, decodes the
 * image once and measures the label height once. onMeasure sizes the view from those values.
 * onDraw stores the center and bottom into startX and startY before drawCenterStyle lays out the
 * three parts from them. setProgress clamps the value and asks for a redraw, while the other
 * setters only change fields that the next layout or draw reads.
 */
package com.azhon.appupdate.numberprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.azhon.appupdate.R;

public class ImageHorizontalProgressBar extends View {
    private static final int BOTTOM = 2;
    private static final int CENTER = 1;
    private static final int TOP = 0;

    private int percentTextColor = Color.WHITE;
    private int progressBarColor = 0x661F1F1F;
    private int progressColor = 0xff1C8BFB;

    private float progressRound = 0;

    private boolean showPercent = true;


    private int progressMax = 100;

    private final Context context;

    /**
     * Set by onDraw on every pass (startX to half the width, startY to the full height) and read
     * by drawCenterStyle, so they are valid only during drawing.
     */
    private int startX, startY;
    private int percentBgColor = 0xff1C8BFB;


    private int progressBarStyle;
    private int progress;
    private int percentTextSize;
    private int progressBarHeight;
    private int distanceTextBar;
    private int percentPadding;
    private final int progressImage;
    private final int imageHeight;
    private final int imageWeight;
    private final Bitmap bitmap;
    private final float textHeight;
    private final int pColor = 0xffEE0013;
    private final Paint paint;

    public ImageHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ImageHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageHorizontalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults in dp are converted to pixels first, so the attribute reads below fall back to
        // pixel values when an attribute is absent.
        percentTextSize = UIUtils.dp2px(context, 12);
        progressBarHeight = UIUtils.dp2px(context, 2);
        distanceTextBar = UIUtils.dp2px(context, 3);
        percentPadding = UIUtils.dp2px(context, 2);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NumberHorizontalProgressBar);
        percentTextColor = attributes.getColor(R.styleable.NumberHorizontalProgressBar_percent_color, percentTextColor);
        percentTextSize = (int) attributes.getDimension(R.styleable.NumberHorizontalProgressBar_percent_size, percentTextSize);
        progressBarColor = attributes.getColor(R.styleable.NumberHorizontalProgressBar_progress_bar_bg, progressBarColor);
        progressColor = attributes.getColor(R.styleable.NumberHorizontalProgressBar_progress_bg, progressColor);
        progressRound = attributes.getDimension(R.styleable.NumberHorizontalProgressBar_progress_round, progressRound);
        showPercent = attributes.getBoolean(R.styleable.NumberHorizontalProgressBar_show_percent, showPercent);
        progressBarHeight = (int) attributes.getDimension(R.styleable.NumberHorizontalProgressBar_progress_bar_height, progressBarHeight);
        progressMax = attributes.getInt(R.styleable.NumberHorizontalProgressBar_progress_max, progressMax);
        distanceTextBar = (int) attributes.getDimension(R.styleable.NumberHorizontalProgressBar_distance_text_bar, distanceTextBar);
        percentBgColor = attributes.getColor(R.styleable.NumberHorizontalProgressBar_percent_bg_color, percentBgColor);
        progressBarStyle = attributes.getInt(R.styleable.NumberHorizontalProgressBar_progress_bar_style, progressBarStyle);
        percentPadding = (int) attributes.getDimension(R.styleable.NumberHorizontalProgressBar_percent_padding, percentPadding);
        // Zero when the attribute is missing; the bitmap's size is read right after decoding, so
        // the layout must supply a decodable progress_image.
        progressImage = attributes.getResourceId(R.styleable.NumberHorizontalProgressBar_progress_image, 0);
        attributes.recycle();
        this.context = context;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // Measured once with the text size as set by the attributes, so a later setTextSize does
        // not change this final value or the height check in onDraw.
        textHeight = getTextHeight("0%");
        bitmap = BitmapFactory.decodeResource(getResources(), progressImage);
        imageHeight = bitmap.getHeight();
        imageWeight = bitmap.getWidth();

    }

    /**
     * 返回这个视图的建议最小宽度。
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        // Room for one text size plus padding on both sides, e.g. 24 px text with 4 px padding
        // gives 32.
        return percentTextSize + percentPadding * 2;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        Log.e("NumberHorProgressBar", "getHeight()1 =" + getHeight());
        // Keeps the current height once it reaches twice the text size plus the bar height;
        // otherwise the height is built from its parts.
        if (getHeight() >= percentTextSize + percentTextSize + progressBarHeight) {
            return getHeight();
        }
        // Stacks the image, the label, the bar, the gap between label and bar, and padding above
        // and below, e.g. imageHeight + 24 + 4 + 6 + 8 with 24 px text, a 4 px bar, a 6 px gap and
        // 4 px padding.
        return imageHeight + percentTextSize + progressBarHeight + distanceTextBar + percentPadding * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 解析并封装的宽度和高度
        int width = measure(widthMeasureSpec, true);
        int height = measure(heightMeasureSpec, false);
        // 保存视图尺寸。
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY uses the given size; otherwise the suggested minimum plus the view's own padding is
     * used.
     */
    private int measure(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
            result += padding;
            // Under AT_MOST the width grows to the whole offered size (max), while the height is
            // capped by it (min), e.g. a suggested width of 40 with 300 offered gives 300, and a
            // suggested height of 80 with 60 offered gives 60.
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, size);
                } else {
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label, bar and gap must fit in the view; if they do not, drawing stops with an
        // exception that gives the suggested minimum height in dp.
        if (textHeight + progressBarHeight + distanceTextBar > getHeight()) {
            throw new IllegalStateException("NumberHorizontalProgressBar Height is too small，最小高度值为：" + UIUtils.px2dp(context, getSuggestedMinimumHeight()) + "dp");
        }

        startX = getWidth() / 2;
        startY = getHeight();

        if (showPercent) {
            //bar
            drawCenterStyle(canvas);
        } else {
            //无text
            drawCenterStyle(canvas);
        }


    }

    /**
     * 居中样式
     *
     * @param canvas
     */
    private void drawCenterStyle(Canvas canvas) {
        /**
         * 绘制条背景
         */


        //Rect(int left, int top, int right, int bottom)
        paint.setColor(progressBarColor);
        // The paint is shared, and the previous draw left it on STROKE for the text, so FILL must
        // be set again before the track is filled.
        paint.setStyle(Paint.Style.FILL);
        // The left edge is startX minus half the width, which is always 0 since startX is that
        // same half; the track spans from below the image and its padding down to above the label
        // and gap.
        RectF rect3 = new RectF(startX - getWidth() / 2,
                imageHeight + percentPadding, startX + getWidth() / 2, startY - percentTextSize - distanceTextBar - percentPadding);
        canvas.drawRoundRect(rect3, progressRound, progressRound, paint);//圆角矩形，xo,yo为圆弧轴半径， 如果<=0 则不需要画圆弧了，就画矩形。

        // The product and division are done in int before widening to float, e.g. progress 30 on a
        // 400 px view with max 100 gives 120; a max of 0 throws ArithmeticException.
        float len = progress * getWidth() / progressMax;

        paint.setColor(progressColor);//设置进度颜色
        //设置已消耗宽度
        RectF rect1 = new RectF(startX - getWidth() / 2,
                imageHeight + percentPadding, len , startY - percentTextSize - distanceTextBar - percentPadding);
        // Drawn after the track so the filled part covers it from the left edge up to len.
        canvas.drawRoundRect(rect1, progressRound, progressRound, paint);//圆角矩形，xo,yo为圆弧轴半径， 如果<=0 则不需要画圆弧了，就画矩形。

        /**
         * 绘制图片
         */

        // 图片跟随进度移动，不超出右边界
        int start = (getWidth() - imageWeight - percentPadding) * progress / progressMax;

        // The image's right edge plus padding may not pass the view's right edge; the formula
        // above already keeps this, e.g. (400 − 40 − 4) × 100 / 100 = 356 and 356 + 40 + 4 = 400,
        // so the branch acts only when progress is above max.
        if (start + imageWeight + percentPadding > getWidth()) {
            start = getWidth() - imageWeight - percentPadding;
        }
        // Drawn at the top (y 0), which is why the track starts at imageHeight plus padding.
        canvas.drawBitmap(bitmap, start, 0, paint);


        /**
         * 绘制 进度文字
         */


        paint.setTextSize(percentTextSize);

        String trim = progress + "%";
        // 测量文本边界
        Rect bounds = new Rect();
        paint.getTextBounds(trim, 0, trim.length(), bounds);

        //Rect相关大小计算
        int abbvHeight = bounds.height();
        int textWidth = bounds.width();


        //跟随进度去移动
        int textStart = (getWidth() - textWidth - percentPadding) * progress / progressMax;
        if (textStart + textWidth  + percentPadding > getWidth()) {
            textStart = getWidth() - textWidth - percentPadding;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(percentTextSize);
        paint.setColor(percentTextColor);

        // The y value is the text baseline, set one padding above the view's bottom.
        canvas.drawText(trim, textStart, startY-percentPadding, paint);
    }


    /**
     * A separate Paint is used so the shared paint's size and style do not affect the measure.
     */
    private float getTextHeight(String trim) {
        Rect targetRect = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(percentTextSize);
        textPaint.getTextBounds(trim, 0, trim.length(), targetRect);
        return targetRect.height();
    }


    public void setProgress(int progress) {
        // Values above max are stored as max; values below zero are stored unchanged.
        if (progress > progressMax) {
            this.progress = progressMax;
            invalidate();
            return;
        }
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public ImageHorizontalProgressBar setProgressBarStyle(int progressBarStyle) {
        // Any value other than TOP, CENTER or BOTTOM is stored as TOP.
        this.progressBarStyle = (progressBarStyle == TOP || progressBarStyle == CENTER || progressBarStyle == BOTTOM) ? progressBarStyle : TOP;
        return this;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getProgressBarStyle() {
        return this.progressBarStyle;
    }


    public int getTextSize() {
        return percentTextSize;
    }

    /**
     * Does not redraw or relayout; the new size is used at the next measure or draw.
     */
    public ImageHorizontalProgressBar setTextSize(int textSize) {
        percentTextSize = textSize;
        return this;
    }


    public int getTextColor() {
        return percentTextColor;
    }

    public ImageHorizontalProgressBar setTextColor(int textColor) {
        percentTextColor = textColor;
        return this;
    }

    public int getProgressBarBgColor() {
        return progressBarColor;
    }

    public ImageHorizontalProgressBar setProgressBarBgColor(int bgColor) {
        progressBarColor = bgColor;
        return this;
    }


    public ImageHorizontalProgressBar setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    public ImageHorizontalProgressBar setProgressRound(float progressRound) {
        this.progressRound = progressRound;
        return this;
    }

    public float getProgressRound() {
        return progressRound;
    }

    public ImageHorizontalProgressBar setShowPrecent(boolean open) {
        showPercent = open;
        return this;
    }

    public boolean getShowPrecent() {
        return showPercent;
    }


    public ImageHorizontalProgressBar setBarHeight(int pageBarHeight) {
        progressBarHeight = pageBarHeight;
        return this;
    }

    public int getBarHeight() {
        return progressBarHeight;
    }


    public ImageHorizontalProgressBar setMax(int max) {
        this.progressMax = max;
        return this;
    }

    public int getProgressMax() {
        return progressMax;
    }

    public ImageHorizontalProgressBar setTextBarDistance(int distance) {
        distanceTextBar = distance;
        return this;
    }

    public int getTextBarDistance() {
        return distanceTextBar;
    }

    /**
     * Sets the spacing used around the label and image, not the View padding that measure adds
     * from getPaddingLeft and the like.
     */
    public ImageHorizontalProgressBar setPadding(int distance) {
        percentPadding = distance;
        return this;
    }

    public int getPadding() {
        return percentPadding;
    }

}
