/*
 * Shows a non-cancelable image advert in a DiyDialog, with a close icon and an optional jump
 * button whose taps go to an OnEnsureClickListener. showDialog inflates the layout and builds the
 * dialog once, then reuses both on later calls, so setContent and setJumpType need a first
 * showDialog call to have created their views.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.android.netlib.glidev3.GlideRoundTransform;
import cc.solrevel.zdialoglib.DiyDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendara.android.commonlib.utils.ToastUtil;

public class AdvertisementDialog {

    /**
     * Inflated only once; the null check in showDialog keeps later calls from rebuilding the views
     * or attaching their click listeners again.
     */
    private View view;
    private ImageView ivClose;
    private ImageView imageView;
    private TextView tvJump;
    private DiyDialog diyDialog;
    private OnEnsureClickListener onEnsureClickListener;
    private final Context mContext;

    public AdvertisementDialog(Context context) {
        this.mContext = context;
    }

    public AdvertisementDialog showDialog() {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.popdialog_layout_advertisement, null);
            ivClose = view.findViewById(R.id.iv_close);
            imageView = view.findViewById(R.id.iv_image);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();
                }
            });
            tvJump = view.findViewById(R.id.tv_jump);
            tvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEnsureClickListener != null) {
                        onEnsureClickListener.onEnsureClick();
                    }
                }
            });
        }
        if (diyDialog == null) {
            diyDialog = new DiyDialog(mContext, view);
            // The width value 100 is passed to DiyDialog as it is; back presses and outside taps
            // are both disabled, so the dialog is closed through closeDialog, either from the
            // close icon or from the caller.
            diyDialog.setDiyDialogWidth(100);
            diyDialog.setDimAmount(0.5f);
            diyDialog.setCancelable(false);
            diyDialog.setCanceledOnTouchOutside(false);
        }
        if (!diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }
        return this;
    }

    public AdvertisementDialog closeDialog() {
        // Closes the dialog only when it exists and is showing; in any other case, such as a call
        // before showDialog, it shows a short toast instead.
        if (diyDialog != null && diyDialog.isShowing()) {
            diyDialog.closeDiyDialog();
        } else {
            ToastUtil.shortToast(mContext, "哎呀关不掉");
        }
        return this;
    }

    public AdvertisementDialog setContent(String content) {
        // Null or empty content leaves the image as it was; otherwise Glide center-crops the
        // picture, rounds its corners with radius 14, and shows a placeholder drawable while the
        // picture loads.
        if (!TextUtils.isEmpty(content)) {
            Glide.with(mContext).load(content)
                    .placeholder(mContext.getResources().getDrawable(R.drawable.popdialog_bg_s_f5f5f5_c_5_a))
                    .transform(new CenterCrop(), new GlideRoundTransform(mContext, 14))
                    .into(imageView);
        }
        return this;
    }

    public AdvertisementDialog setJumpType(int type) {
        // Type 0 hides the jump button, types 1 and 2 both show it, and any other value leaves its
        // visibility unchanged.
        if (type == 0) {
            tvJump.setVisibility(View.GONE);
        } else if (type == 1) {
            tvJump.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tvJump.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public AdvertisementDialog setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }

    public interface OnEnsureClickListener {
        void onEnsureClick();
    }
}
