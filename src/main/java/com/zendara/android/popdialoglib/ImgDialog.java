/*
 * Builds a non-cancelable image dialog lazily: showDialog inflates the layout and creates the
 * DiyDialog only on its first call, then shows it and binds the click handlers. setContent must
 * therefore come after showDialog, because the content view is looked up there. Both buttons pass
 * the checkbox state to their registered listener, or close the dialog when none is set. The
 * listener setters only store references that are read at click time, so they may be called in any
 * order.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cc.solrevel.zdialoglib.DiyDialog;

import com.zendara.android.commonlib.utils.ToastUtil;

public class ImgDialog {
    private final Context mContext;
    private DiyDialog diyDialog;
    private Button mBtnKnown;
    private OnEnsureClickListener onEnsureClickListener;
    private View view;
    private TextView mTvContent;
    private OnCloseClickListener onCancelClickListener;
    private Button mBtnDetail;
    private Group mGroupWarm;
    private CheckBox mCbWarm;
    private OnWarmClickListener onWarmClickListener;

    public ImgDialog(Context context) {
        this.mContext = context;
    }

    //显示弹窗
    public ImgDialog showDialog() {
        // The view and the DiyDialog are cached across calls, so a second showDialog reuses the
        // same views and keeps any text already set.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.popdialog_layout_img, null);
            mTvContent = view.findViewById(R.id.tv_content_img);
            mBtnKnown = view.findViewById(R.id.btn_confirm_img);
            mBtnDetail = view.findViewById(R.id.btn_detail_img);
            mGroupWarm = view.findViewById(R.id.group_img_warm);
            mCbWarm = view.findViewById(R.id.cb_img_warm);
        }
        if (diyDialog == null) {
            diyDialog = new DiyDialog(mContext, view);
            diyDialog.setDimAmount(0.5f);
            diyDialog.setCancelable(false);
            diyDialog.setCanceledOnTouchOutside(false);
        }
        // The isShowing check keeps a repeated showDialog call from showing the dialog a second
        // time.
        if (!diyDialog.isShowing()) {
            diyDialog.showDiyDialog();
        }
        // Handlers are rebound on every call, replacing earlier ones. When a listener is set the
        // dialog stays open, so that listener must call closeDialog itself.
        mBtnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnsureClickListener != null) {
                    //查看详情
                    onEnsureClickListener.onEnsureClick(mCbWarm.isChecked());
                } else {
                    diyDialog.closeDiyDialog();
                }
            }
        });
        mBtnKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    //取消
                    onCancelClickListener.onCancel(mCbWarm.isChecked());
                } else {
                    diyDialog.closeDiyDialog();
                }
            }
        });
        // Tapping the group row flips the checkbox. The flip is skipped when the checkbox reports
        // pressed, so a tap the checkbox handles itself is not flipped a second time.
        mGroupWarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = mCbWarm.isChecked();
                if (!mCbWarm.isPressed()) {
                    mCbWarm.setChecked(!checked);
                }

            }
        });

        return this;
    }

    //关闭弹窗
    public ImgDialog closeDialog() {
        // Only closes a dialog that exists and is showing; calling it before showDialog, or a
        // second time, shows a short toast instead.
        if (diyDialog != null && diyDialog.isShowing()) {
            diyDialog.closeDiyDialog();
        } else {
            ToastUtil.shortToast(mContext, "哎呀关不掉");
        }
        return this;
    }

    //设置内容
    public ImgDialog setContent(String Content) {
        // Null or empty text leaves the current content unchanged; mTvContent stays null until
        // showDialog has run.
        if (!TextUtils.isEmpty(Content)) {
            mTvContent.setText(Content);
        }
        return this;
    }

    //设置确定按钮的监听
    public ImgDialog setOnEnsureClickListener(OnEnsureClickListener onClickListener) {
        this.onEnsureClickListener = onClickListener;
        return this;
    }

    //设置取消按钮的监听
    public ImgDialog setOnCancelClickListener(OnCloseClickListener onClickListener) {
        this.onCancelClickListener = onClickListener;
        return this;
    }

    //设置提示
    public ImgDialog setOnWarmClickListener(OnWarmClickListener onClickListener) {
        this.onWarmClickListener = onClickListener;
        return this;
    }

    public interface OnWarmClickListener {
        void onWarmClick(boolean isWarm);
    }

    /**
     * 确定监听
     */
    public interface OnEnsureClickListener {
        void onEnsureClick(boolean isWarm);
    }

    public interface OnCloseClickListener {
        void onCancel(boolean isWarm);
    }


}
