/*
 * Feeds a wheel-style date picker from a list of time items, serving each row as a text view. A
 * row is drawn larger and darker when its position equals the highlighted one. Both the list and
 * the highlight position are set from outside, and each setter triggers a redraw. The wheel
 * interface calls reach the same row-building code as the list adapter calls.
 */
package com.zendara.android.commonlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.byl.datepicker.wheelview.adapter.WheelViewAdapter;
import com.zendara.android.commonlib.R;
import com.zendara.android.commonlib.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择器
 */

public class ChooseDateAdapter extends BaseAdapter implements WheelViewAdapter {
    public static String MAX_VALUE = "12";
    /**
     * Replaced wholesale by setDateList; getCount treats null as empty.
     */
    private List<TimeBean> mDataList = new ArrayList<>();
    private final Context mContext;
    private int mCurrPosition = 0;

    public ChooseDateAdapter(Context context) {
        mContext = context;
    }

    /**
     * 设置 滚轮时间 数据
     */
    public void setDateList(List<TimeBean> dateList) {
        mDataList = dateList;
        notifyDataSetChanged();
    }


    /**
     * 设置 高亮 时间 的position
     */
    public void setCurrPosition(int currPosition) {
        mCurrPosition = currPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if ((null == mDataList) || (0 == mDataList.size())) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the end returns the recycled view untouched, which is null when nothing
        // was recycled.
        if (mDataList.size() <= position) {
            return convertView;
        }
        TextView tvTime;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.commonlib_layout_time_choose, null);
            tvTime = convertView.findViewById(R.id.tv_day);
            // The tag caches the text view so that reused rows skip findViewById.
            convertView.setTag(tvTime);
        } else {
            tvTime = (TextView) convertView.getTag();
        }
        // Example: after setCurrPosition(2), row 2 shows 17sp black text and every other row shows
        // 14sp grey text.
        if (mCurrPosition == position) {
            setSelectDate(tvTime);
        } else {
            setUnSelectDate(tvTime);
        }

        tvTime.setText(mDataList.get(position).getTime());
        return convertView;
    }

    private void setUnSelectDate(TextView tvTime) {
        tvTime.setTextSize(14);
        tvTime.setTextColor(mContext.getResources().getColor(R.color.color_aaaaaa));
    }

    private void setSelectDate(TextView tvTime) {
        tvTime.setTextSize(17);
        tvTime.setTextColor(mContext.getResources().getColor(R.color.color_000000));
    }


    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Offers no empty placeholder row; callers get null.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemsCount() {
        // Unlike getCount, this reads the size directly, so the list must be non-null here.
        return mDataList.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return getView(index, convertView, parent);
    }
}
