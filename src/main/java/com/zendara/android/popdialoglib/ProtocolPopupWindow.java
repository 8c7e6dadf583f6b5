/*
 * Shows a web page, such as an agreement text, in a popup sized to the screen height less the
 * status bar and a 46dp strip. The WebView is set up when the content view is built: JavaScript
 * and DOM storage are on, mixed content is blocked and links open inside the same view. The
 * toolbar's back label closes the popup. setDriverProtocolUrl and setTitle use views created
 * there, so they must be called after the content view exists.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.zview.ToolBarView;

/**
 * 加载协议的webView
 */

public class ProtocolPopupWindow extends ZPopupWindow implements View.OnClickListener {

    private WebView webview;
    private ToolBarView toolbar;
    private ProtocolPopupWindow.OnProtocolClick onProtocolClick;

    public ProtocolPopupWindow(Context context) {
        super(context, false);
        // Example: a 1920px screen with a 72px status bar at density 3 gives 1920 - 72 - 138 =
        // 1710px, since 46dp is 138px.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View inflate = View.inflate(context, R.layout.popdialog_layout_webview, null);
        // The padding is in raw pixels, so the 15 is not scaled by screen density.
        inflate.setPadding(0, 15, 0, 0);

        webview = inflate.findViewById(R.id.zwebview);
        toolbar = inflate.findViewById(R.id.toolbar);
        toolbar.getBackTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps arriving too soon after the previous one are ignored, so only one tap leads
                // to dismiss.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                dismiss();
            }
        });

        // 设置支持JS
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // 不允许混合使用http和https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webview.setWebViewClient(new WebViewClient() {
            // 如果不设置WebViewClient，请求会跳转系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the URL here and returning true keeps every followed link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });

        return inflate;

    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Needs the WebView from generateCustomView; calling it again replaces the page shown.
     */
    public void setDriverProtocolUrl(String driverProtocolUrl) {
        // 加载一个网页
        webview.loadUrl(driverProtocolUrl);
    }

    public interface OnProtocolClick {

        public void closeProcess();
    }

    public ProtocolPopupWindow setTitle(String title){
        // A null or empty title keeps the toolbar's current text.
        if (!TextUtils.isEmpty(title)){
            toolbar.getTitleTv().setText(title);
        }
        return this;
    }

    public void setOnProtocolClick(ProtocolPopupWindow.OnProtocolClick onProtocolClick) {
        this.onProtocolClick = onProtocolClick;
    }

}
