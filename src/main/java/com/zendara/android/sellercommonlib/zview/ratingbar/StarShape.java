/*
 * Draws one five-pointed star whose left part is filled in proportion to a rating, for use as a
 * ShapeDrawable shape. The static create builds a star path sized to the smaller of width and
 * height. The constructor renders that path once into a bitmap in the outline colour, and
 * setRating renders a left-aligned rectangle into a second bitmap. draw composites the two inside
 * an offscreen layer so the fill shows only where the star is opaque, scaled by the factors
 * onResize keeps relative to the construction size.
 */
package com.zendara.android.sellercommonlib.zview.ratingbar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.shapes.Shape;

/**
 * 五星形状
 */
public class StarShape extends Shape {

    /**
     * Construction size in pixels; both bitmaps are made at this size, truncated to int, and
     * onResize scales against it.
     */
    private float width;
    private float height;
    private Path path;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * Starts at -1 so the constructor's setRating call sees a changed value and builds the fill
     * bitmap, unless -1 itself is passed.
     */
    private float rating = -1;
    private int startColor = 0xFF787878;
    private int fillColor = 0xFFFFCC44;
    private Bitmap ratingBitmap;
    private Bitmap starBitmap;

    public StarShape(Path path, float width, float height, float rating, int strokeColor, int fillColor) {
        this.width = width;
        this.height = height;
        this.path = path;
        this.startColor = strokeColor;
        this.fillColor = fillColor;
        // The star bitmap is built once here, so the path and outline colour are fixed after
        // construction; Bitmap.createBitmap throws if either truncated size is below 1.
        this.starBitmap = createStarBitmap((int) width, (int) height);
        setRating(rating);

    }

    /**
     * 设置评分
     *
     * @param rating
     */
    public void setRating(float rating) {
        // Only a changed value rebuilds the fill bitmap, each time as a new bitmap.
        if (this.rating != rating) {
            this.rating = rating;
            this.ratingBitmap = createFillBitmap((int) width, (int) height);
        }
    }

    /**
     * 创建填充区域对应的Bitmap
     *
     * @param width
     * @param height
     * @return
     */
    private Bitmap createFillBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // The fill covers width times rating from the left edge; for a 40 px star, a rating of 0.5
        // gives a 20 px rectangle, 0 gives none and 1 the full width.
        canvas.drawRect(new Rect(0, 0, (int) (width * rating), height), paint);
        return bitmap;
    }

    /**
     * 创建星型对应的Bitmap
     *
     * @return
     */
    Bitmap createStarBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(startColor);
        // A new Paint keeps the default fill style, so the whole star area is painted in the
        // outline colour, giving the opaque mask that SRC_ATOP relies on in draw.
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        canvas.save();
        // Scaling before saveLayer lets the layer bounds and both bitmaps use the unscaled
        // construction coordinates.
        canvas.scale(scaleX, scaleY);
        int layerId = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(starBitmap, 0, 0, paint); //draw star
        //draw fill rect
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(ratingBitmap, 0, 0, paint); //draw rating
        // Reset so the caller's paint is not left holding a transfer mode.
        paint.setXfermode(null);
        // Merges the layer onto the canvas first; the following restore then pops the scale.
        canvas.restoreToCount(layerId);
        canvas.restore();
    }

    @Override
    protected void onResize(float width, float height) {
        // A 40 px star resized to 80 by 60 gives 2 and 1.5, so the star is stretched unevenly when
        // the bounds are not square.
        this.scaleX = width / this.width;
        this.scaleY = height / this.height;
    }

    /**
     * 根据角度(angle)求正弦值
     *
     * @param angle 角度
     * @return sin()
     */
    private static float sinDeg(int angle) {
        return (float) Math.sin(Math.toRadians(angle));
    }

    /**
     * 根据角度(angle)求余弦值
     *
     * @param angle 角度
     * @return cos()
     */
    private static float cosDeg(int angle) {
        return (float) Math.cos(Math.toRadians(angle));
    }

    /**
     * 创建五角星形状,边长取宽高中的较小值
     *
     * @return 五角星型
     */
    public static StarShape create(float width, float height, float rating, int strokeColor, int fillColor) {
        // The side is the smaller dimension; 30 by 20 gives a 20 by 20 star with radius 10.
        float finalWidth = height > width ? width : height;
        Path path = buildStarPath(finalWidth / 2.0f);
        return new StarShape(path, finalWidth, finalWidth, rating, strokeColor, fillColor);
    }

    /**
     * 创建五角星型路径对象
     *
     * @param radius 半径
     * @return 五角星型路径
     */
    private static Path buildStarPath(float radius) {
        Path path = new Path();
        // Length of the edge from a tip to its neighbouring inner corner, from the law of sines in
        // the triangle centre, tip, inner corner, whose angles are 36, 18 and 126 degrees; radius
        // 10 gives about 7.27.
        float r = (float) (radius / Math.sin(Math.toRadians(126)) * Math.sin(Math.toRadians(36)));

        /* 计算五角星各顶点坐标 */
        PointF p1 = new PointF(radius, radius - radius);
        // Points run clockwise from the top tip p1: p2 inner corner, p3 right tip 18 degrees above
        // horizontal, p4 inner corner, p5 lower-right tip, p6 bottom inner corner about 0.38
        // radius below the centre.
        PointF p2 = new PointF(radius + r * sinDeg(18), radius - (radius - r * cosDeg(18)));
        PointF p3 = new PointF(radius + radius * cosDeg(18), p2.y);
        PointF p4 = new PointF(p3.x - r * cosDeg(36), p3.y + r * sinDeg(36));
        PointF p5 = new PointF(radius + radius * sinDeg(36), radius + radius * cosDeg(36));
        PointF p6 = new PointF(radius, radius + radius / sinDeg(126) * sinDeg(18));
        // The lower tips reach radius times (1 + cos 36), about 1.81 radius, leaving a gap at the
        // bottom; shifting by half of it centres the star vertically, e.g. radius 10 gives p5.y
        // 18.09 and an offset of about 0.95.
        float offsetCenterY = (2 * radius - p5.y) / 2.0f;

        /*位置调整, 居中*/
        p1.y += offsetCenterY;
        p2.y += offsetCenterY;
        p3.y += offsetCenterY;
        p4.y += offsetCenterY;
        p5.y += offsetCenterY;
        p6.y += offsetCenterY;
        // The left half mirrors p2 to p5 about the line x = radius after the shift, so the outline
        // is symmetric.
        PointF p7 = new PointF(2 * radius - p5.x, p5.y);
        PointF p8 = new PointF(2 * radius - p4.x, p4.y);
        PointF p9 = new PointF(2 * radius - p3.x, p3.y);
        PointF p10 = new PointF(2 * radius - p2.x, p2.y);

        /*绘制路径*/
        path.moveTo(p1.x, p1.y);
        // Ten points joined in order and closed form the outline, alternating tips and inner
        // corners.
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p5.x, p5.y);
        path.lineTo(p6.x, p6.y);
        path.lineTo(p7.x, p7.y);
        path.lineTo(p8.x, p8.y);
        path.lineTo(p9.x, p9.y);
        path.lineTo(p10.x, p10.y);
        path.close();
        return path;
    }
}
