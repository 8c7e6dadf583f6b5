/*
 * Shows a web page passed in the launch intent with a toolbar title, an optional share button and
 * a back action. The launch extras are copied into fields in initView; a thumbnail is fetched into
 * bitmap in the background so it can go with a share. Tapping share opens SharePopupWindow, whose
 * choice logs an analytics event and shares the page through WXSharedUtil. The same WXSharedUtil
 * API gets this activity as its event handler, so share results come back to onResp to show a
 * toast and close the popup.
 */
package com.zendara.android.sellerplanlib.message.news

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zendara.android.commonlib.base.BaseActivity
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.commonlib.utils.UrlFormatUtil
import com.zendara.android.commonlib.utils.cache.UserUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.commonlib.zview.ZWebView
import com.zendara.android.popdialoglib.SharePopupWindow
import com.zendara.android.sellerplanlib.R
import com.zendara.android.sharedlib.WXSharedUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

@Route(path = RouterList.NEWS_WEBVIEW_ACTIVITY)
class NewsWebViewActivity : BaseActivity(), SharePopupWindow.OnEnsureClickListener,
    IWXAPIEventHandler, View.OnClickListener {
    var url: String? = null
    var title: String? = null
    var shareTitle: String? = null
    var content: String? = null
    var thumb: String? = null
    /**
     * Only the value 1 shows the share button; any other value hides it.
     */
    var supportShare = 0
    /**
     * When true, leaving this screen also routes to the main activity instead of only finishing.
     */
    var splash = false
    var type = 0
    var name: String? = null
    var id: Long = 0
    /**
     * Stays null until the Glide load of thumb finishes, so a share made earlier is sent with a
     * null image.
     */
    var bitmap: Bitmap? = null
    /**
     * Assigned in showPop, so it is only set once the share popup has been opened.
     */
    lateinit var sharePopupWindow: SharePopupWindow
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_about_us)
        initView()
    }

    private fun initView() {
        url = intent.getStringExtra("url")
        splash = intent.getBooleanExtra("splash", false)
        title = intent.getStringExtra("title")
        shareTitle = intent.getStringExtra("shareTitle")
        content = intent.getStringExtra("content")
        thumb = intent.getStringExtra("thumb")
        supportShare = intent.getIntExtra("supportShare", 0)
        type = intent.getIntExtra("type", 0)
        name = intent.getStringExtra("name")
        id = intent.getLongExtra("id", 0)
        val webView = findViewById<View>(R.id.webview) as ZWebView
        val toolbarViews = findViewById<View>(R.id.layout_set_title) as ToolBarView
        // The "url" extra is required; without it the !! throws before any view is set up.
        webView.loadUrl(UrlFormatUtil.formatUrl(url!!))
        if (title != null) {
            // Titles over 12 characters are split onto two lines: a 15-character title becomes its
            // first 12 characters, a line break, then the last 3.
            if (title!!.length > 12) {
                toolbarViews.titleTv.text = (title?.substring(0, 12) + "\n"
                        + title?.substring(12, title!!.length))
            } else {
                toolbarViews.titleTv.text = title
            }
        } else {
            toolbarViews.titleTv.text = "政策新闻"
        }
        toolbarViews.backTv.text = "消息"
        toolbarViews.backTv.setOnClickListener(this)
        toolbarViews.rightTwoTv.text = "分享"
        if (supportShare == 1) {
            toolbarViews.rightTwoTv.visibility = View.VISIBLE
        } else {
            toolbarViews.rightTwoTv.visibility = View.GONE
        }
        toolbarViews.rightTwoTv.setTextColor(resources.getColor(R.color.color_0066ff))
        toolbarViews.rightTwoTv.setOnClickListener { showPop() }
        // A missing thumbnail skips the load; an empty one is dropped in shareBitmap.
        if (thumb != null) {
            shareBitmap(thumb!!)
        }
        // Passes the launch intent to the share API with this activity as handler, so a share
        // result in it reaches onReq or onResp.
        WXSharedUtil.getInstance().api.handleIntent(intent, this)
    }

    private fun shareBitmap(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        Glide.with(this).asBitmap().load(UrlFormatUtil.formatUrl(url))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun showPop() {
        // A new popup is made on each tap, so the field always holds the latest one.
        sharePopupWindow = SharePopupWindow(this)
        sharePopupWindow!!.setOnEnsureClickListener(this).showBottom()
    }

    /**
     * Logs the share with its type, the id as code, the name when present and the user id, then
     * shares with 1 for type 1 and 2 for any other type.
     */
    override fun onEnsureClick(type: Int) {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["code"] = id
        if (name != null) {
            map["name"] = name!!
        }
        map["userRole"] = 1
        map["shipper_id"] = UserUtil.getUserInfo().userId
        umengBuriedPoint(map, ConstantsUtil.SHARE_ADVERTISING)
        if (type == 1) {
            WXSharedUtil.getInstance().shareWeb(url, shareTitle, content, bitmap, 1)
        } else {
            WXSharedUtil.getInstance().shareWeb(url, shareTitle, content, bitmap, 2)
        }
    }

    override fun onReq(baseReq: BaseReq?) {}
    /**
     * Only responses to sending a message to the share API show a toast; other response types are
     * ignored, and just a success closes the popup.
     */
    override fun onResp(baseResp: BaseResp?) {
        if (baseResp!!.errCode != BaseResp.ErrCode.ERR_OK) {
            if (baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                ToastUtil.shortToast(this, "分享失败")
            }
        } else {
            if (baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                ToastUtil.shortToast(this, "分享成功")
                if (sharePopupWindow != null) {
                    sharePopupWindow!!.dismiss()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        onBack()
    }

    private fun onBack() {
        // Both paths finish this activity; a screen opened in splash mode also opens the main
        // activity route.
        if (splash) {
            finish()
            ARouterUtil.getInstance().enterActivity("/sellermainlib/MainActivity")
        } else {
            finish()
        }
    }

    /**
     * Runs the default back handling, then onBack, so the splash case still opens the main
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBack()
    }
}
