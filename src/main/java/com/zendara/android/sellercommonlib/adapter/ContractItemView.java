/*
 * Row view for a contract company. The constructor inflates seller_item_contract into this
 * FrameLayout and looks up its text views, and onBind then fills the company name and the
 * invoicing setting from a CompanyBean.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.sellercommonlib.R;

public class ContractItemView extends FrameLayout {
    private final Context mContext;
    public TextView mTvCompany;
    public TextView mTvDrawerSet;
    public TextView mTvServiceRatio;
    public TextView mTvInsureRatio;
    public View itemView;

    public ContractItemView(Context context) {
        this(context, null);
    }

    public ContractItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContractItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_contract, this, true);
        mTvCompany = view.findViewById(R.id.tv_item_contract_company);
        mTvServiceRatio = view.findViewById(R.id.tv_item_service_ratio);
        mTvInsureRatio = view.findViewById(R.id.tv_item_insure_ratio);
        mTvDrawerSet = view.findViewById(R.id.tv_item_drawer_set);
    }

    /**
     * A null bean returns at once; an empty name or checkPay leaves the matching text as it was.
     */
    public void onBind(CompanyBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getName())) {
            mTvCompany.setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getCheckPay())) {
            String s = "";
            // checkPay is a code: "0", "1" and "2" select the three invoicing modes. Any other
            // non-empty code leaves s empty, so the view shows only the "开票设置：" prefix.
            switch (bean.getCheckPay()) {
                case "0":
                    s = "先票后款（票后支付）";
                    break;
                case "1":
                    s = "先款后票";
                    break;
                case "2":
                    s = "先票后款（票前支付服务费）";
                    break;
            }
            mTvDrawerSet.setText("开票设置：" + s);
        }

    }
}
