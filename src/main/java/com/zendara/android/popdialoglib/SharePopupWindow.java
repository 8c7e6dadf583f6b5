/*
 * Shows a share sheet with two share targets, an optional content line and a cancel button, and
 * reports the chosen target as an int to an OnEnsureClickListener. The friends target reports 1
 * and the friends-circle target reports 2; cancel only dismisses the window.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;

public class SharePopupWindow extends ZPopupWindow implements View.OnClickListener {

    private OnEnsureClickListener onEnsureClickListener;
    private TextView tvFriends;
    private TextView tvContent;
    private TextView tvFriendsCircle;


    public SharePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_share, null);
        tvFriends = (TextView) view.findViewById(R.id.tv_friends);
        tvFriends.setOnClickListener(this);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvFriendsCircle = (TextView) view.findViewById(R.id.tv_friends_circle);
        tvFriendsCircle.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within ClickUtil's fast-click window are ignored.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_friends_circle) {
            // The window stays open after a target is chosen, so dismissing it is up to the
            // listener; without a listener the tap does nothing.
            if (onEnsureClickListener != null) {
                onEnsureClickListener.onEnsureClick(2);
            }

        } else if (id == R.id.tv_friends) {
            if (onEnsureClickListener != null) {
                onEnsureClickListener.onEnsureClick(1);
            }

        } else if (id == R.id.tv_cancel) {
            dismiss();

        }

    }

    /**
     * Null or empty content is ignored. The content line stays hidden until content is set.
     */
    public SharePopupWindow setTvContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public interface OnEnsureClickListener {
        /**
         * shareType is 1 for the friends target and 2 for the friends-circle target.
         */
        void onEnsureClick(int shareType);
    }

    public SharePopupWindow setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }
}
