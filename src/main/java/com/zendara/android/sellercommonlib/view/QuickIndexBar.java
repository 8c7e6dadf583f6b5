/*
 * Draws a vertical index strip of the letters A to Z plus "#" and reports which letter the finger
 * is over. onMeasure splits the measured height into equal cells, one per letter, and caches
 * cellHeight. onDraw uses cellHeight to centre each letter in its cell, and updateSelection uses
 * it to turn a touch Y into a cell index. selectedIndex is shared by touch handling and drawing:
 * the selected letter is painted white, and release or cancel clears it.
 */
package com.zendara.android.sellercommonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

public class QuickIndexBar extends View {

    /**
     * The 27 entries fill the cells from top to bottom, so an entry's array index is also its cell
     * index.
     */
    private static final String[] LETTERS = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private int viewHeight, viewWidth;
    private float cellHeight;//每个格子的高度

    /**
     * Stays in 0..26 while a letter is selected; the initial -1 means nothing is highlighted.
     */
    private int selectedIndex = -1;//选中格子的下标

    private Paint paint;

    private LetterUpdateListener letterUpdateListener;
    private Context context;

    public QuickIndexBar(Context context) {
        this(context, null);
        this.context = context;

    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // This colour only holds until the first onDraw, which sets a colour for every letter.
        paint.setColor(this.context.getResources().getColor(R.color.color_000000));
        // 设置paint为粗体
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(DensityUtil.dp2px(getContext(), 13));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制字母索引
        for (int i = 0; i < LETTERS.length; i++) {
            String letter = LETTERS[i];
            //measureText():获取文本绘制之后的长度
            float letterX = viewWidth * 0.5f - paint.measureText(letter) * 0.5f;
            Rect bounds = new Rect();
            paint.getTextBounds(letter, 0, letter.length(), bounds);
            int textHeight = bounds.height();
            // drawText takes a baseline, so half the glyph height is added to the cell centre.
            // Example: cellHeight 20, textHeight 10, i 2 gives 10 + 5 + 40 = 55.
            float letterY = cellHeight * 0.5f + textHeight * 0.5f + i * cellHeight;


            // One Paint is shared by all letters, so the colour has to be reset for each letter.
            paint.setColor(i == selectedIndex ? Color.WHITE : context.getResources().getColor(R.color.color_66000000));

            canvas.drawText(letter, letterX, letterY, paint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes are cached because onDraw and updateSelection both depend on cellHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //获取控件测量后的高度
        viewHeight = getMeasuredHeight();
        //获取控件测量后的宽度
        viewWidth = getMeasuredWidth();
        //计算每个格子的高度
        cellHeight = viewHeight * 1.0f / LETTERS.length;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN and MOVE both go through updateSelection; every action then falls through to
        // invalidate so the highlight is redrawn.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateSelection(event);

                break;
            case MotionEvent.ACTION_MOVE:
                updateSelection(event);

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel clears the highlight without calling the listener.
                selectedIndex = -1;

                break;
        }

        invalidate();//重新执行OnDraw方法

        // Consuming the event keeps MOVE and UP of the same gesture coming to this bar.
        return true;
    }

    /**
     * 更新用户滑动过程中选中字母的坐标
     *
     * @param event
     */
    private void updateSelection(MotionEvent event) {
        // Example: cellHeight 20 and Y 65 give index 3, which is "D". The int cast truncates
        // toward zero, so Y from -19.9 up to 0 still maps to "A". Indices outside 0..26 are
        // ignored, and the listener fires only when the index changes, so dragging inside one cell
        // reports it once.
        int selection = (int) (event.getY() / cellHeight);//获取事件选中位置的坐标/每个格子的高度
        if (selection != selectedIndex) {
            if (selection >= 0 && selection < LETTERS.length) {
                selectedIndex = selection;
                if (letterUpdateListener != null) {
                    letterUpdateListener.onLetterUpdate(LETTERS[selection]);
                }
            }
        }
    }

    public interface LetterUpdateListener {
        void onLetterUpdate(String letter);
    }

    /**
     * At most one listener is kept, and a later call replaces it.
     */
    public void setOnLetterUpdateListener(LetterUpdateListener letterUpdateListener) {
        this.letterUpdateListener = letterUpdateListener;
    }
}
