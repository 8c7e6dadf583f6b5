// Stand-in for XPopup (com.lxj.xpopup): builds full-screen popups and the image viewer.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean hasStatusBar = true;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private boolean destroyOnDismiss;
        private PopupAnimation animation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasStatusBar(boolean hasStatusBar) { this.hasStatusBar = hasStatusBar; return this; }
        public Builder popupAnimation(PopupAnimation animation) { this.animation = animation; return this; }
        public Builder dismissOnTouchOutside(boolean dismiss) { this.dismissOnTouchOutside = dismiss; return this; }
        public Builder dismissOnBackPressed(boolean dismiss) { this.dismissOnBackPressed = dismiss; return this; }
        public Builder isDestroyOnDismiss(boolean destroy) { this.destroyOnDismiss = destroy; return this; }

        public <T extends FullScreenPopupView> T asCustom(T popup) {
            popup.setPopupOptions(hasStatusBar, dismissOnTouchOutside, dismissOnBackPressed, destroyOnDismiss, animation);
            return popup;
        }

        /**
         * One image over the whole screen. srcView is the thumbnail it opens from and isInfinite the looping of
         * several images: neither matters for one image, and with one image the listener is never told.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                                  int placeholderStrokeColor, int placeholderRadius, boolean isShowSaveBtn,
                                                  int bgColor, SmartGlideImageLoader imageLoader, OnSrcViewUpdateListener listener) {
            return asCustom(new ImageViewerPopupView(context, url, placeholderColor, placeholderStrokeColor,
                    placeholderRadius, isShowSaveBtn, bgColor, imageLoader));
        }
    }
}
