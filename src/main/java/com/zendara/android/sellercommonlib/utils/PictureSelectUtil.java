/*
 * Builds a picture request through a fluent chain, then hands it to a headless fragment that opens
 * either the camera or the gallery picker and reports the chosen image's Uri. select() reuses the
 * fragment stored under TAG or adds a new one first. The fragment keeps the callback and, for the
 * camera, the MediaStore entry it created before launch. onActivityResult returns that entry or
 * the Uri in the result data, and deletes the entry when the capture is cancelled.
 */
package com.zendara.android.sellercommonlib.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Takes a photo or picks one from the gallery and hands its Uri to the callback:
 * PictureSelectUtil.with(activity).camera().setCallback(cb).select().
 */
public class PictureSelectUtil {
    private static final String TAG = "PictureSelectUtil";
    private static final int REQUEST_CODE = 0x5e1;

    private final FragmentActivity activity;
    /**
     * Defaults to false, so select() opens the gallery when neither camera() nor gallery() was
     * called.
     */
    private boolean camera;
    private OnCallback callback;

    public interface OnCallback {
        void onCallback(Uri uri);
    }

    private PictureSelectUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelectUtil with(FragmentActivity activity) {
        return new PictureSelectUtil(activity);
    }

    public PictureSelectUtil camera() {
        camera = true;
        return this;
    }

    public PictureSelectUtil gallery() {
        camera = false;
        return this;
    }

    public PictureSelectUtil setCallback(OnCallback callback) {
        this.callback = callback;
        return this;
    }

    public void select() {
        FragmentManager fm = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // Commits synchronously because start() below calls requireContext(), which throws
            // unless the fragment is already attached.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.start(camera, callback);
    }

    /** Headless fragment that starts the picker and receives its result. */
    public static class ResultFragment extends Fragment {
        private OnCallback callback;
        private Uri photoUri;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the fragment keeps callback and photoUri alive across a configuration
            // change while the picker is open.
            setRetainInstance(true);
        }

        void start(boolean camera, OnCallback callback) {
            this.callback = callback;
            Intent intent;
            if (camera) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // Creates an empty image entry for the camera app to write into, and keeps its Uri
                // so a cancel can remove it.
                photoUri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            } else {
                // Clears any Uri left from an earlier camera request, so a gallery pick reads its
                // result from the returned data.
                photoUri = null;
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                // A cancelled camera capture leaves an empty MediaStore entry behind, so it is
                // deleted here.
                if (photoUri != null) {
                    requireContext().getContentResolver().delete(photoUri, null, null);
                }
                return;
            }
            // A camera result is the pre-created photoUri, because the capture was told to write
            // there. A gallery result is the Uri in the returned Intent.
            Uri uri = photoUri != null ? photoUri : (data == null ? null : data.getData());
            if (uri != null && callback != null) {
                callback.onCallback(uri);
            }
        }
    }
}
