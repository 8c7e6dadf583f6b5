package com.zendara.android.sharedlib.dto;

/**
 * A picture to share to WeChat, by the path of its (already compressed) image file.
 */
public class WXShareData {

    private final String imagePath;

    public WXShareData(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
