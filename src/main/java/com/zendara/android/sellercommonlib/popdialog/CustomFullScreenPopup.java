/*
 * Shows a full-screen advert popup built on XPopup's FullScreenPopupView, with an image plus jump
 * and skip buttons. onCreate binds the views and forwards button taps to a listener set by
 * setOnViewClickListener(). setImageView() and setJumpType() use the bound views, so they apply
 * only after onCreate has run.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.view.TransferImage;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.io.File;

public class CustomFullScreenPopup extends FullScreenPopupView {
    private OnWindowBtnClickView onWindowBtnClickView;
    private TextView tvJump;
    /**
     * Public, so callers can change the skip button directly, for example its text.
     */
    public TextView tvSkip;
    private TransferImage tiAdvertise;

    public CustomFullScreenPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.seller_custom_full_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tiAdvertise = findViewById(R.id.ti_advertise);
        tvJump = findViewById(R.id.tv_jump);
        tvSkip = findViewById(R.id.tv_skip);
        // The click handlers read the listener at tap time, so a listener set after creation is
        // still used. Without one, taps do nothing, and the popup does not dismiss itself.
        tvJump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onWindowBtnClickView != null) {
                    onWindowBtnClickView.onJump();
                }
            }
        });
        tvSkip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onWindowBtnClickView != null) {
                    onWindowBtnClickView.onSkip();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomFullScreenPopup onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomFullScreenPopup onDismiss");
    }

    public void setImageView(File file) {
        // Glide is bound to this view's lifecycle and loads the local file into the advert image.
        Glide.with(this).load(file).into(tiAdvertise);
    }

    // 0: no jump, 1 and 2: jump button shown
    public void setJumpType(int type) {
        // Values other than 0, 1 and 2 leave the jump button's visibility unchanged.
        if (type == 0) {
            tvJump.setVisibility(View.GONE);
        } else if (type == 1) {
            tvJump.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tvJump.setVisibility(View.VISIBLE);
        }
    }

    public CustomFullScreenPopup setOnViewClickListener(OnWindowBtnClickView onWindowBtnClickView) {
        this.onWindowBtnClickView = onWindowBtnClickView;
        return this;
    }

    public interface OnWindowBtnClickView {
        void onJump();

        void onSkip();
    }
}
