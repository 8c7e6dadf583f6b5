/*
 * Shows a date-range popup with year, month and day wheels and two tabs, one for the start date
 * and one for the end date; the hour and minute wheels are hidden. The constructor sizes the
 * window, and generateCustomView finds the views and attaches the listeners. initData must then be
 * called before any scroll or tab tap, because it creates the adapters those handlers read and it
 * selects today on the wheels. currentType decides whether each wheel change is written to
 * loadTime and the start label or to unloadTime and the end label. Confirm passes both millisecond
 * values, and the two labels joined by "-", to the registered listener.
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

import java.util.ArrayList;
import java.util.Calendar;

/**
 * des:确认时间弹窗
 */
public class ConfirmTimeTwoPupWindow extends ZPopupWindow implements View.OnClickListener, OnWheelScrollListener {
    /**
     * Set by the tab clicks in onClick; setTimeData and setNormalTime read it to pick which field
     * and label a wheel value goes to.
     */
    private int currentType = 1;// 1起始时间 2结束时间 默认1

    private ConfirmOnClickListener confirmOnClickListener;
    private Context context;
    private TextView tv_title_pop;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ConstraintLayout conTabLeft;
    private ConstraintLayout conTabRight;
    private TextView tvLoadTimeTitle;
    private TextView tvUnloadTimeTitle;
    private TextView tvLoadTime;
    private TextView tvUnloadTime;
    private WheelView wlYear;
    private WheelView wlMonth;
    private WheelView wlDay;
    private WheelView wlHour;
    private WheelView wlMinute;


    private ChooseDateAdapter yearAdapter; //年份滚动adapter
    private ChooseDateAdapter monthAdapter; //月份滚动adapter
    private ChooseDateAdapter dayAdapter; //日期滚动adapter
    private ChooseDateAdapter hourAdapter; //小时滚动adapter
    private ChooseDateAdapter minuteAdapter; //分钟滚动adapter

    private ArrayList<TimeBean> mYearList;
    private ArrayList<TimeBean> mMonthList;
    private ArrayList<TimeBean> mDayList;
    private ArrayList<TimeBean> mHourList;
    private ArrayList<TimeBean> mMinuteList;

    private long timestamp; //时间戳，单位毫秒
    private Long createTime;


    public ConfirmTimeTwoPupWindow(Context mContext) {
        super(mContext);

        // Window height is the screen height minus the status bar minus 46dp.
        setHeight(DensityUtil.getScreenH(mContext) - DensityUtil.getStatusHeight(mContext) - DensityUtil.dp2px(mContext, 46));
    }


    @Override
    protected View generateCustomView(Context context) {
        // Kept because initData builds its adapters with it and onClick reads tab colours from its
        // resources.
        this.context = context;
        View view = View.inflate(context, R.layout.seller_layout_confirm_time, null);

        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tv_title_pop = view.findViewById(R.id.tv_title_pop);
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

        // Only a date is picked, so these two wheels are hidden; their scroll listeners are still
        // attached in initListener.
        wlHour.setVisibility(View.GONE);
        wlMinute.setVisibility(View.GONE);

        tv_title_pop.setText("有效期");
        initListener();
        return view;
    }


    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        conTabLeft.setOnClickListener(this);
        conTabRight.setOnClickListener(this);

        // 设置wl滚动事件
        wlYear.addScrollingListener(this);
        wlMonth.addScrollingListener(this);
        wlDay.addScrollingListener(this);
        wlHour.addScrollingListener(this);
        wlMinute.addScrollingListener(this);
    }


    /**
     * Fills the wheels, selects today and writes the first label; it returns this so it can be
     * chained after the constructor.
     */
    public ConfirmTimeTwoPupWindow initData() {
        int currentYear = DateUtil.getCurrentYear();
        int currentMonth = DateUtil.getCurrentMonth();
        mYearList = DateUtil.getAllYearTwo();
        mMonthList = DateUtil.getAllMonth();
        // The day list is built for the current year and month, so its length matches that month.
        mDayList = DateUtil.getAllDay(currentYear, currentMonth);

        yearAdapter = new ChooseDateAdapter(context);
        yearAdapter.setDateList(mYearList);

        monthAdapter = new ChooseDateAdapter(context);
        monthAdapter.setDateList(mMonthList);

        dayAdapter = new ChooseDateAdapter(context);
        dayAdapter.setDateList(mDayList);

        wlYear.setViewAdapter(yearAdapter);
        wlMonth.setViewAdapter(monthAdapter);
        wlDay.setViewAdapter(dayAdapter);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);


        // Each wheel is matched by text: the year is compared as a plain number string. If no
        // entry matches, the wheel keeps its default item.
        if (mYearList != null && mYearList.size() > 0) {
            for (int i = 0; i < mYearList.size(); i++) {
                if (!TextUtils.isEmpty(mYearList.get(i).getTime())) {
                    if (mYearList.get(i).getTime().equals(String.valueOf(year))) {
                        wlYear.setCurrentItem(i);
                        yearAdapter.setCurrPosition(i);
                        break;
                    }
                }
            }
        }
        if (mMonthList != null && mMonthList.size() > 0) {
            for (int i = 0; i < mMonthList.size(); i++) {
                if (!TextUtils.isEmpty(mMonthList.get(i).getTime())) {
                    // Months and days in the lists are zero-padded, so a month of 3 is compared as
                    // "03", while 11 is compared as "11".
                    if (mMonthList.get(i).getTime().equals(month < 10 ? "0" + month : (String.valueOf(month)))) {
                        wlMonth.setCurrentItem(i);
                        monthAdapter.setCurrPosition(i);
                        break;
                    }
                }
            }
        }

        if (mDayList != null && mDayList.size() > 0) {
            for (int i = 0; i < mDayList.size(); i++) {
                if (!TextUtils.isEmpty(mDayList.get(i).getTime())) {
                    if (mDayList.get(i).getTime().equals(day < 10 ? "0" + day : (String.valueOf(day)))) {
                        wlDay.setCurrentItem(i);
                        dayAdapter.setCurrPosition(i);
                        break;
                    }
                }
            }
        }
        // With currentType at its default of 1, this fills loadTime and the start label from the
        // selected wheels.
        setNormalTime();

        return this;
    }


    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped, so confirm or cancel
        // can't fire twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            if (confirmOnClickListener != null) {
                confirmOnClickListener.onCancel();
            }
        } else if (i == R.id.tv_confirm) {
            if (confirmOnClickListener != null) {
                // loadTime and unloadTime stay 0 until a date has been written to them. The text
                // is the two labels joined as start-end.
                confirmOnClickListener.onConfirm(loadTime, unloadTime, tvLoadTime.getText().toString() + "-" + tvUnloadTime.getText().toString());
            }
        } else if (i == R.id.con_tab_left) {
            // The left tab gets the highlight background, and its texts turn white while the right
            // tab's texts turn black; the right branch does the opposite.
            currentType = 1;
            conTabLeft.setBackgroundResource(R.mipmap.bg_confirm_time_tab_left);
            conTabRight.setBackground(null);

            tvLoadTime.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvLoadTime.setHintTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvLoadTimeTitle.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvUnloadTime.setTextColor(context.getResources().getColor(R.color.color_000000));
            tvUnloadTime.setHintTextColor(context.getResources().getColor(R.color.color_000000));
            tvUnloadTimeTitle.setTextColor(context.getResources().getColor(R.color.color_000000));

        } else if (i == R.id.con_tab_right) {
            currentType = 2;
            conTabRight.setBackgroundResource(R.mipmap.bg_confirm_time_tab_right);
            conTabLeft.setBackground(null);

            tvLoadTime.setTextColor(context.getResources().getColor(R.color.color_000000));
            tvLoadTime.setHintTextColor(context.getResources().getColor(R.color.color_000000));
            tvLoadTimeTitle.setTextColor(context.getResources().getColor(R.color.color_000000));
            tvUnloadTime.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvUnloadTime.setHintTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvUnloadTimeTitle.setTextColor(context.getResources().getColor(R.color.color_ffffff));

            // The first time the end tab is opened, its label is empty, so the date now on the
            // wheels is copied into unloadTime. Later switches keep the value already chosen.
            if (TextUtils.isEmpty(tvUnloadTime.getText().toString())) {
                setNormalTime();
            }
        }
    }


    public void onDismiss() {
        dismiss();
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Keeps each adapter's highlighted position in step with the item its wheel stopped on.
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
            // For example, if the day wheel is on index 30 and the new month has 28 entries, then
            // 30 > 27, so the wheel and its highlight move to index 27.
            if (wlDay.getCurrentItem() > mDayList.size() - 1) {
                wlDay.setCurrentItem(mDayList.size() - 1);
                dayAdapter.setCurrPosition(mDayList.size() - 1);
            }
        }
        // Every stop of any wheel rewrites the label of the active tab with the current
        // year/month/day.
        setTimeData();
    }

    /**
     * Milliseconds for the start and end dates, as parsed by DateUtil.getStringToDate; each is 0
     * until set.
     */
    private long loadTime = 0;
    private long unloadTime = 0;

    private void setTimeData() {
        // Stamped with the current time on each wheel stop.
        createTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        TimeBean timeBeanYear = (TimeBean) yearAdapter.getItem(wlYear.getCurrentItem());
        TimeBean timeBeanMonth = (TimeBean) monthAdapter.getItem(wlMonth.getCurrentItem());
        TimeBean timeBeanDay = (TimeBean) dayAdapter.getItem(wlDay.getCurrentItem());


        // Builds text such as "yyyy/MM/dd" from the three selected entries; the zero-padded month
        // and day fit that pattern.
        sb.append(timeBeanYear.getTime())
                .append("/")
                .append(timeBeanMonth.getTime())
                .append("/")
                .append(timeBeanDay.getTime());
        String strTime = sb.toString();

        // The text is parsed to milliseconds, and the label shows that value formatted back by
        // DateUtil.getDotTimeStr3.
        long stringToDate = DateUtil.getStringToDate(strTime, "yyyy/MM/dd");
        if (currentType == 1) {
            loadTime = stringToDate;
            tvLoadTime.setText(DateUtil.getDotTimeStr3(stringToDate));
        } else {
            unloadTime = stringToDate;
            tvUnloadTime.setText(DateUtil.getDotTimeStr3(stringToDate));
        }
    }

    /**
     * Same steps as setTimeData without the createTime stamp; initData and the first switch to the
     * end tab use it.
     */
    private void setNormalTime() {
        TimeBean timeBeanYear = (TimeBean) yearAdapter.getItem(wlYear.getCurrentItem());
        TimeBean timeBeanMonth = (TimeBean) monthAdapter.getItem(wlMonth.getCurrentItem());
        TimeBean timeBeanDay = (TimeBean) dayAdapter.getItem(wlDay.getCurrentItem());

        StringBuilder sb = new StringBuilder();
        sb.append(timeBeanYear.getTime())
                .append("/")
                .append(timeBeanMonth.getTime())
                .append("/")
                .append(timeBeanDay.getTime());
        String strTime = sb.toString();

        long stringToDate = DateUtil.getStringToDate(strTime, "yyyy/MM/dd");
        if (currentType == 1) {
            loadTime = stringToDate;
            tvLoadTime.setText(DateUtil.getDotTimeStr3(stringToDate));
        } else {
            unloadTime = stringToDate;
            tvUnloadTime.setText(DateUtil.getDotTimeStr3(stringToDate));
        }
    }

    public void setOnClickListener(ConfirmOnClickListener confirmOnClickListener) {
        this.confirmOnClickListener = confirmOnClickListener;
    }


    /**
     * Callbacks for the two buttons; the popup does not close itself in either case.
     */
    public interface ConfirmOnClickListener {
        void onCancel();

        void onConfirm(long loadTime, long unloadTime, String timeStr);
    }
}
