/*
 * Shows a success popup with a title, a message and one button whose tap is forwarded to an
 * OnLoginClickView callback. generateCustomView inflates the layout and stores the three views.
 * The fluent setters then overwrite their texts, and each setter ignores null or empty input so
 * the layout's own text stays.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;

/**
 * 描述：设置密码成功的弹窗
 */
public class SuccessPopupWindow extends ZPopupWindow implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvMsg;
    private Button mBtnLogin;

    public SuccessPopupWindow(Context context) {
        super(context);
        // The height is the screen height minus the status bar and a further 46dp.
        setHeight(DensityUtil.getScreenH(context)-DensityUtil.getStatusHeight(context)-DensityUtil.dp2px(context,46));
    }



    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_set_pwd_success, null);
        mTvTitle = view.findViewById(R.id.tv_set_pwd_success_title);
        mTvMsg = view.findViewById(R.id.tv_set_pwd_success_msg);
        mBtnLogin = view.findViewById(R.id.btn_set_pwd_success_login);
        mBtnLogin.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtil.isFastClick flags are ignored before the id is checked.
        if (ClickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.btn_set_pwd_success_login) {
            // This relies on setOnLoginClickView having been called before the button is tapped.
            onLoginClickView.onLoginClick();
        }
    }


    /**
     * A null or empty title leaves the current text in place, so passing "" cannot clear it.
     */
    public SuccessPopupWindow setTvTitle(String title){
       if(!TextUtils.isEmpty(title)){
           mTvTitle.setText(title);
       }
       return this;
    }

    public SuccessPopupWindow setTvMsg(String msg){
        if(!TextUtils.isEmpty(msg)){
            mTvMsg.setText(msg);
        }
        return this;
    }

    public SuccessPopupWindow setBtnText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mBtnLogin.setText(text);
        }
        return this;
    }


    private OnLoginClickView onLoginClickView;
    public interface OnLoginClickView{
       void onLoginClick();
    }
    /**
     * Stores the callback that onClick invokes and returns this window for chaining.
     */
    public SuccessPopupWindow setOnLoginClickView(OnLoginClickView onLoginClickView){
        this.onLoginClickView = onLoginClickView;
        return this;
    }


}
