/*
 * Static file helpers for images on shared external storage. getFilePathFromUri turns a URI string
 * into a filesystem path. ImgToJPGTwo re-encodes an image file as a timestamp-named JPEG in a
 * given folder and asks the media scanner to index it. getSDCardPath and createFileN build and
 * create a fixed ZFile/DYDownload folder under the external storage root. SDPATH is shared static
 * state that each getSDCardPath call overwrites.
 */
package com.zendara.android.sellercommonlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zendara.android.sellercommonlib.app.SellerApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件存储类
 */

public class FileUtils {

    /**
     * 根据uri获取图片绝对路径
     */

    public static String getFilePathFromUri(String imagePath, Context mContext) {
        Uri uri = Uri.parse(imagePath);
        // For the authority that isQQMediaDocument matches, the first 10 characters of the URI
        // path are dropped and the rest is resolved against the external storage root. An empty
        // string means no such file exists.
        if(isQQMediaDocument(uri)){
            String path = uri.getPath();
            File fileDir = Environment.getExternalStorageDirectory();
            File file = new File(fileDir, path.substring(10, path.length()));
            return file.exists()?file.toString():"";
        }
        Cursor cursor = mContext.getContentResolver()
                .query(uri, null, null, null, null);
        // When the resolver returns no cursor, the raw URI path is returned as is.
        if (cursor == null) {
            return uri.getPath();
        }
        boolean hasRow = cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String filePath = "";
        // A cursor with no row or no DATA column gives "", and so does a null value in that
        // column, through the check below.
        if (hasRow && idx >= 0) {
            filePath = cursor.getString(idx);
        }
        cursor.close();
        if (filePath == null) {
            filePath = "";
        }
        return filePath;
    }
    public static boolean isQQMediaDocument(Uri uri) {
        return "com.tencent.mtt.fileprovider".equals(uri.getAuthority());
    }

    /**
     * 将图片文件转为jpg格式文件，保存到指定目录
     */
    public static File ImgToJPGTwo(File filePath, String cachePath) {
        // File names have one-second resolution, so two calls within the same second target the
        // same file name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = format.format(new Date());
        File file = new File(cachePath + "/", date + ".jpg");// 将要保存图片的路径
        Bitmap bitmap = BitmapFactory.decodeFile(filePath.getAbsolutePath());
        try {
            // An image BitmapFactory cannot decode is sent to the catch below. No file has been
            // written yet, so the returned File does not exist.
            if (bitmap == null) {
                throw new IOException("Cannot decode " + filePath.getAbsolutePath());
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream bos = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)) {
                bos.flush();
            }
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any write failure removes the partial JPEG, so callers can check exists() on the
            // returned File to learn whether the conversion worked.
            file.delete();
        } finally {
            if ((bitmap != null)) {
                bitmap.recycle();
            }
        }
        // Only an output that exists is broadcast to the media scanner, through the application
        // instance.
        if (file.exists()) {
            Uri intentUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(intentUri);
            SellerApplication.getInstance().sendBroadcast(intent);
        }

        return file;
    }

    private static String SDPATH = "";
    public static String getSDCardPath() {
        // The two branches differ only by an extra separator in the else branch. createFileN is
        // called here for its side effect of creating the folder when storage is mounted.
        if (createFileN()) {
            SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ZFile" + File.separator + "/" + "DYDownload" + "/";
        } else {
            SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + File.separator + "ZFile" + File.separator + "/" + "DYDownload" + "/";
        }
        return SDPATH;
    }
    @SuppressLint("SdCardPath")
    public static boolean createFileN() {
        // Returns false without touching the disk when external storage is not mounted. Otherwise
        // it creates the folder and any missing parents, and returns true even if mkdirs fails.
        boolean isSdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());// 判断sd卡是否存在
        if (isSdCardExist) {
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "ZFile" + File.separator + "/" + "DYDownload" + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            return true;
        } else {
            return false;
        }
    }
}
