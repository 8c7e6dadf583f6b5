/*
 * Supplies DayBean entries as rows both to list-style views, through BaseAdapter, and to a wheel
 * picker, through WheelViewAdapter. The wheel's getItem delegates to getView, so both paths share
 * one row layout and recycling scheme. The row at mCurrPosition is drawn larger and dark, and
 * every other row is drawn smaller and grey. Both setters replace their state and call
 * notifyDataSetChanged so attached views redraw.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.byl.datepicker.wheelview.adapter.WheelViewAdapter;
import com.zendara.android.commonlib.bean.DayBean;
import com.zendara.android.sellercommonlib.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseDayAdapter extends BaseAdapter implements WheelViewAdapter {

    public static String MAX_VALUE = "12";
    public static int TYPE_LEFT = 1;
    public static int TYPE_RIGHT = 2;


    private final Context mContext;
    private List<DayBean> mDataList = new ArrayList<>();
    /**
     * Index of the highlighted row; it starts at the first entry.
     */
    private int mCurrPosition = 0;


    public ChooseDayAdapter(Context context) {
        mContext = context;
    }


    public void setDateList(List<DayBean> dateList) {
        mDataList = dateList;
        notifyDataSetChanged();
    }


    public void setCurrPosition(int position) {
        mCurrPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows here.
        return (mDataList == null || mDataList.size() == 0) ? 0 : mDataList.size();
    }


    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the end returns convertView unchanged, which is null when there is no
        // recycled view.
        if (mDataList.size() <= position) {
            return convertView;
        }
        TextView tvDate;
        // The TextView is kept as the view's tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.seller_item_date_choose, null);
            tvDate = convertView.findViewById(R.id.holder_tv_date);
            convertView.setTag(tvDate);
        } else {
            tvDate = (TextView) convertView.getTag();
        }
        // The style is reset on every bind, because a recycled view may still carry the other
        // state.
        if (mCurrPosition == position) {
            setSelectDate(tvDate);
        } else {
            setUnSelectDate(tvDate);
        }
        tvDate.setText((mDataList.get(position).getDay()));
        return convertView;
    }

    private void setUnSelectDate(TextView textView) {
        // With the single-argument setTextSize the values are in sp, so the selected row is 17 sp
        // against 14 sp.
        textView.setTextSize(14);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_aaaaaa));
    }


    private void setSelectDate(TextView textView) {
        textView.setTextSize(17);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_000000));
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getItemsCount() {
        return mDataList.size();
    }

    @Override
    public View getItem(int position, View convertView, ViewGroup parent) {
        // Wheel requests reuse the list rendering, including the selected-row styling.
        return getView(position, convertView, parent);
    }
}
