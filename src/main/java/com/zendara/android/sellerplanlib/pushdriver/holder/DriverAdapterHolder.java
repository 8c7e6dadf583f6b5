/*
 * Binds a driver entry to a list row. The constructor looks up the row's views once, and bindData
 * fills in the name and a filtered phone number while hiding the work-count section and the
 * selection checkbox.
 */
package com.zendara.android.sellerplanlib.pushdriver.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.PushDriverBean;
import com.zendara.android.sellerplanlib.R;

/**
 * 推送司机
 */

public class DriverAdapterHolder extends BaseViewHolder {
    public View rootView;
    public LinearLayout workTotalLayout;
    public TextView phoneTv;
    public TextView nameTv;
    public TextView workTotalTv;
    public CheckBox selectCb;

    public DriverAdapterHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        workTotalLayout = (LinearLayout) itemView.findViewById(R.id.ll_work_total);
        phoneTv = (TextView) itemView.findViewById(R.id.tv_phone);
        nameTv = (TextView) itemView.findViewById(R.id.tv_item_select_name);
        workTotalTv = (TextView) itemView.findViewById(R.id.tv_work_total);
        selectCb = (CheckBox) itemView.findViewById(R.id.cb_driver);
    }

    @Override
    public void onBind(Object o) {
        // The item must be a PushDriverBean: any other type throws ClassCastException, and null
        // throws NullPointerException in bindData.
        bindData((PushDriverBean) o);
    }

    /**
     * 数据绑定
     * @param pushDriverBean 项
     */
    public void bindData(PushDriverBean pushDriverBean) {
        String brokerName = pushDriverBean.brokerName;
        nameTv.setText(brokerName);
        //过滤手机号
        phoneTv.setText(StringUtil.filterPhone(pushDriverBean.brokerTel));

        // The work count text is still set on the next line, but its container stays hidden, so it
        // never shows.
        workTotalLayout.setVisibility(View.GONE);
        workTotalTv.setText(pushDriverBean.freq);

        // With the checkbox hidden, this row is display-only.
        selectCb.setVisibility(View.GONE);

    }



}
