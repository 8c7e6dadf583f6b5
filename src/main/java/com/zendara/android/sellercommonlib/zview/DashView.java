/*
 * Draws one dashed line through the centre of the view, horizontally or vertically. The
 * constructor reads gap, dash length, thickness, colour and orientation from XML attributes and
 * bakes them into a single stroke Paint. onDraw then picks the axis from the stored orientation.
 */
package com.zendara.android.sellercommonlib.zview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zendara.android.sellercommonlib.R;

public class DashView extends View {
    /**
     * These are mutable public statics. onDraw compares orientation against HORIZONTAL only, so
     * any other attribute value draws a vertical line.
     */
    public static int HORIZONTAL = 0;    //横向 0
    public static int VERTICAL = 1;  //纵向 1

    private Paint paint;
    private int orientation;        //画线方向

    /**
     * With null attrs, obtainStyledAttributes returns the defaults, so a line built in code is 5px
     * dashes, 5px gaps, 3px thick, opaque black and horizontal.
     */
    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取自定义属性
        int dashGap, dashLength, dashThickness, color;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DashView, 0, 0);
        try {
            // Fallback values passed to getDimensionPixelSize are already pixels, not dp.
            dashGap = typedArray.getDimensionPixelSize(R.styleable.DashView_dashGap, 5);
            dashLength = typedArray.getDimensionPixelSize(R.styleable.DashView_dashLength, 5);
            dashThickness = typedArray.getDimensionPixelSize(R.styleable.DashView_dashThickness, 3);
            color = typedArray.getColor(R.styleable.DashView_divider_line_color, 0xFF000000);
            orientation = typedArray.getInt(R.styleable.DashView_divider_orientation, HORIZONTAL);
        } finally {
            // The recycle call sits in finally so the TypedArray is returned even if reading an
            // attribute throws.
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);             //空心
        paint.setStrokeWidth(dashThickness);      //线条厚度
        // 第二个参数设置 偏移
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));//设置画笔的路径效果为虚线
    }


    /**
     * This sets the dash colour, not a background, and invalidates so the change shows at once.
     */
    public void setBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (orientation == HORIZONTAL) {       //横向

            // The line runs along the vertical middle. Example: height 10 gives y 5, so a 3px
            // stroke covers 3.5 to 6.5.
            float y = getHeight() * 0.5f;

            canvas.drawLine(0, y, getWidth(), y, paint);

        } else {    //纵向

            float x = getWidth() * 0.5f;

            canvas.drawLine(x, 0, x, getHeight(), paint);

        }

    }
}
