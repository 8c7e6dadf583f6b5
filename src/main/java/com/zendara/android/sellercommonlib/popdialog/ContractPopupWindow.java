/*
 * Shows a contract page in a tall popup window holding a WebView. setContractUrl() loads the page
 * and records its scheme, host and port as the allowed origin. Links to that origin load in place,
 * and any other link goes to an external app. The page can read the order and user info given to
 * the constructor as JSON through a JavaScript bridge named "android".
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.azhon.appupdate.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.ContractOrderInfo;
import com.zendara.android.sellercommonlib.bean.ContractUserInfo;
import com.google.gson.Gson;

public class ContractPopupWindow extends ZPopupWindow {
    private final ContractOrderInfo contractOrderInfo;
    private final ContractUserInfo contractUserInfo;
    private WebView webView;
    private TextView tvTitle;
    private Uri contractUri;

    public ContractPopupWindow(Context context, ContractUserInfo contractUserInfo, ContractOrderInfo contractOrderInfo) {
        super(context, false);
        this.contractOrderInfo = contractOrderInfo;
        this.contractUserInfo = contractUserInfo;
        // The height fills the screen below the status bar, minus 46dp. For example, on a 2340px
        // screen with an 80px status bar at density 3, the height is 2340 − 80 − 138 = 2122px.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 46));
        setOutsideTouch(false);
    }

    @Override
    protected View generateCustomView(Context context) {
        // Assigns tvTitle and webView, which setContractTitle() and setContractUrl() depend on.
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_trans_contract, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        webView = view.findViewById(R.id.wv_protocol);
        tvTitle.setText("协议");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initWebView();
        return view;
    }

    private void initWebView() {
        // Remote debugging of web content is turned on only in debuggable builds.
        if ((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Exposes this object's @JavascriptInterface methods to page scripts under the name
        // "android".
        webView.addJavascriptInterface(this, "android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置缓存模式,不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, plain-http resources are never loaded into a secure page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Until setContractUrl() has set contractUri, no URL matches, so every link is
                // handed to an external app.
                if (isContractOrigin(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // Always returns true, so the WebView never navigates on its own; same-origin URLs
                // load only through the explicit loadUrl above.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Passes SSL errors to the default WebViewClient handling.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }


    public void setContractTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Empty URLs are ignored and keep the previous origin and page.
     */
    public void setContractUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            contractUri = Uri.parse(url);
            webView.loadUrl(url);
        }
    }

    private boolean isContractOrigin(String url) {
        if (contractUri == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return contractUri.getScheme() != null && contractUri.getScheme().equalsIgnoreCase(uri.getScheme())
                && contractUri.getHost() != null && contractUri.getHost().equalsIgnoreCase(uri.getHost())
                && contractUri.getPort() == uri.getPort();
    }

    @JavascriptInterface
    public String getOrderInfo() {
        // Serializes the constructor's order info with Gson on each call from the page.
        return new Gson().toJson(contractOrderInfo);
    }

    @JavascriptInterface
    public String getUserInfo() {
        return new Gson().toJson(contractUserInfo);
    }

}
