package com.zendara.android.sharedlib.dto;

import android.graphics.Bitmap;

/**
 * A picture to share to WeChat, as an (already compressed) bitmap.
 */
public class WXShareData {

    private final Bitmap bitmap;

    public WXShareData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
