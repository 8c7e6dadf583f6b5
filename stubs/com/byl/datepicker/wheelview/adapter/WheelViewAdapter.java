// Stand-in for byl datepicker's WheelViewAdapter (com.byl.datepicker.wheelview): the rows a wheel shows.
package com.byl.datepicker.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    /** The row for item index; convertView is an earlier row to reuse, or null. */
    View getItem(int index, View convertView, ViewGroup parent);

    /** A row for the places above the first and below the last item; the wheel here leaves them blank. */
    View getEmptyItem(View convertView, ViewGroup parent);

    /** The wheel redraws its rows when the adapter reports a change. */
    void registerDataSetObserver(DataSetObserver observer);
}
