/*
 * Holds one inflated row and writes a bound string into its content text view.
 */
package com.zendara.android.popdialoglib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.popdialoglib.R;

public class AppUpdateDesViewHolder extends BaseBindingViewHolder<View, String> {
    private final TextView tvContent;
    private final Context context;

    public AppUpdateDesViewHolder(View view) {
        super(view);
        context = view.getContext();
        // The text view is looked up once here and reused on every bind.
        tvContent = (TextView) view.findViewById(R.id.tv_content);
    }

    @Override
    public void onBind(String data) {
        super.onBind(data);
        // A null string skips setText, so the view keeps whatever text it already shows.
        if (data == null) {
            return;
        }
        tvContent.setText(data);
    }
}
