/*
 * Popup that shows a web page above a single action label and reports taps on that label to an
 * OnSureClickListener. After construction, callers chain loadWebUrl, setSureText and
 * setOnSureClickListener, and a tap passes on the flag that setSureText stored.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.zview.ZWebView;

/**
 * 网页展示窗口
 *
 */
public class WebPopupWindow extends ZPopupWindow implements View
    .OnClickListener {

    private TextView mTvSure;
    private ZWebView mWebView;
    private boolean mIsSure = true;  // 判断文字是否能点击操作
    private OnSureClickListener onSureClickListener;

    public WebPopupWindow(Context context) {
        super(context);
        // Height leaves room for the status bar plus another 64dp at the top.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil
            .getStatusHeight(context) - DensityUtil.dp2px(context, 64));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout
            .popdialog_layout_web, null);
        mTvSure = (TextView) view.findViewById(R.id.tv_pop_web_sure);
        mWebView = (ZWebView) view.findViewById(R.id.pop_web);
        mWebView.setVerticalScrollBarEnabled(false);
        mTvSure.setOnClickListener(this);
        return view;
    }

    /**
     * 加载Web链接
     *
     * @param url 链接
     * @return WebPopupWindow
     */
    public WebPopupWindow loadWebUrl(String url) {
        // Empty or null URLs are skipped and the web view keeps what it already showed.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil treats as too fast are dropped before they reach the listener.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_pop_web_sure) {
            if (onSureClickListener != null) {
                onSureClickListener.onSureClick(mIsSure);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * 设置确定选项
     *
     * @param isSure 文字是否能点击操作 true0066FF，false 6D7278
     * @return WebPopupWindow
     */
    public WebPopupWindow setSureText(boolean isSure) {
        // The flag also decides the label: true shows the ensure string in blue, false shows the
        // back string in grey. Before the first call the label is whatever the layout defines,
        // while the flag is already true. Resources are read through the content view, so that
        // view must already exist.
        mIsSure = isSure;
        if (isSure) {
            mTvSure.setText(getContentView().getContext().getResources()
                .getString(R.string.popdialog_ensure));
            mTvSure.setTextColor(getContentView().getContext()
                .getResources().getColor(R.color.color_0066ff));
        } else {
            mTvSure.setText(getContentView().getContext().getResources()
                .getString(R.string.popdialog_back));
            mTvSure.setTextColor(getContentView().getContext()
                .getResources().getColor(R.color.color_6d7278));
        }
        return this;
    }

    /**
     * 设置点击事件
     *
     * @param onSureClickListener 监听事件
     * @return WebPopupWindow
     */
    public WebPopupWindow setOnSureClickListener(
        OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
        return this;
    }


    public interface OnSureClickListener {
        /**
         * 确定点击事件
         *
         * @param isSure 确定时true，取消时false
         */
        void onSureClick(boolean isSure);
    }

}
