/*
 * Prepares images for WeChat sharing under a limit given in kilobytes. prepareWeChatImage decodes
 * a small enough file as it is. Otherwise it picks a power-of-two sample size from the image
 * bounds, decodes at that size and re-encodes as JPEG at falling quality. createWeChatThumbData
 * turns a bitmap into JPEG bytes for a 150 by 150 thumbnail aimed at 32 KB.
 */
package com.zendara.android.sellercommonlib.utils.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 微信分享文件准备工具
 */
public class WeChatShareUtils {

    /**
     * 准备微信分享图片文件
     * @param imagePath 原始图片路径
     * @param maxSize 最大文件大小(KB)
     * @return 压缩后的Bitmap，满足微信要求
     */
    public static Bitmap prepareWeChatImage(String imagePath, int maxSize) {
        File imageFile = new File(imagePath);
        
        // 检查文件大小
        if (imageFile.exists() && imageFile.length() <= maxSize*1024) {
            return BitmapFactory.decodeFile(imagePath);
        }

        try {
            // 计算采样率，确保不超过微信限制
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            
            int sampleSize = calculateWeChatSampleSize(options, maxSize);
            
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            
            // 进一步压缩到微信要求
            return compressImageToMaxSize(bitmap, maxSize * 1024);
            
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 计算微信图片采样率
     */
    private static int calculateWeChatSampleSize(BitmapFactory.Options options, int maxSize) {
        final int maxBytes = maxSize*1024; // 微信限制
        int width = options.outWidth;
        int height = options.outHeight;
        
        // 计算需要的采样率
        int sampleSize = 1;
        long estimatedMemory = (long) width * height * 4L; // 估算内存占用
        
        // Compares a memory estimate of 4 bytes per pixel (ARGB_8888) against the byte limit and
        // doubles the sample size until it fits. For 4000x3000 with maxSize 100 (102400 bytes),
        // the estimate goes 48000000, 12000000, 3000000, 750000 and 187000, then reaches 46500 at
        // sample size 32.
        while (estimatedMemory > maxBytes) {
            sampleSize *= 2;
            estimatedMemory = (long) (width / sampleSize) * (height / sampleSize) * 4L;
        }
        
        return sampleSize;
    }

    /**
     * 压缩图片到最大尺寸
     */
    private static Bitmap compressImageToMaxSize(Bitmap bitmap, long maxSizeBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        
        // 循环压缩直到满足大小要求
        while (baos.toByteArray().length > maxSizeBytes && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        
        byte[] imageData = baos.toByteArray();
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
    }

    /**
     * 创建微信要求的缩略图
     */
    public static byte[] createWeChatThumbData(Bitmap originalBitmap) {
        // 缩略图最大32KB
        final int maxThumbSize = 32 * 1024;
        
        // Scales to exactly 150x150, ignoring the source aspect ratio.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(originalBitmap, 150, 150, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        
        // 确保缩略图不超过32KB
        int quality = 80;
        // Encodes at 80, 75, 70 and so on, stopping once the bytes fit or after the pass at 25.
        do {
            baos.reset();
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 5;
        } while (baos.toByteArray().length > maxThumbSize && quality > 20);
        
        // The scaled bitmap is recycled only when it is a different object from the input, which
        // leaves the caller's bitmap usable.
        if (thumbBitmap != originalBitmap && !thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
        }
        
        return baos.toByteArray();
    }
}
