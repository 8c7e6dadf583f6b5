/*
 * Supplies a fixed footer for a recycler list: createFooterView inflates a layout at full width
 * and content height, and refreshFooterView ignores the FooterData it receives, so the footer
 * never changes after inflation.
 */
package com.zendara.android.sellercommonlib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.solrevel.zrecyclerviewlib.BaseRvFooterView;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;

import com.zendara.android.sellercommonlib.R;

public class RvFootView extends BaseRvFooterView<FooterData> {


    public RvFootView(Context context, FooterData contentData) {
        super(context, contentData);
    }

    @Override
    public View createFooterView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_plan_button, null);
        // The view is inflated without a parent, so its root gets layout params here.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void refreshFooterView(FooterData contentData) {

    }
}
