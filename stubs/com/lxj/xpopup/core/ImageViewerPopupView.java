// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup): one image full screen, closed by a tap, with an optional save-to-gallery button.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.File;

public class ImageViewerPopupView extends FullScreenPopupView {
    private final Object url;
    private final SmartGlideImageLoader loader;
    private final GradientDrawable placeholder = new GradientDrawable();
    private final boolean showSaveBtn;

    public ImageViewerPopupView(Context context, Object url, int placeholderColor, int placeholderStrokeColor,
                                int placeholderRadius, boolean showSaveBtn, int bgColor, SmartGlideImageLoader loader) {
        super(context);
        this.url = url;
        this.loader = loader;
        this.showSaveBtn = showSaveBtn;
        placeholder.setColor(placeholderColor);
        placeholder.setStroke(1, placeholderStrokeColor);
        placeholder.setCornerRadius(placeholderRadius);
        setBackgroundColor(bgColor);
    }

    @Override
    protected void onCreate() {
        final ImageView image = new ImageView(getContext());
        // A plain ImageView fitted to the screen gives no pinch zoom or drag-to-close, whereas
        // XPopup's viewer shows its image in a zoomable photo view that can be dragged away to
        // close.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loader.loadImage(url, image, placeholder);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (!showSaveBtn) {
            return;
        }
        TextView save = new TextView(getContext());
        save.setText("保存");
        save.setTextColor(0xffffffff);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        save.setPadding(pad, pad, pad, pad);
        addView(save, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToGallery(image);
            }
        });
    }

    private void saveToGallery(final ImageView image) {
        final Context context = getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String done;
                try {
                    File file = loader.getImageFile(image, url);
                    done = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null) != null
                            ? "已保存到相册" : "保存失败";
                } catch (Exception e) {
                    done = "保存失败";
                }
                final String msg = done;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
