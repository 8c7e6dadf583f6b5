/*
 * Shows a fixed web page in a WebView and hands it the notice passed in through the intent. The
 * page reads the notice by calling getPageInfo through the "android" JavaScript bridge, which
 * returns the bean serialized with Gson. The intent's "title" extra picks the toolbar title.
 */
package com.zendara.android.sellerplanlib.message.news

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.zendara.android.commonlib.base.BaseActivity
import com.zendara.android.commonlib.bean.NoticeBean
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.commonlib.zview.ZWebView
import com.zendara.android.sellerplanlib.R
import com.google.gson.Gson
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

@Route(path = RouterList.MESSAGE_NOTICE_WEB)
class NoticeWebViewActivity : BaseActivity() {

    lateinit var bean: NoticeBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_notice)

        initView()

    }

    private fun initView() {
        val type: Int = intent.getIntExtra("title", -1)
        // A missing "bean" extra makes the !! throw, so every caller must pass a NoticeBean.
        bean = intent.getParcelableExtra<NoticeBean>("bean")!!
        val webView = findViewById<ZWebView>(R.id.webview_notice)
        webView.addJavascriptInterface(this,"android")
        webView.loadUrl("https://notice.example/systemNotice.html")

        val layout: ToolBarView = findViewById(R.id.layout_notice_title)
        // Any other "title" value, including the -1 default, leaves the layout's own title text in
        // place.
        when(type){
            1 -> layout.getTitleTv().text = "通知公告"
            2 ->layout.getTitleTv().text = "上线通知"
        }
        layout.getBackTv().text = "系统公告"
    }

    @JavascriptInterface
    fun getPageInfo(): String? {
        return Gson().toJson(bean)
    }
}
