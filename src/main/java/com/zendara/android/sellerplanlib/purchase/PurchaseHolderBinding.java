/*
 * Row holder for one purchase order. The constructor looks up the four text views once, and onBind
 * fills them with the order number, supplier, material and remaining quantity plus unit. A null
 * order leaves the recycled row's previous text in place.
 */
package com.zendara.android.sellerplanlib.purchase;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.bean.PurchaseOrderBean;
import com.zendara.android.sellerplanlib.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PurchaseHolderBinding extends BaseBindingViewHolder<View, PurchaseOrderBean> {
    private final TextView tvPurchasNumber;
    private final TextView tvSupplier;
    private final TextView tvGoodsName;
    private final TextView tvGoodsNumber;

    public PurchaseHolderBinding(View view) {
        super(view);
        tvPurchasNumber = view.findViewById(R.id.tv_single_number);
        tvSupplier = view.findViewById(R.id.tv_supplier);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        tvGoodsNumber = view.findViewById(R.id.tv_goods_number);


    }

    @Override
    public void onBind(PurchaseOrderBean bean) {
        if (bean != null) {
            tvPurchasNumber.setText(bean.getPurchaseNo());
            tvSupplier.setText(bean.getSupplier());
            tvGoodsName.setText(bean.getMateriel());
            // Surplus is turned into a string, parsed as a BigDecimal and formatted with grouping
            // and three decimals, then the unit is appended; for example, 1234.5 with unit kg
            // shows as 1,234.500kg.
            tvGoodsNumber.setText(getFormat("#,##0.000", bean.getSurplus() + "") + bean.getUnit());
        }
    }

    public String getFormat(String format, String str) {
        DecimalFormat df = new DecimalFormat(format);
        return df.format(new BigDecimal(str));
    }
}
