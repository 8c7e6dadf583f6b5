/*
 * Binds one purchase order to a list row. onBind casts the item, and bindData writes the order
 * number, supplier, material name and remaining quantity with its unit into the four text views.
 */
package com.zendara.android.sellerplanlib.purchase;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.bean.PurchaseOrderBean;
import com.zendara.android.sellerplanlib.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 采购项
 */

public class PurchaseHolder extends BaseViewHolder {

    //单号
    private TextView singleNumberTv;

    //供应商
    private TextView supplierTv;

    //货物名称
    private TextView goodsNameTv;

    //货物数量
    private TextView goodsNumberTv;

    public PurchaseHolder(View view) {
        super(view);

        singleNumberTv=(TextView)view.findViewById(R.id.tv_single_number);
        supplierTv=(TextView)view.findViewById(R.id.tv_supplier);
        goodsNameTv=(TextView)view.findViewById(R.id.tv_goods_name);
        goodsNumberTv=(TextView)view.findViewById(R.id.tv_goods_number);


    }

    @Override
    public void onBind(Object o) {
        bindData((PurchaseOrderBean) o);
    }

    /**
     * 数据绑定
     * @param orderBean 项数据
     */
    public void bindData(PurchaseOrderBean orderBean){
        // A null order leaves the row's views as they were.
        if (orderBean ==null){
            return;
        }
        singleNumberTv.setText(orderBean.getPurchaseNo());

        supplierTv.setText(orderBean.getSupplier());
        goodsNameTv.setText(orderBean.getMateriel());

        // The surplus goes to formatNumber as a string, so 12345.6 becomes "12,345.600", and the
        // unit is appended with no space.
        String digit=formatNumber("#,##0.000",orderBean.getSurplus()+"");
        goodsNumberTv.setText(digit+ orderBean.getUnit());




    }

    /**
     * 格式化数字
     * @param formatStr 格式
     * @param amount 要格式化的数据
     * @return 返回值
     */
    public String formatNumber(String formatStr,String amount){
        // Grouping and decimal symbols follow the default locale, and rounding is half-even, so
        // 1.2345 gives "1.234".
        DecimalFormat df=new DecimalFormat(formatStr);
        // amount must parse as a decimal number, otherwise this constructor throws
        // NumberFormatException.
        BigDecimal bigDecimal=new BigDecimal(amount);
        return df.format(bigDecimal);
    }
}
