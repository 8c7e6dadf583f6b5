/*
 * The same image helpers as FileUtils, but rooted in the app-specific DCIM folder that
 * ContextCompat.getExternalFilesDirs returns. getSDCardPath gives that folder's DYDownload
 * subfolder, or the DCIM folder itself when external storage is not mounted. ImgToJPGTwo writes
 * its timestamp-named JPEG there and announces it to the media scanner. getFilePathFromUri and
 * isQQMediaDocument resolve image URIs exactly as in FileUtils. SDPATH is static, and each
 * getSDCardPath call overwrites it.
 */
package com.zendara.android.sellercommonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.zendara.android.sellercommonlib.app.SellerApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MeFileUtil {

    private static String SDPATH = "";

    public static String getSDCardPath(Context context) {
        if (createFileR(context)) {
            // getExternalFilesDirs returns one directory per storage volume, and index 0 is the
            // primary one.
            SDPATH = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + "/DYDownload/";
        } else {
            // When storage is unmounted, the result is the DCIM folder root without the DYDownload
            // subfolder.
            SDPATH = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + "/";
        }
        return SDPATH;
    }

    public static boolean createFileN() {
        boolean isSdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());// 判断sd卡存否
        if (isSdCardExist) {
            // getSDCardPath already ends in DYDownload/ and creates it through createFileR, so
            // this call creates a second DYDownload folder nested inside it.
            File file = new File(getSDCardPath(SellerApplication.getInstance()) + "/DYDownload" + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean createFileR(Context context) {
        boolean isSdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());// 判断sd卡存否
        if (isSdCardExist) {
            // Returns true once storage is mounted, even if mkdirs fails.
            File file = new File(ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + "/DYDownload" + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据uri获取图片绝对路径
     */
    public static String getFilePathFromUri(String imagePath, Context mContext) {
        Uri uri = Uri.parse(imagePath);
        if (isQQMediaDocument(uri)) {
            String path = uri.getPath();
            File fileDir = Environment.getExternalStorageDirectory();
            // Drops the first 10 characters of the URI path and resolves the rest against the
            // external storage root. A missing file gives "".
            File file = new File(fileDir, path.substring(10, path.length()));
            return file.exists() ? file.toString() : "";
        }
        Cursor cursor = mContext.getContentResolver()
                .query(uri, null, null, null, null);
        if (cursor == null) {
            // When the resolver returns no cursor, the raw URI path is returned.
            return uri.getPath();
        }
        boolean hasRow = cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String filePath = "";
        // No row, no DATA column, or a null value all end up as "".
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
     * 将图片文件转为jpg格式文件，保存到应用的下载目录
     */
    public static File ImgToJPGTwo(File filePath, Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = format.format(new Date());
        // Calling getSDCardPath here also creates the DYDownload folder when storage is mounted.
        File file = new File(MeFileUtil.getSDCardPath(context), date + ".jpg");// 将要保存图片的路径
        Bitmap bitmap = BitmapFactory.decodeFile(filePath.getAbsolutePath());
        // An undecodable source returns early. No file is created or broadcast, and the returned
        // File does not exist.
        if (bitmap == null) {
            return file;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream bos = new FileOutputStream(file);
            // The inner finally closes the stream even when compress throws, before the outer
            // catch deletes the partial file.
            try {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)) {
                    bos.flush();
                }
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if ((bitmap != null)) {
                bitmap.recycle();
            }
        }
        // Only an output that was written is broadcast to the media scanner.
        if (file.exists()) {
            Uri intentUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(intentUri);
            SellerApplication.getInstance().sendBroadcast(intent);
        }
        return file;
    }
}
