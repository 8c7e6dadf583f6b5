/*
 * Shows a driver's or shipowner's application against a plan and lets the user act on it. onCreate
 * reads the launch extras, binds the views, then asks the presenter for the plan detail and for
 * either driver or shipowner info, depending on isCar. The presenter answers through showDetailMsg
 * and showDriverMsg or showShipMsg, which fill separate views. showDriverMsg and showShipMsg also
 * store phone for the dial icon. The two bottom buttons call requestApply with different codes,
 * and requestResult broadcasts a refresh event and closes the screen.
 */
package com.zendara.android.sellerplanlib.message.msgapplyorder.detail

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import cc.solrevel.zflowlayoutlib.ZFlowLayout

import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.utils.NumberUtil
import com.zendara.android.commonlib.utils.RegularExpressionUtil
import com.zendara.android.commonlib.utils.StringUtil
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil
import com.zendara.android.popdialoglib.CallDialog
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.DriverInfoBean
import com.zendara.android.sellercommonlib.bean.MessageContentWaybillBean
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.bean.ShipInfoBean
import com.zendara.android.sellercommonlib.events.AfterPayRefreshEvent
import com.zendara.android.sellerplanlib.R
import com.google.gson.Gson

import java.math.BigDecimal

import net.lucode.hackware.magicindicator.buildins.UIUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * Opened through the router path. Callers supply the extras read in initData: id, planId,
 * driverId, content, time, isCar, status and createBy.
 */
@Route(path = RouterList.APPLY_DETAIL)
class ApplyDetailActivity : SellerBasePActivity<IApplyDetailView, ApplyDetailPresenter<IApplyDetailView>>(),IApplyDetailView, View.OnClickListener {

    override fun initPresenter(): ApplyDetailPresenter<IApplyDetailView> {
        return ApplyDetailPresenter()
    }

    /**
     * Record identifier passed to requestApply by both bottom buttons.
     */
    var id=""

    /**
     * planId drives getApplyDetail. driverId is sent to getDriverMsg or getShipMsg, depending on
     * isCar.
     */
    var planId=""
    var driverId=""
    /**
     * JSON text parsed as MessageContentWaybillBean, only to read vehicleNo. When it is null, the
     * plate views keep their layout defaults.
     */
    private var content:String?=null

    /**
     * Formatted by DateUtil.getTimeLineFormat in both applicant callbacks. It is 0 when the extra
     * is absent.
     */
    private var time :Long=0

    private var mTvApplyDetailLoadPhone:TextView?=null
    private var mTvApplyDetailBurdenPhone:TextView?=null
    private var mTvApplyDetailTopName:TextView?=null
    private var mTvApplyDetailPhone:TextView?=null
    private var mTvApplyDetailA:TextView?=null
    /**
     * Held as a plain View because only its visibility is changed, in setVehicleNoNumberShow.
     */
    private lateinit var mTvApplyDetailB:View
    private var mTvApplyDetailC:TextView?=null
    private var mTvApplyDetailDistance:TextView?=null
    private var mTvApplyDetailTime:TextView?=null
    private var mTvApplyDetailPlanNum:TextView?=null
    private var mTvApplyDetailPlanState:TextView?=null
    private var mTvApplyDetailGoodsInfo:TextView?=null
    private var mTvApplyDetailCargoPerPrice:TextView?=null
    private var mTvApplyDetailPlanWeight:TextView?=null
    private var mTvApplyDetailBottomTime:TextView?=null
    private var mTvApplyDetailOil:TextView?=null
    private var mTvApplyDetailAdvancePrice:TextView?=null
    private var mTvApplyDetailAddressUp:TextView?=null
    private var mTvApplyDetailNameUp:TextView?=null
    private var mTvApplyDetailAddressDown:TextView?=null
    private var mTvApplyDetailBottomName:TextView?=null
    private var mTvApplyDetailGoodsDistance:TextView?=null
    /**
     * Only the value 1 shows the in-progress badge and the bottom buttons. Any other value,
     * including the default 0, shows the completed badge and hides them.
     */
    private var mStatus:Int=0
    private lateinit var mTvOne:TextView
    private lateinit var mRlCarLayout:View
    private lateinit var mLlOilPer:View
    /**
     * Chooses both which applicant request is made in onCreate and which dialog title the dial
     * icon uses.
     */
    private var isCar:Boolean=false
    private lateinit var mBtnApplyDetailLeft:Button
    private lateinit var mBtnApplyDetailRight:Button

    /**
     * getIntExtra falls back to 0, so once initData has seen a non-null intent this holds a
     * number. It is forwarded unchanged to requestApply.
     */
    private var mCreateBy:Int?=null

    private lateinit var iv_icon_apply_detail:ImageView
    private var ll_button_bottom:LinearLayout?=null
    private var mFleboxHotApplyDetail:ZFlowLayout?=null
    private var goodsWeightUnit:String?=null
    /**
     * Set only by showDriverMsg or showShipMsg. Before either callback arrives it is null, and the
     * call dialog receives null.
     */
    private var phone:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.seller_activity_apply_detail)

        // Order matters: initData fills planId, driverId and isCar before the requests below use
        // them. initView binds every view that the presenter callbacks dereference with !!.
        initData()
        initView()

        // Both requests are issued together. The callbacks write to disjoint views, so their
        // arrival order does not affect the result.
        basePresenter!!.getApplyDetail(this,planId)
        if (isCar){
            basePresenter!!.getDriverMsg(this,driverId)
        }else{
            basePresenter!!.getShipMsg(this,driverId)
        }
    }

    private fun initData() {

        val intent = intent
        if (intent != null) {
            // Kotlin's toString on a null String? yields the text "null". A missing extra
            // therefore becomes "null" rather than an empty string.
            id = (intent.getStringExtra("id") as String?).toString()
            planId = (intent.getStringExtra("planId") as String?).toString()
            driverId = (intent.getStringExtra("driverId") as String?).toString()
            content = intent.getStringExtra("content")
            time=intent.getLongExtra("time",0)
            isCar=intent.getBooleanExtra("isCar",false)
            mStatus =intent.getIntExtra("status",0)
            mCreateBy=intent.getIntExtra("createBy",0)
        }

    }

    private fun initView() {
        mFleboxHotApplyDetail = findViewById<ZFlowLayout>(R.id.flebox_hot)
        mTvOne = findViewById(R.id.tv_one)
        mLlOilPer = findViewById(R.id.ll_oil_per)
        mTvApplyDetailTopName=findViewById<TextView>(R.id.tv_apply_detail_name)
        mTvApplyDetailPhone=findViewById<TextView>(R.id.tv_apply_detail_tel)

        mTvApplyDetailA=findViewById<TextView>(R.id.tv_apply_detail_a)
        mTvApplyDetailB=findViewById(R.id.tv_b)
        mTvApplyDetailC=findViewById<TextView>(R.id.tv_apply_detail_c)

        mRlCarLayout=findViewById(R.id.rl_car_layout)

        mTvApplyDetailDistance=findViewById<TextView>(R.id.tv_apply_detail_distance)
        mTvApplyDetailTime=findViewById<TextView>(R.id.tv_apply_detail_time)
        mTvApplyDetailPlanNum=findViewById<TextView>(R.id.tv_apply_detail_plan_num)
        mTvApplyDetailPlanState=findViewById<TextView>(R.id.tv_apply_detail_plan_state)
        mTvApplyDetailGoodsInfo=findViewById<TextView>(R.id.tv_apply_detail_goods_info)
        mTvApplyDetailCargoPerPrice=findViewById<TextView>(R.id.tv_apply_detail_cargo_per_price)
        mTvApplyDetailPlanWeight=findViewById<TextView>(R.id.tv_apply_detail_plan_weight)
        mTvApplyDetailBottomTime=findViewById<TextView>(R.id.tv_apply_detail_bottom_time)
        mTvApplyDetailOil=findViewById<TextView>(R.id.tv_apply_detail_oil)
        mTvApplyDetailAdvancePrice=findViewById<TextView>(R.id.tv_apply_detail_advance_price)
        mTvApplyDetailAddressUp=findViewById<TextView>(R.id.tv_apply_detail_address_up)
        mTvApplyDetailNameUp=findViewById<TextView>(R.id.tv_apply_detail_name_up)
        mTvApplyDetailLoadPhone=findViewById<TextView>(R.id.tv_apply_detail_load_phone)
        mTvApplyDetailAddressDown=findViewById<TextView>(R.id.tv_apply_detail_address_down)
        mTvApplyDetailBottomName=findViewById<TextView>(R.id.tv_apply_detail_bottom_name)
        mTvApplyDetailBurdenPhone=findViewById<TextView>(R.id.tv_apply_detail_burden_phone)
        mTvApplyDetailGoodsDistance=findViewById<TextView>(R.id.tv_apply_detail_goods_distance)

        mFleboxHotApplyDetail=findViewById<ZFlowLayout>(R.id.flebox_hot_apply_detail)
        mBtnApplyDetailLeft=findViewById<Button>(R.id.btn_apply_detail_left)
        mBtnApplyDetailRight=findViewById<Button>(R.id.btn_apply_detail_right)

        iv_icon_apply_detail=findViewById<ImageView>(R.id.iv_icon_apply_detail)
        ll_button_bottom=findViewById<LinearLayout>(R.id.ll_button_bottom)

        iv_icon_apply_detail.setOnClickListener(this)
        mBtnApplyDetailLeft.setOnClickListener(this)
        mBtnApplyDetailRight.setOnClickListener(this)


    }

    /**
     * The left button goes through a confirmation dialog before sending code 2. The right button
     * sends code 3 at once.
     */
    override fun onClick(view: View) {
        when(view.id){
           R.id.btn_apply_detail_left ->{
               showPop()
            }
            R.id.btn_apply_detail_right -> {
                basePresenter!!.requestApply(this,3,id,mCreateBy)
            }
            R.id.iv_icon_apply_detail -> {
                if (isCar){
                    showPhone(this,phone,"联系司机")
                }else{
                    showPhone(this,phone,"联系船东")
                }
            }


        }
    }
    /**
     * Builds and shows a CallDialog with the given title and number. Building it is enough to
     * display it, as no other call follows.
     */
    fun showPhone(mContext: Context, phoneNum: String?,title: String) {
        CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle(title)
                .setTvPhone(phoneNum)
                .build(mContext)
    }

    override fun showDetailMsg(data: PlanDetailBean?) {
        mTvApplyDetailPlanNum!!.text=data!!.planNo
        // Maps the raw unit code to display text through the dictionary cache. The next line falls
        // back to the raw code when the lookup returns empty or null.
        goodsWeightUnit = DefaultDicUtil.getDic("hwzldwdm",data.goodsWeightUnit)
        if (!TextUtils.isEmpty(goodsWeightUnit)){}else{goodsWeightUnit=data.goodsWeightUnit}
        if (1==mStatus){
            setPlanStatus("进行中",R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800)
            ll_button_bottom!!.visibility=View.VISIBLE

        }else{
            setPlanStatus("已完成",R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020)
            ll_button_bottom!!.visibility=View.GONE
        }
        mTvApplyDetailAddressUp!!.text=data.loadAddr.addr.replace(data.loadAddr.detail,data.loadAddr.detail)
        mTvApplyDetailNameUp!!.text=data.loadAddr.contacts
        mTvApplyDetailLoadPhone!!.text=phoneForm(data.loadAddr.contactsTel)
        mTvApplyDetailAddressDown!!.text=data.unloadAddr.addr.replace(data.unloadAddr.detail,data.unloadAddr.detail)
        mTvApplyDetailBottomName!!.text=data.unloadAddr.contacts
        mTvApplyDetailBurdenPhone!!.text=phoneForm(data.unloadAddr.contactsTel)

        // A null mileage shows a fixed "0.0 公里". Otherwise the value is parsed as a Double and
        // formatted by bigDecimalConvertStr1.
        var mileage = data.mileage
        if (mileage != null) {
            mTvApplyDetailGoodsDistance!!.text="${NumberUtil.bigDecimalConvertStr1(java.lang.Double.valueOf(mileage).toDouble())} 公里"
        }else{
            mTvApplyDetailGoodsDistance!!.text="0.0 公里"
        }
        // Surplus capacity, price and weight default to "0" so that the formatting below never
        // gets null. For example, an empty price stays "0" and renders as the formatted 0.0 per
        // unit.
        var surplusCapacity="0"
        if (data.stats != null&&data.stats.surplusCapacity!=null) {
            surplusCapacity=data.stats.surplusCapacity
        }
        var price="0"
        if (!TextUtils.isEmpty(data.price)) {
            price=data.price
        }
        var goodsWeight="0"
        if (data.goodsWeight!=null) {
            goodsWeight=data.goodsWeight
        }
        mTvApplyDetailGoodsInfo!!.text = "${data.goodsName} ${StringUtil.endStringFormat(goodsWeight)}${goodsWeightUnit}"

        mTvApplyDetailPlanWeight!!.text="${StringUtil.endStringFormat(surplusCapacity)}${goodsWeightUnit}"

        // Double.valueOf throws NumberFormatException if price is non-empty but not numeric. That
        // would end this callback before the later views are filled.
        mTvApplyDetailCargoPerPrice!!.text="${NumberUtil.bigDecimalConvertStr2(java.lang.Double.valueOf(price).toDouble())}元/${goodsWeightUnit}"

        mTvApplyDetailBottomTime!!.text="${DateUtil.getLineTimeStr(data.startTime)} - ${DateUtil.getLineTimeStr(data.endTime)}"

        // Ratios default to "0" when empty. BigDecimal's constructor throws on non-numeric text,
        // so a value such as "abc" would abort the callback here.
        var oidcardRatio="0"
        var advanceRatio="0"
        if (!TextUtils.isEmpty(data.oidcardRatio)) {
            oidcardRatio=data.oidcardRatio
        }
        if (!TextUtils.isEmpty(data.advanceRatio)) {
            advanceRatio=data.advanceRatio
        }
        mTvApplyDetailOil!!.text="${NumberUtil.bigDecimalConvertStr1(BigDecimal(oidcardRatio).toDouble())}%"

        mTvApplyDetailAdvancePrice!!.text="${NumberUtil.bigDecimalConvertStr1(BigDecimal(advanceRatio).toDouble())}%"

        // Each non-null tag value is appended as a chip, and null values are skipped. Existing
        // chips are not removed first, so a second call adds duplicates. A null list hides the
        // flow layout entirely.
        if (data.tagList != null) {
            val size = data.tagList.size
            for (i in 0 until size) {
                data.tagList[i].value?.let { mFleboxHotApplyDetail!!.addView(createNewFlexItemTextView(it)) }
            }
        } else {
            mFleboxHotApplyDetail!!.visibility=View.GONE
        }
    }

    /**
     * Sets the status badge's text, background drawable and text color from resource ids.
     */
    private fun setPlanStatus(content: String, backgroundRes:Int, textColor:Int) {
        mTvApplyDetailPlanState!!.text=content
        mTvApplyDetailPlanState!!.setBackgroundResource(backgroundRes)
        mTvApplyDetailPlanState!!.setTextColor(resources.getColor(textColor))
    }


    /**
     * Builds one tag chip: 12sp blue text with 4dp padding on every side, plus 10dp top and end
     * margins that space chips in the flow layout. The empty click listener makes the view
     * clickable without any action.
     */
    private fun createNewFlexItemTextView(mNames:String): TextView {
        val tv =  TextView(this)
        tv.gravity = Gravity.CENTER
        tv.text=mNames
        tv.textSize = 12f
        tv.setTextColor(resources.getColor(R.color.color_0066ff))
        tv.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a)
        tv.setOnClickListener{}
        var lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewCompat.setPaddingRelative(
                tv, UIUtil.dip2px(this, 4.0),
                UIUtil.dip2px(this, 4.0),
                UIUtil.dip2px(this, 4.0),
                UIUtil.dip2px(this, 4.0)
        )
        lp.setMargins(0,UIUtil.dip2px(this, 10.0),UIUtil.dip2px(this, 10.0),0)

        tv.layoutParams = lp

        return tv
    }


    /**
     * Stores the driver's phone for the dial icon and shows the name and formatted number. The
     * order count is shown with the suffix "单", and the launch time is shown via
     * getTimeLineFormat.
     */
    override fun showDriverMsg(entity: DriverInfoBean?) {
        phone=entity!!.driverTel
        mTvApplyDetailTopName!!.text=entity.driverName
        mTvApplyDetailPhone!!.text=phoneForm(entity.driverTel)
        if(content!=null) {
            // Gson throws if content is not valid JSON for this bean. A missing vehicleNo reaches
            // setVehicleNoNumberShow as null despite its non-null parameter type.
            var data = Gson().fromJson(content, MessageContentWaybillBean::class.java)
            setVehicleNoNumberShow(data.vehicleNo)
        }

        mTvApplyDetailDistance!!.text="${entity.takeNum}单"

        mTvApplyDetailTime!!.text=DateUtil.getTimeLineFormat(time)
    }


    /**
     * Mirrors showDriverMsg using the shipowner's name, phone and order count.
     */
    override fun showShipMsg(entity: ShipInfoBean?) {
        phone=entity!!.shipownerTel
        mTvApplyDetailTopName!!.text=entity.shipownerName
        mTvApplyDetailPhone!!.text=phoneForm(entity.shipownerTel)
        if(content!=null) {
            val data :MessageContentWaybillBean = Gson().fromJson(content, MessageContentWaybillBean::class.java)
            setVehicleNoNumberShow(data.vehicleNo)
        }
        mTvApplyDetailDistance!!.text="${entity.shipownerOrderNum}单"

        mTvApplyDetailTime!!.text=DateUtil.getTimeLineFormat(time)
    }

    /**
     * Broadcasts AfterPayRefreshEvent on the event bus so subscribers can refresh, then closes
     * this screen.
     */
    override fun requestResult() {
        EventBusUtil.getInstance().post(AfterPayRefreshEvent("申请付款"))
        finish()
    }


    /**
     * Asks for confirmation before sending code 2. The confirm listener runs the request and
     * closes the dialog right away, without waiting for the result.
     */
    private fun showPop(){
        val mDialog = CallDialog.Builder()
        mDialog.setTvTitle("提示")
                .setTvPhone("您确定该操作吗？")
                .setTvRight("确定")
                .setOnViewClickListener {
                    basePresenter!!.requestApply(this,2,id,mCreateBy)
                    mDialog.closeCallDialog()
                }
                .build(this)

    }

    // Plate numbers split into prefix and rest; other numbers are shown whole
    private fun setVehicleNoNumberShow(vehicleNo: String) {

        // Empty text leaves the views untouched. A value the plate check accepts keeps the dark
        // badge and shows its first two characters in A and the rest in C; for a seven-character
        // plate that is 2 plus 5. A plate of two characters or fewer changes visibility only. Any
        // other value goes whole into A, hides B, C and the oil row, and restyles the car layout.
        if (!TextUtils.isEmpty(vehicleNo)) {
            if (RegularExpressionUtil.isCarnumberNO(vehicleNo)) {
                mTvOne.background = resources.getDrawable(R.drawable.seller_bg_s_000000_c_2_a)
                mTvApplyDetailB.visibility = View.VISIBLE
                mTvApplyDetailC!!.visibility = View.VISIBLE
                if (vehicleNo.length > 2) {
                    val letter = vehicleNo.substring(0, 2)
                    val number = vehicleNo.substring(2)
                    mTvApplyDetailA!!.text = letter
                    mTvApplyDetailC!!.text = number
                }
            } else {
                mTvApplyDetailA!!.text = vehicleNo
                mTvOne.background = resources.getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a)
                mTvApplyDetailB.visibility = View.GONE
                mTvApplyDetailC!!.visibility = View.GONE
                mRlCarLayout.background = resources.getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a)
                mLlOilPer.visibility = View.GONE
            }
        }
    }

    /**
     * Only strings of at least 11 characters that pass the telephone check are regrouped as 3, 4
     * and 4 characters. For example, "12345678901" becomes "123 4567 8901", and anything past the
     * eleventh character is dropped. Null and every other input are returned unchanged.
     */
    fun phoneForm(phone: String?): String? {
        if (phone!=null&&phone.length >= 11 && RegularExpressionUtil.isTelephone(phone)){

            val former=phone.substring(0,3);
            val latter=phone.substring(3,7);
            val latter1=phone.substring(7,11);
            return  "${former} ${latter} ${latter1}"
        }else return phone
    }
}
