/*
 * Wraps a DiyDialog showing a prompt with a title, image, message, content text and agree and
 * cancel buttons. showPermissionDialog inflates the view and builds the dialog only once, reuses
 * both on later calls, and shows the dialog only if it is not already showing. The text and image
 * setters reach views created there, so they are chained after it. Taps go through a fast-click
 * filter to OnEnsureClickListener without closing the dialog, which can only be closed through
 * closePermissionDalog.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zdialoglib.DiyDialog;

import com.zendara.android.commonlib.utils.ClickUtil;

public class FaceDialog implements View.OnClickListener {
    private final Context mContext;
    private View view;
    private DiyDialog diyDialog;
    private TextView mBtnEnsure , mTvTitle,mTvTitleBelowImg,mTvMsg,mTvContent;
    private Button mBtnCancel;
    private OnEnsureClickListener onEnsureClickListener;
    private ImageView mIvDialog;

    public FaceDialog(Context mContext) {
        this.mContext = mContext;
    }

    public FaceDialog showPermissionDialog() {

        // The view and its child lookups are created on the first call only, so text set earlier
        // survives hiding and showing again.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.popdialog_layout_face_dialog, null);
            mTvTitle = view.findViewById(R.id.tv_face_pop_title);
            mTvTitleBelowImg = view.findViewById(R.id.tv_face_dialog_title);
            mIvDialog = view.findViewById(R.id.iv_face_pop_icon);
            mBtnEnsure = view.findViewById(R.id.btn_face_pop_agree);
            mBtnEnsure.setOnClickListener(this);
            mBtnCancel = view.findViewById(R.id.btn_face_pop_cancel);
            mBtnCancel.setOnClickListener(this);
            mTvContent = view.findViewById(R.id.tv_face_dialog_content);
            mTvMsg = view.findViewById(R.id.tv_face_dialog_msg);
        }
        if (diyDialog == null) {
            diyDialog = new DiyDialog(mContext, view);
            diyDialog.setDiyDialogWidth(100);
            diyDialog.setDiyDialogHeight(90);
            diyDialog.setDimAmount(0.5f);
            // The back key and outside taps cannot close the dialog. The caller has to call
            // closePermissionDalog, usually from a listener callback.
            diyDialog.setCancelable(false);
            diyDialog.setCanceledOnTouchOutside(false);
        }
        if (!diyDialog.isShowing()) {
            diyDialog.setDiyDialogGravity(DiyDialog.DiyDialogGravity.GRAVITY_BOTTOM);
            diyDialog.showDiyDialog();
        }
        return this;
    }

    /**
     * These setters use views that exist only after showPermissionDialog has run at least once.
     */
    public FaceDialog setEnsure(String btn_ok){
        mBtnEnsure.setText(btn_ok);
        return this;
    }

    public FaceDialog setCancel(String text){
        mBtnCancel.setText(text);
        return this;
    }

    public FaceDialog setTitle(String text){
        mTvTitle.setText(text);
        return this;
    }

    public FaceDialog setTitle(String text,int color){
        mTvTitle.setText(text);
        // Here color is a resource id resolved through getResources, whereas setTitleBelowImg and
        // setContent take a ready color value.
        mTvTitle.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    public FaceDialog setTitleBelowImg(String text,float txtSize,int color){
        mTvTitleBelowImg.setText(text);
        mTvTitleBelowImg.setTextSize(txtSize);
        mTvTitleBelowImg.setTextColor(color);
        // Also resets the typeface to the default one, dropping any style the layout set.
        mTvTitleBelowImg.setTypeface(Typeface.DEFAULT);
        return this;
    }

    public FaceDialog setMsg(String text){
        // The message view is made visible when text is set; nothing in this class hides it again.
        mTvMsg.setVisibility(View.VISIBLE);
        mTvMsg.setText(text);
        return this;
    }

    public FaceDialog setContent(String txt, float textSize, int txtColor){
        mTvContent.setText(txt);
        mTvContent.setTextSize(textSize);
        mTvContent.setTextColor(txtColor);
        return this;
    }

    public FaceDialog setImg(int imgRes) {
        mIvDialog.setImageResource(imgRes);
        return this;
    }

    public FaceDialog setImgVisible(boolean isVisible) {
        // Unlike the other setters, this one checks for a missing image view, so it does nothing
        // if called before showPermissionDialog.
        if (mIvDialog != null && isVisible) {
            mIvDialog.setVisibility(View.VISIBLE);
        }else if (mIvDialog != null) {
            mIvDialog.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil.isFastClick reports as too quick are ignored before the id is
        // checked.
        if(ClickUtil.isFastClick()){
            return;
        }
        int i = v.getId();
        if (i == R.id.btn_face_pop_agree) {
            // Neither button closes the dialog by itself. Without a listener, a tap does nothing.
            if (onEnsureClickListener != null) {
                onEnsureClickListener.onEnsureClick();
            }

        } else if (i == R.id.btn_face_pop_cancel) {
            if (onEnsureClickListener != null) {
                onEnsureClickListener.onCancelClick();
            }

        }
    }
    /**
     * Does nothing if the dialog was never built. The built dialog and view are kept, so a later
     * showPermissionDialog shows them again.
     */
    public void closePermissionDalog() {
        if (diyDialog != null) {
            diyDialog.closeDiyDialog();
        }
    }

    public interface OnEnsureClickListener {
        void onEnsureClick();
        void onCancelClick();
    }

    public FaceDialog setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }
}
