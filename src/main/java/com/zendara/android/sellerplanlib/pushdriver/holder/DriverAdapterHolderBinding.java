/*
 * Fills one driver row from a PushDriverBean with the name, a formatted phone number and two
 * warning areas. The constructor looks up each child view once by id and keeps it in a field, and
 * onBind then only sets text and visibility on those fields. In this row the cooperation count and
 * the checkbox are always hidden. The error icon and message follow isNormal, and a fixed warning
 * text appears only when both law flags are set.
 */
package com.zendara.android.sellerplanlib.pushdriver.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.PushDriverBean;
import com.zendara.android.sellerplanlib.R;

public class DriverAdapterHolderBinding extends BaseBindingViewHolder<View, PushDriverBean> {

    public View itemView;
    public LinearLayout llCooperate;
    public TextView tvEn;
    public TextView tvName;
    public TextView tvCooperate;
    public CheckBox checkBox;
    public TextView tvException;
    private final ImageView mIvError;
    private final TextView mTvErrorMsg;


    public DriverAdapterHolderBinding(View itemView) {
        super(itemView);
        this.itemView = itemView;

        llCooperate = itemView.findViewById(R.id.ll_work_total);
        tvEn = itemView.findViewById(R.id.tv_phone);
        tvName = itemView.findViewById(R.id.tv_item_select_name);
        tvCooperate = itemView.findViewById(R.id.tv_work_total);
        checkBox = itemView.findViewById(R.id.cb_driver);
        tvException = itemView.findViewById(R.id.tv_exception);
        //初始化异常提示view
        mIvError = itemView.findViewById(R.id.iv_error);
        mTvErrorMsg = itemView.findViewById(R.id.tv_error_msg);
    }

    @Override
    public void onBind(PushDriverBean data) {
        String expressBeanName = data.brokerName;
        tvName.setText(expressBeanName);
        String brokerTel = data.brokerTel;

        // The raw brokerTel goes through StringUtil.splitNum before display; no null check is made
        // here.
        tvEn.setText(StringUtil.splitNum(brokerTel));
        llCooperate.setVisibility(View.GONE);
        // The count text is set although its container was hidden on the line above, so it is not
        // visible in this row.
        tvCooperate.setText(data.freq);
        checkBox.setVisibility(View.GONE);

        /*<----------------------------------异常提示-------------------------------------->*/
        if (data.isNormal) {
            // Both branches set visibility explicitly, so a view bound earlier to another item
            // never keeps that item's error state.
            mIvError.setVisibility(View.GONE);
            mTvErrorMsg.setVisibility(View.GONE);
        } else {
            mIvError.setVisibility(View.VISIBLE);
            mTvErrorMsg.setVisibility(View.VISIBLE);
        }
        // The warning needs both checks true; for example, status true and enable false hides the
        // text view.
        if (data.isLawStatus() && data.isLawEnable()) {
            tvException.setText("该联司机态异常，选择请谨慎");
            tvException.setVisibility(View.VISIBLE);
        } else {
            tvException.setVisibility(View.GONE);
        }
    }
}
