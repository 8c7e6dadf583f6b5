/*
 * Shows a popup from the seller_layout_advant_route_pop layout with a route contact's shortened
 * name and phone number. The commit button is reported to a caller-supplied listener, and the
 * close icon only dismisses the popup. The TextView fields are filled in generateCustomView, so
 * setData works only after that inflation has run. setData and setOnEnsureClickListener return
 * this so calls can be chained.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;

public class RecommendAdvantPopupWindow extends ZPopupWindow implements View.OnClickListener {
    private TextView tvName;
    private TextView tvTel;
    private TextView tvPosition;

    public RecommendAdvantPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_advant_route_pop, null);
        tvName = view.findViewById(R.id.tv_name);
        tvTel = view.findViewById(R.id.tv_tel);
        tvPosition = view.findViewById(R.id.tv_position);

        view.findViewById(R.id.btn_commit).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        return view;
    }

    /**
     * bean must be non-null. Only the first character of the contact name is shown, followed by
     * the suffix 经理, so a name "AB" becomes "A经理". A null or empty name leaves tvName with
     * whatever text it already had, while the phone number is always set.
     */
    public RecommendAdvantPopupWindow setData(RecommendAdvantageRouteBean bean) {
        if (bean.getShuntContactsName() != null && bean.getShuntContactsName().length() > 0) {
            tvName.setText(bean.getShuntContactsName().substring(0, 1) + "经理");
        }
        tvTel.setText(bean.getShuntContactsTel());
        return this;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped by ClickUtil before either button is handled.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Commit only notifies the listener and does not dismiss, so the popup stays open unless
        // the listener closes it.
        if (id == R.id.btn_commit) {
            if (null != onEnsureClickListener) {
                onEnsureClickListener.onEnsureClick();
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }


    public RecommendAdvantPopupWindow setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }

    private OnEnsureClickListener onEnsureClickListener;

    public interface OnEnsureClickListener {
        void onEnsureClick();
    }
}
