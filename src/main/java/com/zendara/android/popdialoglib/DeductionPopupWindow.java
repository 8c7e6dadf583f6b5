/*
 * Shows a vertical list of DeductionData items in a popup with a close text, sized from the screen
 * height less the status bar and a 46 dp strip. generateCustomView builds the content and its
 * layout manager. setData attaches an adapter only when there is something to show.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.popdialoglib.adapter.DeductionNotifyAdapter;
import com.zendara.android.popdialoglib.bean.DeductionData;

import java.util.ArrayList;

public class DeductionPopupWindow extends ZPopupWindow implements View.OnClickListener {
    private TextView mTvEnsure;
    private ZRecyclerView mRvPop;
    private ArrayList<DeductionData> mDeductionData;
    public DeductionPopupWindow(Context context) {
        // Passes false to the ZPopupWindow constructor, unlike DebitWeightPopupWindow, which uses
        // the one-argument form.
        super(context,false);
        this.setHeight(DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context,46.0F));
    }

    @Override
    protected View generateCustomView(Context context) {
        View customView = View.inflate(context, R.layout.popdialog_layout_deduction_notify, null);
        customView.setPadding(0,15,0,0);
        View view = customView.findViewById(R.id.layout);
        // The inner layout gets a white drawable from DrawableUtil.getDrawable with a first
        // argument of 15, while the outer view keeps a 15-pixel top padding.
        view.setBackground(DrawableUtil.getDrawable(15,Color.WHITE,0,0));
        mTvEnsure = customView.findViewById(R.id.tv_close);
        mTvEnsure.setOnClickListener(this);
        mRvPop = customView.findViewById(R.id.rv_deduction_instructions_pop_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRvPop.setLayoutManager(linearLayoutManager);
        return customView;
    }

    /**
     * Each non-empty call builds a new DeductionNotifyAdapter and replaces the old one. A null or
     * empty list leaves whatever adapter, if any, is already attached. The list passed in is
     * handed to the adapter, not kept in the field of the same name.
     */
    public DeductionPopupWindow setData(ArrayList<DeductionData> mDeductionData){
        if (mDeductionData != null && mDeductionData.size()> 0) {
            DeductionNotifyAdapter deductionNotifyAdapter = new DeductionNotifyAdapter();
            deductionNotifyAdapter.setData(mDeductionData);
            mRvPop.setAdapter(deductionNotifyAdapter);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }
}
