/*
 * Shows an image-source picker with camera, photo and cancel buttons. Camera and photo taps go to
 * an optional OnViewClickListener, and cancel dismisses the window. Taps that ClickUtil reports as
 * too fast are dropped before any of these run.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;

public class GetPicPopupWindow extends ZPopupWindow implements View.OnClickListener{

    private Button cameraBtn, photoBtn;
    private OnViewClickListener onViewClickListener;

    public GetPicPopupWindow(Context context) {
        this(context, null, null);
    }

    /**
     * Null or empty labels keep the layout's own button text; cameraBtn and photoBtn must already
     * be assigned by generateCustomView when these setters run.
     */
    public GetPicPopupWindow(Context context, String cameraText, String photoText) {
        super(context);
        setCameraText(cameraText);
        setPhotoText(photoText);
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_upload_image_pop,null);
        cameraBtn = view.findViewById(R.id.btn_camera);
        photoBtn = view.findViewById(R.id.btn_photo);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        cameraBtn.setOnClickListener(this);
        photoBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Drops repeated taps inside ClickUtil's fast-click window, including taps on cancel.
        if (ClickUtil.isFastClick())
            return;
        int id = v.getId();
        if (id == R.id.btn_camera) {
            // Camera and photo taps do not dismiss the window; the listener decides what follows.
            if (onViewClickListener != null)
                onViewClickListener.onBtnCameraDownClick();

        } else if (id == R.id.btn_photo) {
            if (onViewClickListener != null)
                onViewClickListener.onBtnPhotoDownClick();

        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    public GetPicPopupWindow setCameraText(String cameraText) {
        if (!TextUtils.isEmpty(cameraText))
            cameraBtn.setText(cameraText);
        return this;
    }

    public GetPicPopupWindow setPhotoText(String photoText) {
        if (!TextUtils.isEmpty(photoText))
            photoBtn.setText(photoText);
        return this;
    }

    /**
     * Only delegates to ZPopupWindow.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public GetPicPopupWindow setOnViewClickListener(OnViewClickListener l) {
        this.onViewClickListener = l;
        return this;
    }

    public interface OnViewClickListener {
        void onBtnCameraDownClick();

        void onBtnPhotoDownClick();
    }
}
