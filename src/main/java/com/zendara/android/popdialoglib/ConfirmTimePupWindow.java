/*
 * A popup window picks two times, a load (start) time and an unload (end) time, with five wheels
 * for year, month, day, hour and minute, and two tabs choose which time the wheels edit.
 * generateCustomView inflates the layout and wires every click and scroll to this class. initData
 * then fills the wheels, turns them to the current minute and writes that time as the load time.
 * Each finished scroll refreshes the highlight, lists the days again when year or month changes,
 * and stores the wheel time unless it is earlier than the moment of the scroll. Confirm checks
 * both times against the bounds from initHTData before handing them to the ConfirmOnClickListener.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cc.solrevel.zcameralib.ClickUtil;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.azhon.appupdate.utils.DensityUtil;
import com.byl.datepicker.wheelview.OnWheelScrollListener;
import com.byl.datepicker.wheelview.WheelView;
import com.zendara.android.commonlib.adapter.ChooseDateAdapter;
import com.zendara.android.commonlib.bean.TimeBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * @Describe 确定时间
 */

public class ConfirmTimePupWindow extends ZPopupWindow implements View.OnClickListener, OnWheelScrollListener {


    /**
     * Set in generateCustomView and used later for adapters, colors and toasts, so initData must
     * not run before the view is generated.
     */
    private Context context;
    //年
    private ArrayList<TimeBean> mYearList;
    /**
     * Lists that back the wheels; mDayList is replaced whenever the year or month wheel stops, so
     * its length follows the picked month.
     */
    private ArrayList<TimeBean> mMonthList;
    private ArrayList<TimeBean> mDayList;
    private ArrayList<TimeBean> mHourList;
    private ArrayList<TimeBean> mMinuteList;
    /**
     * setCurrPosition on each adapter is kept equal to its wheel's current item, both after
     * initData's matching and after every finished scroll.
     */
    private ChooseDateAdapter yearAdapter;
    private ChooseDateAdapter monthAdapter;
    private ChooseDateAdapter hourAdapter;
    private ChooseDateAdapter minuteAdapter;
    private ChooseDateAdapter dayAdapter;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvUnloadTimeTitle;
    private TextView tvLoadTimeTitle;
    private ConstraintLayout conTabLeft, conTabRight;
    private TextView tvLoadTime, tvUnloadTime;
    private WheelView wlYear, wlMonth, wlDay, wlHour, wlMinute;
    /**
     * Reset to System.currentTimeMillis() on each setTimeData call and used as the earliest time a
     * scroll may select.
     */
    private Long createTime;
    // 1: start (load) tab selected, 2: end (unload) tab selected
    private int currentType = 1;
    /**
     * Chosen times in the unit of System.currentTimeMillis(); unloadTime stays 0 until the right
     * tab is opened or a wheel is scrolled while it is selected.
     */
    private long loadTime = 0;
    private long unloadTime = 0;
    /**
     * Allowed range for both chosen times, checked only on confirm.
     */
    private long htloadTime = 0;
    private long htunloadTime = 0;
    private long timestamp;

    @Override
    protected View generateCustomView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.seller_layout_confirm_time, null);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        conTabLeft = view.findViewById(R.id.con_tab_left);
        conTabRight = view.findViewById(R.id.con_tab_right);
        tvLoadTimeTitle = view.findViewById(R.id.tv_load_time_title);
        tvUnloadTimeTitle = view.findViewById(R.id.tv_unload_time_title);
        tvLoadTime = view.findViewById(R.id.tv_load_time);
        tvUnloadTime = view.findViewById(R.id.tv_unload_time);

        wlYear = view.findViewById(R.id.wv_year);
        wlMonth = view.findViewById(R.id.wl_month);
        wlDay = view.findViewById(R.id.wl_day);
        wlHour = view.findViewById(R.id.wl_hour);
        wlMinute = view.findViewById(R.id.wl_minute);
        initListener();
        return view;
    }

    /**
     * This class is the single handler: four views send clicks to onClick and five wheels send
     * scroll events to onScrollingStarted and onScrollingFinished.
     */
    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        conTabLeft.setOnClickListener(this);
        conTabRight.setOnClickListener(this);
        wlYear.addScrollingListener(this);
        wlMonth.addScrollingListener(this);
        wlDay.addScrollingListener(this);
        wlHour.addScrollingListener(this);
        wlMinute.addScrollingListener(this);
    }

    /**
     * Height fills the screen below the status bar and a 46dp strip; for example, 1920 px screen,
     * 72 px status bar and 46dp at density 3 (138 px) give 1710 px.
     */
    public ConfirmTimePupWindow(Context context) {
        super(context);
        int screenH = DensityUtil.getScreenH(context);
        int statusHeight = DensityUtil.getStatusHeight(context);
        int titleHeight = DensityUtil.dp2px(context, 46);
        setHeight(screenH - statusHeight - titleHeight);
    }

    /**
     * Must be called after the view is generated, since it uses the wheels and context; returns
     * this so it can be chained with initHTData.
     */
    public ConfirmTimePupWindow initData() {
        int year = DateUtil.getCurrentYear();
        // Current year and month only pick which days the day wheel lists at first.
        int motch = DateUtil.getCurrentMonth();
        mYearList = DateUtil.getAllYear();
        mMonthList = DateUtil.getAllMonth();
        mDayList = DateUtil.getAllDay(year, motch);
        mHourList = DateUtil.getAllHour();
        mMinuteList = DateUtil.getAllMinute();
        yearAdapter = new ChooseDateAdapter(context);
        yearAdapter.setDateList(mYearList);
        monthAdapter = new ChooseDateAdapter(context);
        monthAdapter.setDateList(mMonthList);
        dayAdapter = new ChooseDateAdapter(context);
        dayAdapter.setDateList(mDayList);
        hourAdapter = new ChooseDateAdapter(context);
        hourAdapter.setDateList(mHourList);
        minuteAdapter = new ChooseDateAdapter(context);
        minuteAdapter.setDateList(mMinuteList);
        wlYear.setViewAdapter(yearAdapter);
        wlMonth.setViewAdapter(monthAdapter);
        wlDay.setViewAdapter(dayAdapter);
        wlHour.setViewAdapter(hourAdapter);
        wlMinute.setViewAdapter(minuteAdapter);
        // Calendar.MONTH counts from 0, so the +1 makes March 3 to match the month items.
        Calendar calendar = Calendar.getInstance();
        int rightYear = calendar.get(Calendar.YEAR);
        int rightMonth = calendar.get(Calendar.MONTH) + 1;
        int rightDay = calendar.get(Calendar.DAY_OF_MONTH);
        int rightHour = calendar.get(Calendar.HOUR_OF_DAY);
        int rightMinute = calendar.get(Calendar.MINUTE);
        // Each loop stops at the first item equal to today's value; with no match the wheel and
        // highlight stay where they were.
        if (mYearList != null && mYearList.size() > 0) {
            for (int i = 0; i < mYearList.size(); i++) {
                if (!TextUtils.isEmpty(mYearList.get(i).getTime()) && mYearList.get(i).getTime().equals(String.valueOf(rightYear))) {
                    wlYear.setCurrentItem(i);
                    yearAdapter.setCurrPosition(i);
                    break;
                }
            }
        }
        if (mMonthList != null && mMonthList.size() > 0) {
            for (int i = 0; i < mMonthList.size(); i++) {
                // Values under 10 get a leading zero, so month 3 matches only an item "03"; items
                // in another format never match.
                if (!TextUtils.isEmpty(mMonthList.get(i).getTime()) && mMonthList.get(i).getTime().equals(rightMonth < 10 ? "0" + rightMonth : String.valueOf(rightMonth))) {
                    wlMonth.setCurrentItem(i);
                    monthAdapter.setCurrPosition(i);
                    break;
                }
            }
        }
        if (mDayList != null && mDayList.size() > 0) {
            for (int i = 0; i < mDayList.size(); i++) {
                if (!TextUtils.isEmpty(mDayList.get(i).getTime()) && mDayList.get(i).getTime().equals(rightDay < 10 ? "0" + rightDay : String.valueOf(rightDay))) {
                    wlDay.setCurrentItem(i);
                    dayAdapter.setCurrPosition(i);
                    break;
                }
            }
        }

        if (mHourList != null && mHourList.size() > 0) {
            for (int i = 0; i < mHourList.size(); i++) {
                if (!TextUtils.isEmpty(mHourList.get(i).getTime()) && mHourList.get(i).getTime().equals(rightHour < 10 ? "0" + rightHour : String.valueOf(rightHour))) {
                    wlHour.setCurrentItem(i);
                    hourAdapter.setCurrPosition(i);
                    break;
                }
            }
        }
        if (mMinuteList != null && mMinuteList.size() > 0) {
            for (int i = 0; i < mMinuteList.size(); i++) {
                if (!TextUtils.isEmpty(mMinuteList.get(i).getTime()) && mMinuteList.get(i).getTime().equals(rightMinute < 10 ? "0" + rightMinute : String.valueOf(rightMinute))) {
                    wlMinute.setCurrentItem(i);
                    minuteAdapter.setCurrPosition(i);
                    break;
                }
            }
        }
        // currentType is still 1 here on a fresh window, so this writes the load time without any
        // check against the current time.
        setNormalTime();
        return this;
    }

    /**
     * Stores the bounds that confirm checks against; returns this for chaining after initData.
     */
    public ConfirmTimePupWindow initHTData(long htloadTime, long htunloadTime) {
        this.htloadTime = htloadTime;
        this.htunloadTime = htunloadTime;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped before any action.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (confirmOnClickListener != null) {
                confirmOnClickListener.onCancel();
            }
        } else if (id == R.id.tv_confirm) {
            // Both times must lie between htloadTime and htunloadTime. With the defaults of 0, any
            // positive load time fails the htunloadTime check, so initHTData must be called first.
            if (loadTime < htloadTime) {
                ToastUtil.shortToast(context, "开始时间不能早于货源开始时间");
                return;
            }
            if (loadTime > htunloadTime) {
                ToastUtil.shortToast(context, "开始时间不能晚于货源结束时间");
                return;
            }
            if (unloadTime < htloadTime) {
                ToastUtil.shortToast(context, "结束时间不能早于货源开始时间");
                return;
            }
            if (unloadTime > htunloadTime) {
                ToastUtil.shortToast(context, "结束时间不能晚于货源结束时间");
                return;
            }
            if (confirmOnClickListener != null) {
                // timeStr joins the two displayed texts with "-", so it shows what the labels
                // read, not a new formatting of the longs.
                confirmOnClickListener.onConfirm(loadTime, unloadTime, tvLoadTime.getText().toString() + "-" + tvUnloadTime.getText().toString());
            }
        } else if (id == R.id.con_tab_left) {
            // The selected tab gets its background image and white text; the other tab loses its
            // background and turns black.
            currentType = 1;
            conTabLeft.setBackgroundResource(R.mipmap.bg_confirm_time_tab_left);
            conTabRight.setBackground(null);
            tvLoadTime.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvLoadTime.setHintTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvLoadTimeTitle.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvUnloadTime.setTextColor(context.getResources().getColor(R.color.color_000000));
            tvUnloadTime.setHintTextColor(context.getResources().getColor(R.color.color_000000));
            tvUnloadTimeTitle.setTextColor(context.getResources().getColor(R.color.color_000000));
        } else if (id == R.id.con_tab_right) {
            currentType = 2;
            conTabRight.setBackgroundResource(R.mipmap.bg_confirm_time_tab_right);
            conTabLeft.setBackground(null);
            tvLoadTime.setTextColor(context.getResources().getColor(R.color.color_000000));
            tvLoadTime.setHintTextColor(context.getResources().getColor(R.color.color_000000));
            tvLoadTimeTitle.setTextColor(context.getResources().getColor(R.color.color_000000));
            tvUnloadTime.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvUnloadTime.setHintTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvUnloadTimeTitle.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            // The first switch to the end tab copies the wheels' current time into the unload
            // time, again without the check against now.
            if (TextUtils.isEmpty(tvUnloadTime.getText().toString())) {
                setNormalTime();
            }
        }
    }

    /**
     * Lets callers close the window through a named method.
     */
    public void onDismiss() {
        dismiss();
    }


    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        int id = wheel.getId();
        if (id == R.id.wv_year) {
            yearAdapter.setCurrPosition(wlYear.getCurrentItem());
        } else if (id == R.id.wl_month) {
            monthAdapter.setCurrPosition(wlMonth.getCurrentItem());
        } else if (id == R.id.wl_day) {
            dayAdapter.setCurrPosition(wlDay.getCurrentItem());
        } else if (id == R.id.wl_hour) {
            hourAdapter.setCurrPosition(wlHour.getCurrentItem());
        } else if (id == R.id.wl_minute) {
            minuteAdapter.setCurrPosition(wlMinute.getCurrentItem());
        }
        if (id == R.id.wv_year || id == R.id.wl_month) {
            // The days are listed again for the picked year and month; a day past the new
            // month's end moves to its last day.
            mDayList = DateUtil.getAllDay(Integer.parseInt(((TimeBean) yearAdapter.getItem(wlYear.getCurrentItem())).getTime()),
                    Integer.parseInt(((TimeBean) monthAdapter.getItem(wlMonth.getCurrentItem())).getTime()));
            dayAdapter.setDateList(mDayList);
            // If the old day index is past the new list, for example index 30 with only 30
            // entries, it moves to index 29, the last one.
            if (wlDay.getCurrentItem() > mDayList.size() - 1) {
                wlDay.setCurrentItem(mDayList.size() - 1);
                dayAdapter.setCurrPosition(mDayList.size() - 1);
            }
        }
        setTimeData();
    }


    /**
     * Builds a "year/month/day hour:minute" string from the current item of each wheel and parses
     * it back to a long for the active tab.
     */
    private void setTimeData() {
        createTime = System.currentTimeMillis();
        TimeBean bean1 = (TimeBean) yearAdapter.getItem(wlYear.getCurrentItem());
        TimeBean bean2 = (TimeBean) monthAdapter.getItem(wlMonth.getCurrentItem());
        TimeBean bean3 = (TimeBean) dayAdapter.getItem(wlDay.getCurrentItem());
        TimeBean bean4 = (TimeBean) hourAdapter.getItem(wlHour.getCurrentItem());
        TimeBean bean5 = (TimeBean) minuteAdapter.getItem(wlMinute.getCurrentItem());
        String rightTime = bean1.getTime() + "/" + bean2.getTime() + "/" + bean3.getTime() + " " + bean4
                .getTime() + ":" + bean5.getTime();

        // The pattern must match how rightTime is built above: four-digit year, then two-digit
        // month, day, hour and minute. The result is compared with System.currentTimeMillis(), so
        // it is in the same unit.
        long time = DateUtil.getStringToDate(rightTime, "yyyy/MM/dd HH:mm");
        // A time earlier than now shows a toast and keeps the previous value, so the wheels can
        // then show a time different from the stored one.
        if (currentType == 1) {
            // createTime was set just above, so the null test always passes.
            if (createTime != null && createTime > time) {
                ToastUtil.shortToast(context, "所选时间不能早于 " + DateUtil.getDotTimeStr2(createTime));
            } else {
                loadTime = time;
                tvLoadTime.setText(DateUtil.getDotTimeStr2(time));
            }
        } else {
            if (createTime != null && createTime > time) {
                ToastUtil.shortToast(context, "所选时间不能早于 " + DateUtil.getDotTimeStr2(createTime));
            } else {

                unloadTime = time;
                tvUnloadTime.setText(DateUtil.getDotTimeStr2(time));
            }
        }

    }

    /**
     * Same parsing as setTimeData but with no check against the current time, used for the initial
     * load time and the first unload time.
     */
    private void setNormalTime() {
        TimeBean bean1 = (TimeBean) yearAdapter.getItem(wlYear.getCurrentItem());
        TimeBean bean2 = (TimeBean) monthAdapter.getItem(wlMonth.getCurrentItem());
        TimeBean bean3 = (TimeBean) dayAdapter.getItem(wlDay.getCurrentItem());
        TimeBean bean4 = (TimeBean) hourAdapter.getItem(wlHour.getCurrentItem());
        TimeBean bean5 = (TimeBean) minuteAdapter.getItem(wlMinute.getCurrentItem());
        String rightTime = bean1.getTime() + "/" + bean2.getTime() + "/" + bean3.getTime() + " " + bean4
                .getTime() + ":" + bean5.getTime();

        long time = DateUtil.getStringToDate(rightTime, "yyyy/MM/dd HH:mm");
        if (currentType == 1) {
            loadTime = time;
            tvLoadTime.setText(DateUtil.getDotTimeStr2(time));
        } else {
            unloadTime = time;
            tvUnloadTime.setText(DateUtil.getDotTimeStr2(time));
        }
    }

    /**
     * When null, cancel does nothing and confirm still runs its range checks but reports nothing.
     */
    private ConfirmOnClickListener confirmOnClickListener;

    public interface ConfirmOnClickListener {


        void onCancel();

        /**
         * starTime and endTime are the stored loadTime and unloadTime; timeStr is the two labels
         * joined by "-".
         */
        void onConfirm(long starTime, long endTime, String timeStr);
    }

    /**
     * Replaces any earlier listener; it is not the View click listener, which stays this class.
     */
    public void setOnClickListener(ConfirmOnClickListener confirmOnClickListener) {
        this.confirmOnClickListener = confirmOnClickListener;

    }
}
