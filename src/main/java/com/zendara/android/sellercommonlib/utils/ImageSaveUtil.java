/*
 * Saves a remote image to the device gallery. saveImageToGallery has Glide fetch and decode the
 * URL into a Bitmap; on success, saveBitmapToGallery writes it as a quality-100 JPEG under
 * Pictures. On Android 10 and later it inserts a MediaStore entry; on older versions it writes a
 * file directly and then registers it with the MediaStore. Each path reports the result with a
 * short toast. The display name is fixed, so every save uses the same file name.
 */
package com.zendara.android.sellercommonlib.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveUtil {
    public static void saveImageToGallery(Context context, String imageUrl) {
        // 使用 Glide 下载图片
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    // Only onResourceReady is overridden, so a failed download saves nothing and
                    // shows no toast.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 保存到相册
                        saveBitmapToGallery(context, resource, "授权委托书");
                    }
                });
    }

    private static void saveBitmapToGallery(Context context, Bitmap bitmap, String displayName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore API
            saveToMediaStore(context, bitmap, displayName);
        } else {
            // Android 9 及以下使用传统存储
            saveToExternalStorage(context, bitmap, displayName);
        }
    }

    private static void saveToMediaStore(Context context, Bitmap bitmap, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        // The entry is created before any bytes are written. The stream opened below then fills
        // it.
        Uri uri = context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // If the resolver refuses the insert, the method returns without a toast.
        if (uri != null) {
            try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
                if (outputStream != null) {
                    // The success toast depends only on a stream being opened, not on the boolean
                    // that compress returns.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    showToast(context, "授权委托书已保存到相册");
                }
            } catch (IOException e) {
                e.printStackTrace();
                showToast(context, "保存失败");
            }
        }
    }

    private static void saveToExternalStorage(Context context, Bitmap bitmap, String displayName) {
        // Writes straight into the public Pictures directory. FileOutputStream truncates, so an
        // earlier file with the same name is replaced.
        String imagePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + File.separator + displayName + ".jpg";

        File file = new File(imagePath);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            // 将图片插入系统相册
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            showToast(context, "授权委托书已保存到相册");
        } catch (IOException e) {
            e.printStackTrace();
            showToast(context, "保存失败");
        }
    }

    /**
     * Toasts must be shown on the main thread. Glide delivers onResourceReady there, which covers
     * both save paths.
     */
    private static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
