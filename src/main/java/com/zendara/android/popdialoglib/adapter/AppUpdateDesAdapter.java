/*
 * Shows a list of strings, one row each, by inflating the update-description item layout and
 * handing each string to AppUpdateDesViewHolder, which puts it in a text view.
 */
package com.zendara.android.popdialoglib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.popdialoglib.R;

public class AppUpdateDesAdapter extends BaseRvAdapter<String> {

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popdialog_layout_app_update_des_item, parent, false);
        return new AppUpdateDesViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // The row's string is read from the adapter's data list by position and passed unchanged
        // to the holder.
        holder.onBind(getData().get(position));
    }
}
