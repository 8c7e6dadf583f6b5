/*
 * Settings sub-screen that shows a fixed web page under a titled toolbar whose back label reads
 * 设置. The page loads once in onCreate, and the toolbar's back only finishes this activity.
 */
package com.zendara.android.sellermelib.business.set;

import android.os.Bundle;
import android.view.View;

import com.zendara.android.commonlib.base.BaseActivity;
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.commonlib.zview.ZWebView;
import com.zendara.android.sellermelib.R;

/**
 * "About us" page opened from the settings screen: the platform's introduction in a web view.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_about_us);
        ToolBarView toolBarView = findViewById(R.id.layout_set_title);
        toolBarView.getTitleTv().setText("关于我们");
        toolBarView.getBackTv().setText("设置");
        toolBarView.setToolBarBackClickListener(new ToolBarBackClickListener() {
            @Override
            public void onBackTvClick(View view) {
                finish();
            }
        });
        ZWebView webView = findViewById(R.id.webview);
        // The address is fixed, so the same page is fetched each time the activity is created.
        webView.loadUrl("http://agreement.example/aboutUs.html");
    }
}
