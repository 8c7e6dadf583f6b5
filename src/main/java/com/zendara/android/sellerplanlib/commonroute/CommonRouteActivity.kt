/*
 * Lists routes in a searchable, pull-to-refresh list and lets the user pick, add, edit or delete
 * one. Every reload calls the presenter's getRouteList with the current search text. The presenter
 * answers through the IRouteView callbacks: setRouteAdapter with the rows, closeLoadStatue to stop
 * the spinner, and delete after a removal. Picking a row saves its id in TraySpUtil under
 * ConstantsUtil.ROUTEID, posts a RouteEvent carrying mFrom and then finishes. Later edits and
 * deletes compare rows against that saved id to re-post or clear the selection, and the activity
 * stays registered on the event bus from onCreate until onDestroy.
 */
package com.zendara.android.sellerplanlib.commonroute

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cc.solrevel.localdatalib.sharedps.TraySpUtil
import cc.solrevel.zedittextlib.ClearEditText
import cc.solrevel.zrecyclerviewlib.ZRecyclerView
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener
import com.zendara.android.commonlib.listeners.ToolBarRightClickListener
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.RouteBean
import com.zendara.android.sellercommonlib.dto.RvEmptyData
import com.zendara.android.sellercommonlib.events.RouteEvent
import com.zendara.android.sellercommonlib.popdialog.BottomPopupWindow
import com.zendara.android.sellercommonlib.view.RvEmptyView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * @describe:线路
 */
@Route(path = RouterList.PLAN_COMMIN_ROUTE)
class CommonRouteActivity : SellerBasePActivity<IRouteView, RoutePresenter<IRouteView>>(),
        IRouteView, SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener, ToolBarRightClickListener, ToolBarBackClickListener, RvEmptyView.OnBtnClickListener {

    /**
     * Set to this activity in onCreate and used for the delete toast and the delete popup.
     */
    private var mContext: Context? = null
    private lateinit var mToolBar: ToolBarView
    private lateinit var mRefreshView:ZRvRefreshAndLoadMoreLayout
    private lateinit var mRvRoute:ZRecyclerView
    private lateinit var adapter: RouteAdapter
    /**
     * Set by onActivityResult when the add/edit screen returns type 2, so the next setRouteAdapter
     * re-posts the saved selection once; it is cleared right after that.
     */
    private         var isEdit = false
    private lateinit var mEtSearch: ClearEditText
    /**
     * Built on the first delete tap and kept for later ones.
     */
    private var deletePop:BottomPopupWindow?=null
    /**
     * Read from the "from" intent extra, -1 when the extra is absent, and passed unchanged into
     * every RouteEvent this screen posts.
     */
    var mFrom=0
    companion object{
        /**
         * Shared by the add and edit launches; onActivityResult reacts only to this request code.
         */
        private const val ADD_ROUTE_REQUEST_CODE=111
    }
    override fun initPresenter(): RoutePresenter<IRouteView> {
        return RoutePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_common_route)
        mContext = this
        intent?.let {
            mFrom=it.getIntExtra("from",-1)
        }
        EventBusUtil.getInstance().register(this)
        initView()
        setContrl()
    }

    private fun initView() {
        mToolBar=findViewById(R.id.toolbar_commin_router)
        mRefreshView=findViewById(R.id.route_list_refreshLayout)
        mRvRoute=mRefreshView.zRv
        mRefreshView.setOnRefreshListener(this)
        adapter= RouteAdapter()
        mRvRoute.adapter=adapter
        // Shown by the recycler view when it has no rows; its button lands in onClick, which opens
        // the add screen.
        val rvEmptyView=RvEmptyView(this,RvEmptyData(R.mipmap.seller_img_addr_empty,resources.getString(R.string.seller_no_route_text),resources.getString(R.string.seller_no_route_hint_text),resources.getString(R.string.seller_route_add)))
        mRvRoute.addEmptyView(rvEmptyView)
        rvEmptyView.setOnBtnClickListener(this)
        mRefreshView.autoRefresh()
        mEtSearch=findViewById(R.id.edt_common_route_search)
        mEtSearch.hint="支持地址模糊搜索，至少2个汉字"
        mEtSearch.setOnEditorActionListener(this)
    }

    private fun setContrl() {
        mToolBar.setToolBarBackClickListener(this)
        mToolBar.setToolBarRightClickListener(this)
        adapter.onRouteClickListener=object :RouteAdapter.OnRouteClickListener{
            override fun onItemEditClick(position: Int) {
                // Posted as a sticky event, so the chosen row stays on the bus for subscribers
                // that register after this post; the "edit" flag true goes with the launch below.
                EventBusUtil.getInstance().postSticky(adapter.getData()[position])
                var params=HashMap<String,Any>()
                params.put("edit",true)
                // Started for a result with ADD_ROUTE_REQUEST_CODE, so onActivityResult reloads
                // the list when this screen returns result code 222.
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/AddRouteActivity",params,
                        this@CommonRouteActivity,object : NavCallback(){
                    override fun onArrival(postcard: Postcard) {}
                },ADD_ROUTE_REQUEST_CODE)
            }
            override fun onItemDeleteClick(position: Int) {
                // The popup is built once and reused for later deletes; its listener is set on each
                // tap, so it deletes the row tapped this time.
                if(null==deletePop){
                    deletePop= BottomPopupWindow(mContext)
                    deletePop!!.setTitle("确定删除该条线路信息？")
                    deletePop!!.setSubTitle("删除不影响已经产生的运单")
                }
                deletePop!!.setOnEnsureClickListener {
                    deletePop!!.dismiss()
                    // The row's id is handed to the presenter, and the delete callback below
                    // handles the success case.
                    basePresenter!!.deleteRoute(this@CommonRouteActivity,adapter.getData()[position].id)
                }
                deletePop!!.showBottom()

            }

            override fun onItemClick(position: Int) {
                // Saved so refreshSelectData and delete can later match this route against the
                // reloaded list.
                TraySpUtil.getInstance().putObject(ConstantsUtil.ROUTEID,adapter.getData()[position].id)
                val event = RouteEvent(adapter.getData()[position], mFrom)
                EventBusUtil.getInstance().post(event)
                this@CommonRouteActivity.finish()
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(routeBean: RouteBean?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only add/edit results with result code 222 reload the list; any other code leaves the
        // rows as they are.
        if(requestCode==ADD_ROUTE_REQUEST_CODE&&resultCode==222){
            // data is asserted non-null, so a 222 result must carry an Intent; "type" defaults to
            // 0, which does not set isEdit.
            if (2==data!!.getIntExtra("type",0)) {
                isEdit=true
            }
            // The reload keeps the current search filter.
            basePresenter!!.getRouteList(this,mEtSearch.text.toString())
        }
    }


    /**
     * Posts a RouteEvent for each row whose id equals the saved ROUTEID; if no row matches,
     * nothing is posted.
     */
    private fun refreshSelectData(){
        for (routeBean in adapter.getData()) {
            if(routeBean.id== TraySpUtil.getInstance().getString(ConstantsUtil.ROUTEID)){
                val event = RouteEvent(routeBean, mFrom)
                EventBusUtil.getInstance().post(event)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.getInstance().unregister(this)
    }

    /**
     * Replaces all rows and redraws; after an edit result it also re-posts the saved selection,
     * then clears isEdit so later loads don't repeat it.
     */
    override fun setRouteAdapter(routeData: ArrayList<RouteBean>?) {
        adapter.setData(routeData)
        adapter.notifyDataSetChanged()
        if(isEdit){
            refreshSelectData()
            isEdit=false
        }
    }

    override fun closeLoadStatue() {
        mRefreshView.isRefreshing=false
    }

    /**
     * When the removed id is the saved selection, a RouteEvent with a null route is posted, while
     * TraySpUtil still holds the old id. The list is then reloaded with the current search text.
     */
    override fun delete(id:String?) {
        ToastUtil.shortToast(mContext,"线路删除成功")
        if(TraySpUtil.getInstance().getString(ConstantsUtil.ROUTEID)==id){
            val event = RouteEvent(null, mFrom)
            EventBusUtil.getInstance().post(event)
        }
        basePresenter!!.getRouteList(this,mEtSearch.text.toString())
    }
    /**
     * Pull-to-refresh reload, filtered by the current search text.
     */
    override fun onRefresh() {
        basePresenter!!.getRouteList(this,mEtSearch.text.toString())
    }

    override fun onBackTvClick(view: View) {
        finish()
    }

    /**
     * The toolbar add button opens the same screen as edit, with "edit" false and the same request
     * code.
     */
    override fun onRightOneTvClick(view: TextView?) {
        var params=HashMap<String,Any>()
        params.put("edit",false)
        ARouterUtil.getInstance().enterActivity("/sellerplanlib/AddRouteActivity",params,this,object :NavCallback(){
            override fun onArrival(postcard: Postcard) {}
        },ADD_ROUTE_REQUEST_CODE)
    }

    override fun onRightTwoTvClick(view: TextView?) {
    }

    /**
     * The empty-view button does the same launch as the toolbar add button.
     */
    override fun onClick() {
        var params=HashMap<String,Any>()
        params.put("edit",false)
        ARouterUtil.getInstance().enterActivity("/sellerplanlib/AddRouteActivity",params,this,object :NavCallback(){
            override fun onArrival(postcard: Postcard) {}
        },ADD_ROUTE_REQUEST_CODE)
    }

    /**
     * Only ENTER key events are consumed, and the search runs on key release. For example,
     * pressing ENTER gives ACTION_DOWN, which returns true without a search, then ACTION_UP, which
     * searches. Other actions, including a null event, return false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.action == KeyEvent.ACTION_UP) {
                basePresenter!!.getRouteList(this,mEtSearch.text.toString())
            }
            return true
        }
        return false
    }
}
