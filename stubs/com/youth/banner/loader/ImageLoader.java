// Stand-in for youth banner 1.4's ImageLoader (com.youth.banner): the app's way of showing one page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
