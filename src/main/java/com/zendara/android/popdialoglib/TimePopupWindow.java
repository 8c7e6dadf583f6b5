/*
 * Presents a year/month/day picker built from three wheels and stores the chosen date as a
 * "year/month/day" string in either startDate or endDate. initData fills the wheels from DateUtil
 * lists and selects items derived from today's month and day. With setMax(true), it instead
 * selects the day before today and records it as endDate, the latest date the wheels may settle
 * on. When any wheel stops scrolling, checkMaxDay rebuilds the day list and clamps the day, and in
 * max mode it snaps all wheels back if the choice passes endDate. Save is ignored while a wheel is
 * still moving.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.byl.datepicker.wheelview.OnWheelScrollListener;
import com.byl.datepicker.wheelview.WheelView;
import com.zendara.android.commonlib.adapter.ChooseDateAdapter;
import com.zendara.android.commonlib.bean.TimeBean;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时间选择对话框
 */
public class TimePopupWindow extends ZPopupWindow implements View.OnClickListener, OnWheelScrollListener {
    private WheelView yearWv;
    private WheelView monthWv;
    private WheelView dayWv;
    private ArrayList<TimeBean> mDayList;
    private ArrayList<TimeBean> mMonthList;
    private ArrayList<TimeBean> mYearList;
    private ChooseDateAdapter yearAdapter;
    private ChooseDateAdapter monthAdapter;
    private ChooseDateAdapter dayAdapter;
    /**
     * This is the year wheel's settled index. onScrollingFinished and checkMaxDay keep it in step
     * with yearWv.
     */
    private int mLeftSelect;
    private int mWheelViewMonthCurrentItem;
    private int mWheelViewDayCurrentItem;
    private PopClickListener popClickListener;
    private boolean mIsMax;
    private Context mContext;
    /**
     * The three mCur*Item fields hold the positions chosen by initData. checkMaxDay restores them
     * when a max-mode choice goes past endDate.
     */
    private int mCurYearItem;
    private int mCurMonthItem;
    private int mCurDayItem;
    /**
     * Both dates are "year/month/day" strings. In max mode endDate is also the ceiling that
     * checkMaxDay parses with the pattern yyyy/MM/dd.
     */
    private String startDate;
    private String endDate;
    private TextView mTvBorder;
    private TextView saveTv;
    private boolean isSaveClicked;
    private int type = 1;   //0 endDate  1 start date
    /**
     * This flag is false between onScrollingStarted and onScrollingFinished. Save is ignored while
     * it is false, so the positions it reads are settled ones.
     */
    private boolean mIsFinished = true;
    private TextView tvTitle;

    public TimePopupWindow(Context context) {
        super(context, false, false, false);
        // The height is the screen height minus 80dp, with no status-bar deduction.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.dp2px(context, 80));
    }

    public TimePopupWindow(Context context, int type) {
        this(context);
        this.type = type;
    }

    @Override
    protected View generateCustomView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_date_picker, null);
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(this);
        saveTv = view.findViewById(R.id.tv_save);
        saveTv.setOnClickListener(this);
        tvTitle = view.findViewById(R.id.tv_title);
        yearWv = view.findViewById(R.id.wv_year);
        yearWv.addScrollingListener(this);
        monthWv = view.findViewById(R.id.wv_month);
        monthWv.addScrollingListener(this);
        dayWv = view.findViewById(R.id.wv_day);
        dayWv.addScrollingListener(this);
        mTvBorder = view.findViewById(R.id.tv_select_border);
        // initData needs the three wheels found above. setMax runs it again after mIsMax changes.
        initData();
        return view;
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives a month from 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        mYearList = DateUtil.getAllYear();
        mMonthList = DateUtil.getAllMonth();
        mDayList = DateUtil.getAllDay(year, month);

        yearAdapter = new ChooseDateAdapter(mContext);
        yearAdapter.setDateList(mYearList);
        monthAdapter = new ChooseDateAdapter(mContext);
        monthAdapter.setDateList(mMonthList);
        dayAdapter = new ChooseDateAdapter(mContext);
        dayAdapter.setDateList(mDayList);

        yearWv.setViewAdapter(yearAdapter);
        monthWv.setViewAdapter(monthAdapter);
        dayWv.setViewAdapter(dayAdapter);

        if (mIsMax) {
            // On the first of a month, the day before falls in the previous month, so the month
            // wheel and the day list move back one month.
            if (day == 1) {
                if (month == 1) {
                    // On January 1st the day before falls in the prior year. The year wheel goes
                    // to item 9 instead of 10, year drops by one, and month becomes 13, so month -
                    // 2 selects month item 11.
                    yearWv.setCurrentItem(9);
                    yearAdapter.setCurrPosition(9);
                    mLeftSelect = 9;
                    mCurYearItem = 9;
                    year = year - 1;
                    month = 13;
                } else {
                    yearWv.setCurrentItem(10);
                    yearAdapter.setCurrPosition(10);
                    mLeftSelect = 10;
                    mCurYearItem = 10;
                }

                // Example for day 1 of month 3: the month wheel goes to item 1 and the day list
                // comes from getAllDay(year, 2).
                monthWv.setCurrentItem(month - 2);
                monthAdapter.setCurrPosition(month - 2);
                mWheelViewMonthCurrentItem = month - 2;
                mCurMonthItem = month - 2;

                mDayList = DateUtil.getAllDay(year, month - 1);
                dayAdapter.setDateList(mDayList);
                int total = mDayList.size();
                // The last entry of the rebuilt day list is selected, and the list's size becomes
                // the day part of endDate.
                dayWv.setCurrentItem(total - 1);
                dayAdapter.setCurrPosition(total - 1);
                mWheelViewDayCurrentItem = total - 1;
                mCurDayItem = total - 1;

                // In January, month was set to 13 above, so this builds "…/12/…".
                endDate = year + "/" + (month - 1) + "/" + total;
            } else {
                yearWv.setCurrentItem(10);
                yearAdapter.setCurrPosition(10);
                mLeftSelect = 10;
                mCurYearItem = 10;
                monthWv.setCurrentItem(month - 1);
                monthAdapter.setCurrPosition(month - 1);
                mWheelViewMonthCurrentItem = month - 1;
                mCurMonthItem = month - 1;
                // Example for day 15: the day wheel goes to item 13 and endDate ends in "/14".
                dayWv.setCurrentItem(day - 2);
                dayAdapter.setCurrPosition(day - 2);
                mWheelViewDayCurrentItem = day - 2;
                mCurDayItem = day - 2;

                endDate = year + "/" + month + "/" + (day - 1);
            }
        } else {
            // Without max mode the month and day items are month - 1 and day - 1, and endDate is
            // not set here.
            yearWv.setCurrentItem(10);
            yearAdapter.setCurrPosition(10);
            mLeftSelect = 10;
            mCurYearItem = 10;
            monthWv.setCurrentItem(month - 1);
            monthAdapter.setCurrPosition(month - 1);
            mWheelViewMonthCurrentItem = month - 1;
            mCurMonthItem = month - 1;
            dayWv.setCurrentItem(day - 1);
            dayAdapter.setCurrPosition(day - 1);
            mWheelViewDayCurrentItem = day - 1;
            mCurDayItem = day - 1;
        }

    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            isSaveClicked = false;
            dismiss();
        } else if (id == R.id.tv_save && mIsFinished) {
            isSaveClicked = true;
            // Each wheel position is turned into the TimeBean text of the matching adapter item,
            // so the saved date uses the lists' own label format.
            int year = yearWv.getCurrentItem();
            int month = monthWv.getCurrentItem();
            int day = dayWv.getCurrentItem();
            String yearStr = ((TimeBean) yearAdapter.getItem(year)).getTime();
            String monthStr = ((TimeBean) monthAdapter.getItem(month)).getTime();
            String dayStr = ((TimeBean) dayAdapter.getItem(day)).getTime();
            if (type == 1) {
                startDate = yearStr + "/" + monthStr + "/" + dayStr;
            } else {
                endDate = yearStr + "/" + monthStr + "/" + dayStr;
            }
            // When a listener is set, the window is not dismissed here.
            if (popClickListener != null) {
                popClickListener.OnSaveClick();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        mIsFinished = false;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // One listener serves all three wheels, so the wheel is identified by its view id.
        int i = wheel.getId();
        if (i == R.id.wv_year) {
            mLeftSelect = yearWv.getCurrentItem();
            yearAdapter.setCurrPosition(mLeftSelect);
            checkMaxDay();
        } else if (i == R.id.wv_month) {
            mWheelViewMonthCurrentItem = monthWv.getCurrentItem();
            monthAdapter.setCurrPosition(mWheelViewMonthCurrentItem);
            checkMaxDay();
        } else if (i == R.id.wv_day) {
            mWheelViewDayCurrentItem = dayWv.getCurrentItem();
            dayAdapter.setCurrPosition(mWheelViewDayCurrentItem);
            checkMaxDay();
        }
        mIsFinished = true;
    }



    /**
     * This runs after every wheel settles. It reads the three selected labels and rebuilds the day
     * adapter for the selected year and month. It then either reverts all wheels (max mode with a
     * date after endDate) or clamps the day index to the new list.
     */
    private void checkMaxDay() {
        long maxDate = DateUtil.getStringToDate(endDate, "yyyy/MM/dd");
        TimeBean yearBean = (TimeBean) yearAdapter.getItem(mLeftSelect);
        TimeBean monthBean = (TimeBean) monthAdapter.getItem(mWheelViewMonthCurrentItem);
        TimeBean dayBean = (TimeBean) dayAdapter.getItem(mWheelViewDayCurrentItem);
        String yearStr = yearBean.getTime();
        String monthStr = monthBean.getTime();
        String dayStr = dayBean.getTime();
        // BigDecimal parses the labels, so a label that is not a plain number throws
        // NumberFormatException.
        int yearInt = new BigDecimal(yearStr).intValue();
        int mothInt = new BigDecimal(monthStr).intValue();
        ArrayList<TimeBean> dayList = DateUtil.getAllDay(yearInt, mothInt - 1);
        dayAdapter.setDateList(dayList);
        if (mIsMax) {
            long currDate = DateUtil.getStringToDate(yearStr + "/" + monthStr + "/" + dayStr, "yyyy/MM/dd");
            // Reverting also restores mDayList, because the list built just above belongs to the
            // rejected month.
            if (currDate > maxDate) {
                dayAdapter.setCurrPosition(mCurDayItem);
                dayWv.setCurrentItem(mCurDayItem);
                dayAdapter.setDateList(mDayList);
                monthAdapter.setCurrPosition(mCurMonthItem);
                monthWv.setCurrentItem(mCurMonthItem);
                yearAdapter.setCurrPosition(mCurYearItem);
                yearWv.setCurrentItem(mCurYearItem);
                mWheelViewDayCurrentItem = mCurDayItem;
                mLeftSelect = mCurYearItem;
                mWheelViewMonthCurrentItem = mCurMonthItem;
            } else if (mWheelViewDayCurrentItem > dayList.size() - 1) {
                dayAdapter.setCurrPosition(dayList.size() - 1);
                mWheelViewDayCurrentItem = dayList.size() - 1;
                dayWv.setCurrentItem(mWheelViewDayCurrentItem);
            }
        } else {
            if (mWheelViewDayCurrentItem > dayList.size() - 1) {
                dayAdapter.setCurrPosition(dayList.size() - 1);
                mWheelViewDayCurrentItem = dayList.size() - 1;
                dayWv.setCurrentItem(mWheelViewDayCurrentItem);
            }
        }
    }


    /**
     * This stays null until a save with type 1.
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * endDate is set by initData in max mode or by a save with a type other than 1, and is null
     * otherwise.
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * The new type takes effect on the next save.
     */
    public TimePopupWindow setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * 设置选择器的标题文字
     *
     * @param title 标题文字
     */
    public TimePopupWindow setTitleTv(String title) {
        // This needs generateCustomView to have run, since tvTitle is assigned there. The other
        // view setters have the same requirement.
        tvTitle.setText(title);
        return this;
    }


    /**
     * 设置选择器年份显示与隐藏
     */
    public TimePopupWindow setYearWvVisibility(int isShow) {
        // Takes a View visibility constant such as View.GONE.
        yearWv.setVisibility(isShow);
        return this;
    }

    /**
     * 设置选择框内边框背景
     */
    public TimePopupWindow setBorderColor(Drawable bg) {
        mTvBorder.setBackground(bg);
        return this;
    }

    /**
     * 设置保存文字显示颜色
     */
    public TimePopupWindow setSaveColor(int color) {
        saveTv.setTextColor(color);
        return this;
    }

    /**
     * 判断保存按钮是否保存
     *
     * @return true:保存 false:未保存
     */
    public boolean isSaveClicked() {
        // This is true only after a save that passed both the fast-click and scrolling checks.
        // Cancel resets it to false.
        return isSaveClicked;
    }

    public TimePopupWindow setDayVisibility(int visibility) {
        dayWv.setVisibility(visibility);
        return this;
    }

    /**
     * Reads the live wheel position, so it reflects the current selection even if save was never
     * tapped. getMonth and getDay behave the same way.
     */
    public String getYear() {
        int year = yearWv.getCurrentItem();
        return ((TimeBean) yearAdapter.getItem(year)).getTime();
    }

    public String getMonth() {
        int month = monthWv.getCurrentItem();
        return ((TimeBean) monthAdapter.getItem(month)).getTime();
    }

    public String getDay() {
        int day = dayWv.getCurrentItem();
        return ((TimeBean) dayAdapter.getItem(day)).getTime();
    }

    /**
     * Runs initData again, which builds new adapters and reselects every wheel, so any earlier
     * choice on the wheels is reset.
     */
    public TimePopupWindow setMax(boolean isMax) {
        mIsMax = isMax;
        initData();
        return this;
    }

    public TimePopupWindow setOnPopClickListener(PopClickListener listener) {
        this.popClickListener = listener;
        return this;
    }

    public interface PopClickListener {
        void OnSaveClick();
    }

}
