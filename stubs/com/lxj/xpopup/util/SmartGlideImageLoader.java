// Stand-in for XPopup's SmartGlideImageLoader (com.lxj.xpopup): loads the viewer's image through Glide.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class SmartGlideImageLoader {
    private final int errorResId;

    public SmartGlideImageLoader(int errorResId) {
        this.errorResId = errorResId;
    }

    public void loadImage(Object url, ImageView imageView, Drawable placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(errorResId).into(imageView);
    }

    /** Blocks: call off the main thread. */
    public File getImageFile(ImageView imageView, Object url) throws Exception {
        return Glide.with(imageView).asFile().load(url).submit().get();
    }
}
