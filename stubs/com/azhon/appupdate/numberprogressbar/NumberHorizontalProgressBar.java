// Stand-in for AppUpdate's NumberHorizontalProgressBar (com.azhon.appupdate): a horizontal bar with its percent below it.
package com.azhon.appupdate.numberprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.azhon.appupdate.R;

public class NumberHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int textColor;
    private final int barColor;
    private final int progressColor;
    private final float round;
    private final boolean showPercent;
    private final int barHeight;
    private int max;
    private int progress;
    private int textBarDistance;

    public NumberHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public NumberHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberHorizontalProgressBar);
        textColor = a.getColor(R.styleable.NumberHorizontalProgressBar_percent_color, 0xff1C8BFB);
        paint.setTextSize(a.getDimension(R.styleable.NumberHorizontalProgressBar_percent_size, UIUtils.dp2px(context, 12)));
        barColor = a.getColor(R.styleable.NumberHorizontalProgressBar_progress_bar_bg, 0x661F1F1F);
        progressColor = a.getColor(R.styleable.NumberHorizontalProgressBar_progress_bg, 0xff1C8BFB);
        round = a.getDimension(R.styleable.NumberHorizontalProgressBar_progress_round, 0);
        showPercent = a.getBoolean(R.styleable.NumberHorizontalProgressBar_show_percent, true);
        barHeight = (int) a.getDimension(R.styleable.NumberHorizontalProgressBar_progress_bar_height, UIUtils.dp2px(context, 4));
        max = a.getInt(R.styleable.NumberHorizontalProgressBar_progress_max, 100);
        textBarDistance = (int) a.getDimension(R.styleable.NumberHorizontalProgressBar_distance_text_bar, UIUtils.dp2px(context, 3));
        a.recycle();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setTextBarDistance(int distance) {
        textBarDistance = distance;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = showPercent ? (int) (paint.descent() - paint.ascent()) + textBarDistance : 0;
        int height = barHeight + textHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        paint.setColor(barColor);
        rect.set(left, top, left + width, top + barHeight);
        canvas.drawRoundRect(rect, round, round, paint);
        float done = max > 0 ? width * progress / max : 0;
        paint.setColor(progressColor);
        rect.set(left, top, left + done, top + barHeight);
        canvas.drawRoundRect(rect, round, round, paint);
        if (showPercent) {
            String text = (max > 0 ? progress * 100 / max : 0) + "%";
            float x = Math.min(left + done, left + width - paint.measureText(text));
            paint.setColor(textColor);
            canvas.drawText(text, Math.max(left, x), top + barHeight + textBarDistance - paint.ascent(), paint);
        }
    }
}
