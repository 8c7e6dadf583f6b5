/*
 * Binds a selectable driver row from a DriverBean. The constructor finds the views and keeps the
 * row's context, and onBind casts the item and passes it to bindDriver. bindDriver resets the head
 * image to the default icon, shows the name and phone, shows the work-total layout only when freq
 * is non-empty and sets the checkbox from isChecked(), so a recycled row is fully rewritten.
 */
package com.zendara.android.sellerplanlib.selectdriver.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellerplanlib.R;

public class SelectDriverHolder2 extends BaseViewHolder {

    private ImageView headImage;
    private TextView nameText;
    private TextView phoneText;
    private TextView workTotalText;
    private LinearLayout workTotalLayout;
    private CheckBox driverCheckBox;
    public View itemView;
    private Context context;

    @Override
    public void onBind(Object obj) {
        DriverBean driverBean = (DriverBean) obj;
        bindDriver(driverBean);

    }

    public SelectDriverHolder2(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // The context is kept so bindDriver can load the default icon drawable from resources.
        context = itemView.getContext();
        workTotalLayout = itemView.findViewById(R.id.ll_work_total);
        phoneText = itemView.findViewById(R.id.tv_phone);
        nameText = itemView.findViewById(R.id.tv_item_select_name);
        workTotalText = itemView.findViewById(R.id.tv_work_total);
        driverCheckBox = itemView.findViewById(R.id.cb_driver);
        headImage = itemView.findViewById(R.id.iv_head);
    }

    public void bindDriver(DriverBean downloadBean) {
        super.onBind(downloadBean);
        headImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.seller_icon_default_owner));
        String name = downloadBean.getDriverName();
        nameText.setText(name);
        String phone = downloadBean.getDriverTel();
        phone = StringUtil.splitNum(phone);
        phoneText.setText(phone);
        // A null or empty freq hides the layout; the GONE branch matters because a recycled row
        // may have had it visible.
        if (!TextUtils.isEmpty(downloadBean.getFreq())) {
            workTotalLayout.setVisibility(View.VISIBLE);
            workTotalText.setText(downloadBean.getFreq());
        } else {
            workTotalLayout.setVisibility(View.GONE);
        }

        // Only the checked state changes here; the checkbox background is not touched by this
        // holder.
        driverCheckBox.setChecked(downloadBean.isChecked());


    }
}
