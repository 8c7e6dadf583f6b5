/*
 * Glide transformation that redraws a bitmap at its own size with rounded corners, converting the
 * dp radius to pixels once in the constructor. Equality, hash and disk-cache key all include that
 * pixel radius, so images with different radii are cached separately.
 */
package cc.solrevel.android.netlib.glidev3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide圆角，半径单位dp
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "cc.solrevel.android.netlib.glidev3.GlideRoundTransform";
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // Example: 8 dp on a screen with density 2.0 gives a 16 px radius.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Keeps the source size, whatever outWidth and outHeight request.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // The radius times 10 is truncated, so 16.0 px adds 160; radii that agree to a tenth share
        // a hash, but equals still tells them apart.
        return ID.hashCode() + (int) (radius * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Appending the radius text makes the key differ per radius, so 16.0 px and 12.0 px
        // entries never collide.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
