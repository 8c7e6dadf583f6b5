/*
 * Lets the seller pick a validity period for goods as a start day and an end day, then returns
 * both to the caller as an activity result. The mode read from the launching intent decides the
 * flow. In mode 1 both days are picked separately. In modes 2 and 3 the end row is blanked,
 * follows whatever start day is chosen, and any pick before today snaps back to today. Tapping a
 * row builds a bottom popup with year, month and day wheels set to today; scroll callbacks keep
 * the stored positions and the day list in step, and the popup's confirm writes the chosen day
 * into the row that opened it. The bottom button checks that both days are set and in order before
 * finishing with result code 10010.
 */
package com.zendara.android.sellerplanlib.goodsvalidity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import cc.solrevel.zpopupwindowlib.ZPopupWindow

import com.byl.datepicker.wheelview.OnWheelScrollListener
import com.byl.datepicker.wheelview.WheelView
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.commonlib.bean.TimeBean
import com.zendara.android.commonlib.utils.DateUtil
import com.zendara.android.commonlib.utils.DensityUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.base.SellerBasePActivity

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * Opened by router path; the caller gets the reply as a bundle under "time" with result code
 * 10010.
 */
@Route(path = RouterList.PLAN_GOODS_VALIDITY)
class GoodsValidityDateActivity : SellerBasePActivity<IBaseView, BasePresenter<IBaseView>>(), OnWheelScrollListener,
    View.OnClickListener {
    private lateinit var mBtnSure: Button
    /**
     * Launch mode from the "push_mode" extra. Mode 1 enables the end row, and modes 2 and 3 tie
     * the end day to the start day and forbid past days. Any other value, including the 0 that
     * getInt gives for a missing key, enables neither branch.
     */
    private var mMode: Int = 0
    /**
     * Replaced by a new popup on every showPopUp call; the confirm and cancel views exist only
     * inside it, and both dismiss the one built last.
     */
    private lateinit var mPopupWindow: ZPopupWindow
    /**
     * Picked start day, joined from the wheel texts with slashes; null until the first confirm,
     * and the bottom button refuses to finish while it or the end day is empty.
     */
    private var mStartDateSelect: String? = null
    /**
     * Picked end day in the same form; in modes 2 and 3 it is copied from the start day instead of
     * being picked.
     */
    private var mEndDateSelect: String? = null
    private lateinit var mTvStartTime: TextView
    private lateinit var mTvEndTime: TextView
    private lateinit var mIvEndArrow: ImageView
    /**
     * Which row opened the current popup: 1 sends the confirmed day to the start, and any other
     * value sends it to the end.
     */
    private var mType: Int = 0

    /**
     * 滚轮数据adapter
     */
    internal lateinit var mMonthAdapter: ChooseDateAdapter //自定义adapter
    /**
     * All three adapters are recreated in every popup, so a selection does not carry over to the
     * next popup.
     */
    internal lateinit var mYearAdapter: ChooseDateAdapter //自定义adapter
    internal lateinit var mDayAdapter: ChooseDateAdapter //自定义adapter

    /**
     * 年、月、日集合
     */
    internal lateinit var mYearList: ArrayList<TimeBean>
    /**
     * Year and month lists are filled once in initView; the day list is rebuilt whenever the year
     * or month settles, so its length follows the chosen month.
     */
    internal lateinit var mMonthList: ArrayList<TimeBean>
    internal lateinit var mDateList: ArrayList<TimeBean>
    internal lateinit var mTvSave: TextView // 保存按钮
    internal lateinit var mTvCancel: TextView  // 关闭按钮

    /**
     * 上次选中的item
     */
    internal var mWheelViewMonthCurrentItem: Int = 0
    /**
     * Positions saved when the last scroll of the month and day wheels finished; checkMaxDay reads
     * these rather than the wheels.
     */
    internal var mWheelViewDayCurrentItem: Int = 0

    // 滚轮
    internal lateinit var mWheelViewYear: WheelView
    internal lateinit var mWheelViewMonth: WheelView
    internal lateinit var mWheelViewDay: WheelView

    // 今天对应的年、月、日位置
    internal var mCurYearItem: Int = 0
    /**
     * Today's position in each list, saved while the popup is built and used to snap the wheels
     * back in modes 2 and 3.
     */
    internal var mCurMonthItem: Int = 0
    internal var mCurDayItem: Int = 0

    //标识选中的年
    internal var mYearSelect = 0

    /**
     * False while any wheel is scrolling; confirm is ignored until the scroll settles, so it never
     * reads a half-moved wheel or an outdated day list.
     */
    private var mIsFinished = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_validity_date)
        // initData must run first because initView reads mMode to blank the end row.
        initData()
        initView()
    }

    override fun initPresenter(): BasePresenter<IBaseView> {
        return object : BasePresenter<IBaseView>() {
            override fun init() {

            }
        }
    }

    private fun initData() {
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            // Extras are asserted non-null, so the launching intent must carry a bundle.
            mMode = extras!!.getInt("push_mode")
        }

    }

    private fun initView() {

        val layout_title = findViewById<View>(R.id.layout_date_activity_title)
        (layout_title.findViewById<View>(R.id.tv_back_name) as TextView).text = resources.getString(R.string.seller_goods_title)
        (layout_title.findViewById<View>(R.id.tv_title) as TextView).text = resources.getString(R.string.seller_goods_validity_title)
        layout_title.findViewById<View>(R.id.rl_back).setOnClickListener { v -> onClick(v) }


        val layout_start = findViewById<View>(R.id.rl_validity_start);
        layout_start.setOnClickListener(this)

        val layout_end = findViewById<View>(R.id.rl_validity_end);
        layout_end.setOnClickListener(this)

        mBtnSure = findViewById<View>(R.id.btn_validity_date) as Button
        mTvStartTime = findViewById<View>(R.id.tv_validity_start_time) as TextView
        mTvEndTime = findViewById<View>(R.id.tv_validity_end_time) as TextView
        mIvEndArrow = findViewById<View>(R.id.iv_validity_end_icon) as ImageView

        // In modes 2 and 3 the end row is cleared and its arrow hidden; the row still takes
        // clicks, but onClick ignores them outside mode 1.
        if (mMode in 2..3) {
            mTvEndTime.text=""
            mIvEndArrow.visibility=View.INVISIBLE
        }

        mBtnSure.setOnClickListener(this)

        mDateList = DateUtil.getAllDay(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth())
        mYearList = DateUtil.getAllYear()
        mMonthList = DateUtil.getAllMonth()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_validity_start -> {//1起始

                val startTile = resources.getString(R.string.seller_source_start_time)
                showPopUp(startTile, 1)//1、起始 2、结束
            }
            R.id.rl_validity_end -> {
                if (mMode == 1) {//只有1可选择结束时间
                        val endTile = resources.getString(R.string.seller_source_end_time)
                        showPopUp(endTile, 2)//1、起始 2、结束
                    }
            }
            R.id.tv_dialog_picker_sure -> {
                // A tap while a wheel is still moving does nothing and leaves the popup open.
                if (mIsFinished) {
                    // 取出选中的年、月、日
                    val yearBean = mYearAdapter.getItem(mWheelViewYear.currentItem) as TimeBean
                    val monthBean = mMonthAdapter.getItem(mWheelViewMonth.currentItem) as TimeBean
                    val dayBean = mDayAdapter.getItem(mWheelViewDay.currentItem) as TimeBean


                    if (mType == 1) {
                        //起始
                        mStartDateSelect = yearBean.getTime() + "/" + monthBean.getTime() + "/" + dayBean.getTime()
                        mTvStartTime.setText(mStartDateSelect)


                        if (mMode in 2..3) {
                            mTvEndTime.text = mStartDateSelect
                            mEndDateSelect = mStartDateSelect//结束时间与起始时间相同
                        }
                    } else {
                        //结束
                        mEndDateSelect = yearBean.getTime() + "/" + monthBean.getTime() + "/" + dayBean.getTime()
                        mTvEndTime.setText(mEndDateSelect)
                    }

                    mPopupWindow.dismiss()
                }
            }

            R.id.tv_dialog_picker_cancel -> {
                mPopupWindow.dismiss()
            }


            R.id.btn_validity_date -> {//起始时间不能晚于结束时间
                val startTime = mTvStartTime.text.toString()
                val endTime = mTvEndTime.text.toString()


                // Checks the stored selections rather than the row texts; in mode 1 the end day
                // must have been confirmed separately.
                if (TextUtils.isEmpty(mStartDateSelect) || TextUtils.isEmpty(mEndDateSelect)) {
                    ToastUtil.shortToast(this, "起始时间和结束时间不能为空")
                    return
                }


                // Both values must contain a slash to be parsed; otherwise the flow falls through
                // to the empty-value toast below.
                if (mStartDateSelect!!.contains("/") && mEndDateSelect!!.contains("/")) {
                    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

                    var min = 0.toLong()
                    var max = 0.toLong()
                    try {
                        // Start is taken at the first second of its day and end at the last, so
                        // equal days pass: the end then lies 86,399,000 ms after the start.
                        min = sdf.parse(mStartDateSelect + " 00:00:00").time
                        max = sdf.parse(mEndDateSelect + " 23:59:59").time
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }


                    if (max >= min) {
                        val calendar = Calendar.getInstance()
                        calendar.time = Date(min)

                        //起始时间加3个月
                        calendar.add(Calendar.MONTH, 3)
                        val date = calendar.time

                        val limitMax = date.time

                        //返回所选时间
                        val intent = Intent()
                        // The reply carries the row texts, which after a confirm hold the same
                        // strings as the stored selections.
                        val bundle = Bundle()
                        bundle.putString("start_time", startTime)
                        bundle.putString("end_time", endTime)
                        intent.putExtra("time", bundle)
                        setResult(10010, intent)
                        finish()
                        return
                    }

                    // Reached when the end day falls before the start day.
                    ToastUtil.shortToast(this, "结束时间必须晚于起始时间")
                    return
                }

                ToastUtil.shortToast(this, "起始时间和结束时间不能为空")
                return


            }
            R.id.rl_back -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Saves the row type, then builds and shows a fresh popup whose wheels start at today rather
     * than at the last pick.
     */
    private fun showPopUp(title: String, Type: Int) {
        mType = Type
        mPopupWindow = object : ZPopupWindow(this@GoodsValidityDateActivity) {
            override fun generateCustomView(context: Context): View {

                // Popup height is the screen height minus the status bar minus 46 dp.
                setHeight(DensityUtil.getScreenHeight(this@GoodsValidityDateActivity) - DensityUtil.getStatusHeight(
                    this@GoodsValidityDateActivity
                ) - DensityUtil.dp2px(this@GoodsValidityDateActivity, 46f))

                val inflate = View.inflate(this@GoodsValidityDateActivity, R.layout.seller_layout_date_picker, null)

                //设置顶部内边距
                inflate.setPadding(0, 15, 0, 0)
                (inflate.findViewById<View>(R.id.tv_picker_title) as TextView).text = title
                mTvSave = inflate.findViewById<View>(R.id.tv_dialog_picker_sure) as TextView
                mTvCancel = inflate.findViewById<View>(R.id.tv_dialog_picker_cancel) as TextView
                // Confirm and cancel are routed back to this activity's onClick and told apart by
                // view id.
                mTvSave.setOnClickListener(this@GoodsValidityDateActivity)
                mTvCancel.setOnClickListener(this@GoodsValidityDateActivity)
                // 获取年，月，日
                mWheelViewYear = inflate.findViewById<View>(R.id.wl_year) as WheelView
                // Each wheel reports the start and end of its scrolls here, which drives
                // mIsFinished and checkMaxDay.
                mWheelViewYear.addScrollingListener(this@GoodsValidityDateActivity)
                mWheelViewMonth = inflate.findViewById<View>(R.id.wl_month) as WheelView
                mWheelViewMonth.addScrollingListener(this@GoodsValidityDateActivity)
                mWheelViewDay = inflate.findViewById<View>(R.id.wl_day) as WheelView
                mWheelViewDay.addScrollingListener(this@GoodsValidityDateActivity)

                mYearAdapter = ChooseDateAdapter(this@GoodsValidityDateActivity)
                mMonthAdapter = ChooseDateAdapter(this@GoodsValidityDateActivity)
                mDayAdapter = ChooseDateAdapter(this@GoodsValidityDateActivity)

                mYearAdapter.setDateList(mYearList)
                mMonthAdapter.setDateList(mMonthList)
                // Rebuilt for the current month so it matches the today position searched below.
                mDateList = DateUtil.getAllDay(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth())
                mDayAdapter.setDateList(mDateList)

                mWheelViewYear.setViewAdapter(mYearAdapter)
                mWheelViewMonth.setViewAdapter(mMonthAdapter)
                mWheelViewDay.setViewAdapter(mDayAdapter)

                // 初始化时间
                val times = DateUtil.getTodayTime()

                // Finds today's year by matching item text against the first element of
                // getTodayTime; with no match, the wheel keeps its default and the stored indexes
                // keep their previous values.
                var index = 0
                for (timeBean in mYearList) {
                    if (times[0] == timeBean.getTime()) {
                        mWheelViewYear.currentItem = index
                        mYearAdapter.setCurrPosition(index)
                        mYearSelect = index
                        mCurYearItem = index
                    }
                    index++
                }
                index = 0

                for (timeBean in mMonthList) {
                    // The second element holds month then day: its first two characters are
                    // matched against month items, and the text from index 3 on against day items.
                    val s = times[1].substring(0, 2)

                    if (s == timeBean.getTime()) {
                        mWheelViewMonth.currentItem = index
                        mMonthAdapter.setCurrPosition(index)
                        mWheelViewMonthCurrentItem = index
                        mCurMonthItem = index
                    }
                    index++
                }
                index = 0
                for (timeBean in mDateList) {
                    val s = times[1].substring(3)
                    if (s == timeBean.getTime()) {
                        mWheelViewDay.currentItem = index
                        mDayAdapter.setCurrPosition(index)
                        mWheelViewDayCurrentItem = index
                        mCurDayItem = index
                    }
                    index++
                }
                return inflate
            }
        }
        mPopupWindow.showBottom()
    }


    private fun addBackground(popupWindow: PopupWindow) {
        val lp = window.attributes
        lp.alpha = 0.3f
        window.attributes = lp
        popupWindow.setOnDismissListener {
            val lp = window.attributes
            lp.alpha = 1f
            window.attributes = lp
        }
    }


    /**
     * Any wheel starting to move blocks confirm until onScrollingFinished runs.
     */
    override fun onScrollingStarted(wheel: WheelView) {
        mIsFinished = false
    }

    /**
     * Saves the settled position of the wheel that moved, revalidates the day, then reopens
     * confirm.
     */
    override fun onScrollingFinished(wheel: WheelView) {
        when (wheel.id) {
            R.id.wl_year -> {
                //获得当前选中的年
                mYearSelect = mWheelViewYear.getCurrentItem()
                mYearAdapter.setCurrPosition(mYearSelect)
                checkMaxDay()
            }
            R.id.wl_month -> {
                mWheelViewMonthCurrentItem = mWheelViewMonth.getCurrentItem()
                mMonthAdapter.setCurrPosition(mWheelViewMonthCurrentItem)
                checkMaxDay()
            }
            R.id.wl_day -> {
                // Day moves also go through checkMaxDay so that modes 2 and 3 can reject a past
                // day.
                mWheelViewDayCurrentItem = mWheelViewDay.getCurrentItem()
                mDayAdapter.setCurrPosition(mWheelViewDayCurrentItem)
                checkMaxDay()
            }
            else -> {
            }
        }
        mIsFinished = true

    }

    /**
     * 根据选中的年月刷新日列表并校正选中位置
     */
    private fun checkMaxDay() {
        // Today is rebuilt from a date-only string, so it sits at midnight; a pick of today
        // compares equal, not earlier, and is kept.
        val todayDate = DateUtil.getStringToDate(DateUtil.getCurrentDateTime("yyyy/MM/dd"), "yyyy/MM/dd")


        //      根据年月的bean获取最大的日期
        val yearBean = mYearAdapter.getItem(mYearSelect) as TimeBean
        val monthBean = mMonthAdapter.getItem(mWheelViewMonthCurrentItem) as TimeBean

        // Item texts are parsed with BigDecimal, so a zero-padded month such as "05" gives 5; the
        // month is then lowered by one before getAllDay.
        val year = BigDecimal(yearBean.getTime()).toInt()
        val month = BigDecimal(monthBean.getTime()).toInt()

        mDateList = DateUtil.getAllDay(year, month - 1)
        mDayAdapter.setDateList(mDateList)

        //同步滚轮的位置
        if (mWheelViewDayCurrentItem > mDateList.size - 1) {
            mDayAdapter.setCurrPosition(mDateList.size - 1)
            mWheelViewDayCurrentItem = mDateList.size - 1
            mWheelViewDay.setCurrentItem(mWheelViewDayCurrentItem)

        }
            // The before-today check runs after any clamp. It resets the day list to today's month
            // and all three wheels and the stored indexes to the positions recorded for today in showPopUp.
            if (mMode in (2..3)
                && DateUtil.getStringToDate(
                    yearBean.getTime() + "/" + monthBean.getTime() + "/" + (mDayAdapter.getItem(mWheelViewDayCurrentItem) as TimeBean).getTime(),
                    "yyyy/MM/dd"
                ) < todayDate
            ) {//所选日期不能早于今天，恢复到今天

                // The day list is rebuilt first so that mCurDayItem, found in today's month list,
                // points at the right entry.
                mDateList = DateUtil.getAllDay(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth())
                mDayAdapter.setDateList(mDateList)
                mDayAdapter.setCurrPosition(mCurDayItem)
                mWheelViewDay.currentItem = mCurDayItem

                mMonthAdapter.setCurrPosition(mCurMonthItem)
                mWheelViewMonth.currentItem = mCurMonthItem

                mYearAdapter.setCurrPosition(mCurYearItem)
                mWheelViewYear.currentItem = mCurYearItem

                // The stored indexes are reset too, so the next checkMaxDay call and the confirm
                // both start from today.
                mWheelViewDayCurrentItem = mCurDayItem
                mYearSelect = mCurYearItem
                mWheelViewMonthCurrentItem = mCurMonthItem
            }
        }
}
