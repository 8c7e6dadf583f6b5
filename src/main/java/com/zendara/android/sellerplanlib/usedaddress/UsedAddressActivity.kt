/*
 * Shows the user's saved addresses and lets them pick one, edit one, add one or delete one. The
 * list is loaded through the presenter using an address type and the search box text. Adapter
 * listeners record the shared state in mType, mSelectedEntity and mDeleteId. startActivity and the
 * delete flow then read that state. Picking a row returns it to the caller and closes the screen.
 * The activity observes DataChangeUtils from onCreate until onDestroy and reloads the list when a
 * refresh notice arrives.
 */
package com.zendara.android.sellerplanlib.usedaddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import cc.solrevel.zpopupwindowlib.ZPopupWindow
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout

import com.zendara.android.commonlib.listeners.ToolBarRightClickListener
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.popdialoglib.NormalDialog
import com.zendara.android.popdialoglib.SearchAddrPopWindow
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.AddressBean
import com.zendara.android.sellercommonlib.bean.RefreshDataBean
import com.zendara.android.sellercommonlib.databinding.SellerActivityUsedAddressBinding
import com.zendara.android.sellercommonlib.dto.RvEmptyData
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemDeleteClickListener
import com.zendara.android.sellercommonlib.utils.DataChangeUtils
import com.zendara.android.sellercommonlib.view.RvEmptyView
import com.zendara.android.sellerplanlib.R

import java.util.Observable
import java.util.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * The activity itself acts as toolbar, empty-view, refresh, click, observer, view-contract and
 * editor-action listener, so every callback below lands in this one instance.
 */
@Route(path = RouterList.PLAN_USED_ADDRESS)
class UsedAddressActivity : SellerBasePActivity<IUsedAddressView, UsedAddressPresent<IUsedAddressView>>(), ToolBarRightClickListener, RvEmptyView.OnBtnClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, View.OnClickListener, Observer, IUsedAddressView, TextView.OnEditorActionListener {
    override fun initPresenter(): UsedAddressPresent<IUsedAddressView> {
        return UsedAddressPresent()
    }

    private var mSearchAddrPop: SearchAddrPopWindow? = null
    private var mSelectedEntity: AddressBean? = null
    /**
     * Set to 1 when adding (toolbar or empty-view button) and 0 when editing a row. It is sent as
     * "operateType" and picks the chooser title.
     */
    private var mType: Int = 0

    private var popupLayout: ZPopupWindow? = null

    /**
     * Read from the "from" extra and stays -1 when the extra is absent.
     */
    private var mRequestCode = -1
    /**
     * Derived in requestAddress and stays -1 if mRequestCode matches none of the four listed
     * codes.
     */
    private var mAddrType = -1
    /**
     * Set by a row's delete button, sent by requestDelete, and cleared only after deleteSuccess
     * removes the row.
     */
    private var mDeleteId = ""

    /**
     * Both location permissions must be granted before the map entry mode opens.
     */
    private val permissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION")

    private var binding: SellerActivityUsedAddressBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_used_address)
        // initData must run first because initView ends with requestAddress, which reads
        // mRequestCode.
        initData()
        initView()
        // Paired with deleteObserver in onDestroy so the singleton stops calling a destroyed
        // activity.
        DataChangeUtils.getInstance().addObserver(this)
    }

    fun initData() {
        intent?.let {
            mRequestCode = it.getIntExtra("from", -1)
        }
    }

    fun initView() {
        binding?.toolbarUsedAddress?.setToolBarRightClickListener(this@UsedAddressActivity)
        val data = RvEmptyData(R.mipmap.seller_img_addr_empty,
                "您还没有常用地址", "添加常用地址可以方便您发布货源",
                resources.getString(R.string.seller_used_address_add))
        val view = RvEmptyView(this, data)
        binding?.refreshLayoutUsedAddress?.zRv?.addEmptyView(view)
        view.setOnBtnClickListener(this@UsedAddressActivity)
        binding?.refreshLayoutUsedAddress?.setOnRvRefreshAndLoadMoreListener(this@UsedAddressActivity)
        binding?.edtSearch?.setOnEditorActionListener(this)
        binding?.edtSearch?.setHint("支持地址模糊搜索，至少2个汉字")
        requestAddress()
    }

    fun requestAddress() {
        // 10003/10008 are start addresses, 10004/10009 are end addresses
        when (mRequestCode) {
            // For example, from=10008 gives mAddrType 1 and "1" is sent, while from=-1 hits no
            // branch and "-1" is sent.
            10003, 10008 -> mAddrType = 1
            10004, 10009 -> mAddrType = 2
        }
        // The current search text goes with every load, so pull-to-refresh and observer refreshes
        // keep the active filter.
        basePresenter.getAddressList(this@UsedAddressActivity, mAddrType.toString(),
                binding?.edtSearch?.text.toString())
    }

    /**
     * 是否确认
     */
    private fun showSurePop() {
        // A new popup is built on each call and replaces popupLayout, whose sure and cancel
        // buttons both route to onClick(View).
        popupLayout = object : ZPopupWindow(this) {
            override fun generateCustomView(context: Context): View {
                val view = View.inflate(this@UsedAddressActivity, R.layout.seller_layout_pop_sure, null)
                view.setPadding(0, 15, 0, 0)
                view.findViewById<View>(R.id.tv_sure).setOnClickListener(this@UsedAddressActivity)
                view.findViewById<View>(R.id.tv_cancel).setOnClickListener(this@UsedAddressActivity)
                return view
            }
        }
        popupLayout?.showBottom()
    }

    private fun showChooseAddressPop() {
        // The chooser is created once and reused, but its title and listener are reset on each
        // show to match the current mType.
        if (mSearchAddrPop == null) {
            mSearchAddrPop = SearchAddrPopWindow(this@UsedAddressActivity)
        }
        if (mType == 1) {
            mSearchAddrPop?.setTitle(resources.getString(R.string.seller_used_address_add))
        } else {
            mSearchAddrPop?.setTitle(resources.getString(R.string.seller_edit_title))
        }
        mSearchAddrPop?.setOnSearchClickListener(object : SearchAddrPopWindow.OnSearchClickListener {
            override fun onSearchModeClick() {
                startActivity("/sellerplanlib/SearchModelActivity")
            }

            override fun onHandModeClick() {
                startActivity("/sellerplanlib/HandModelActivity")
            }

            override fun onMapModeClick() {
                // Without both location permissions, the explanation dialog is shown first, and
                // its agree button opens the map screen.
                if (!hasPermission(*permissions)) {
                    showTipDialog()
                } else {
                    startActivity("/sellerplanlib/AMapModelActivity")
                }
            }
        })
        mSearchAddrPop?.showBottom()
    }

    /**
     * 提示用户需要权限
     */
    private fun showTipDialog() {
        val dialog = NormalDialog(this@UsedAddressActivity, true)
        dialog.showNoPermissionDialog()
        dialog.setShowEnsure(true)
        dialog.setShowTitle(true)
        dialog.setTvContentText("我们将获取你的位置信息用于创建当前位置的线路地址，是否同意。")
        dialog.setShowCancel(true)
        dialog.setOnCancelClickListener { dialog.closeDialog() }
        dialog.setOnEnsureClickListener { startActivity("/sellerplanlib/AMapModelActivity") }
        dialog.setCancel("取消")
        dialog.setTvSureText("同意")
    }

    private fun startActivity(routeString: String) {
        // For example, editing a row opened with from=10003 sends type=1, operateType=0,
        // code=10003 and that row as entity.
        val params = HashMap<String, Any>()
        params["type"] = mAddrType
        params["operateType"] = mType
        params["code"] = mRequestCode
        // In add mode mSelectedEntity was just cleared, so no entity key is sent.
        if (mSelectedEntity != null) {
            params["entity"] = mSelectedEntity!!
        }
        ARouterUtil.getInstance().enterActivity(routeString, params)
    }

    /**
     * 删除常用地址
     */
    private fun requestDelete() {
        // Unlike requestAddress, every other code here, including -1, maps to "2".
        val addrType = when (mRequestCode) {
            10003, 10008 -> "1"
            else -> "2"
        }
        basePresenter.deleteAddress(this@UsedAddressActivity, addrType, mDeleteId)
    }

    override fun onRightOneTvClick(view: TextView?) {
        mType = 1
        // Clears any row left from an earlier edit so it is not passed as the entity.
        mSelectedEntity = null
        startActivity("/sellerplanlib/SearchModelActivity")
    }

    override fun onRightTwoTvClick(view: TextView?) {

    }

    override fun onClick() {
        //去常用地址
        mType = 1
        mSelectedEntity = null
        startActivity("/sellerplanlib/SearchModelActivity")
    }

    override fun onRefresh() {
        requestAddress()
    }

    override fun onLoad() {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sure -> {
                //确认 删除
                requestDelete()
            }

            R.id.tv_cancel -> popupLayout?.dismiss()
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DataChangeUtils.getInstance().deleteObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only a RefreshDataBean with isNeedRefresh reloads; any other notification argument is
        // ignored.
        if (arg is RefreshDataBean) {
            if (binding?.refreshLayoutUsedAddress != null && arg.isNeedRefresh) {
                onRefresh()
            }
        }
    }

    /**
     * 地址选择方式选择
     */
    override fun showSelectModelOfAddressWindow() {
        startActivity("/sellerplanlib/SearchModelActivity")
    }

    override fun showDeleteAddressWindow() {
        //删除地址
        showSurePop()
    }

    override fun showListData(beans: ArrayList<AddressBean>) {
        // A new adapter is built per load, and the listeners capture this beans list, so positions
        // index into the latest result.
        val adapter = AddressBeanAdapter(beans)
        binding?.refreshLayoutUsedAddress?.zRv?.setAdapter(adapter)
        binding?.refreshLayoutUsedAddress?.zRv?.setRvItemClickListener { _, position, _ ->
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelable("selected_address", beans[position])
            intent.putExtra("selected_address", bundle)
            // The chosen address is nested in a bundle under "selected_address". It is returned
            // with result code 10003 whatever request code opened the screen.
            setResult(10003, intent)
            finish()
        }
        adapter.setContentClickListener(object : OnAdapterItemContentClickListener {
            override fun onContenClick(position: Int) {
                // 0 marks edit mode, and the tapped row becomes the entity passed to the entry
                // screen.
                mType = 0
                mSelectedEntity = beans[position]
                showSelectModelOfAddressWindow()
            }
        })
        adapter.setDeleteClickListener(object : OnAdapterItemDeleteClickListener {
            override fun onDeleteClick(position: Int) {
                mDeleteId = "" + beans[position].id
                showDeleteAddressWindow()
            }
        })
    }

    override fun finishRefreshing() {
        if (binding?.refreshLayoutUsedAddress != null) {
            binding?.refreshLayoutUsedAddress?.zRv?.setLoading(false)
            binding?.refreshLayoutUsedAddress?.setRefreshing(false)
        }
    }

    override fun dismissDeleteAddressWindow() {
        popupLayout?.dismiss()
    }

    override fun refreshListView() {
        //刷新列表
        if (binding?.refreshLayoutUsedAddress != null) {
            onRefresh()
        }
    }

    override fun deleteSuccess() {
        // The cast relies on showListData having installed an AddressBeanAdapter. The row is
        // removed locally by id without reloading the list.
        val adapter = binding?.refreshLayoutUsedAddress?.zRv?.adapter as AddressBeanAdapter
        adapter.deleteItem(mDeleteId)
        mDeleteId = ""
    }


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only Enter key events are consumed, and true is returned for both down and up. The
        // search is sent on ACTION_UP only, so one press gives one request. A null event returns
        // false.
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.action == KeyEvent.ACTION_UP) {
                basePresenter.getAddressList(this@UsedAddressActivity, mAddrType.toString(),
                        binding?.edtSearch?.text.toString())
            }
            return true
        }
        return false
    }
}
