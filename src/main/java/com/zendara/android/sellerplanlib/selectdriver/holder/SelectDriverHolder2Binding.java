/*
 * Binds one driver record into a selectable list row, which has a second presentation for records
 * whose type is 3. For every record, the name, formatted phone, optional caution line and checked
 * state come from the bean. Type 3 records get a driver head icon, no cooperation block and a
 * plate row split into a two-character prefix and the rest. Other records get the default head
 * icon and no plate row. Each visibility is set on every bind because rows are reused.
 */
package com.zendara.android.sellerplanlib.selectdriver.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellerplanlib.R;

public class SelectDriverHolder2Binding extends BaseBindingViewHolder<View, DriverBean> {
    public View itemView;
    private final Context mContext;
    private final LinearLayout llCooperate;
    private final TextView tvEn;
    private final TextView tvName;
    private final TextView tvCooperate;
    private final CheckBox checkBox;
    private final ImageView ivBroker;
    private final LinearLayout mLlCar;
    private final RelativeLayout mRlCarNo;
    private final TextView mTvA;
    private final View mTvB;
    private final TextView mTvC;
    private final TextView tvException;

    public SelectDriverHolder2Binding(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.mContext = itemView.getContext();
        llCooperate = (LinearLayout) itemView.findViewById(R.id.ll_work_total);
        tvEn = (TextView) itemView.findViewById(R.id.tv_phone);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_select_name);
        tvCooperate = (TextView) itemView.findViewById(R.id.tv_work_total);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_driver);
        ivBroker = itemView.findViewById(R.id.iv_head);
        mLlCar = itemView.findViewById(R.id.ll_item_select_car);
        mRlCarNo = itemView.findViewById(R.id.rl_item_select_car_layout);
        mTvA = itemView.findViewById(R.id.tv_item_select_a);
        mTvB = itemView.findViewById(R.id.tv_item_select_b);
        mTvC = itemView.findViewById(R.id.tv_item_select_c);
        tvException = itemView.findViewById(R.id.tv_exception);
    }


    @Override
    public void onBind(DriverBean bean) {
        super.onBind(bean);
        String driverName = bean.getDriverName();
        tvName.setText(driverName);
        tvEn.setText(StringUtil.splitNum(bean.getDriverTel()));
        // The warning shows only when both flags are true, and it is hidden again otherwise.
        if (bean.isLawStatus() && bean.isLawEnable()) {
            tvException.setText("该司机状态异常，选择请谨慎");
            tvException.setVisibility(View.VISIBLE);
        } else {
            tvException.setVisibility(View.GONE);
        }

        String freq = bean.getFreq();
        // The cooperation block is hidden when freq is empty or the type is 3. The type 3 branch
        // below also hides it.
        if (TextUtils.isEmpty(freq) || bean.getType() == 3) {
            llCooperate.setVisibility(View.GONE);
        } else {
            llCooperate.setVisibility(View.VISIBLE);
            tvCooperate.setText(bean.getFreq());
        }
        // The checkbox state is taken from the bean each time, so it survives row reuse only
        // through the bean.
        checkBox.setChecked(bean.isChecked());
        // The type chooses both the head icon and whether a plate row can appear.
        if (bean.getType() == 3) {
            ivBroker.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_icon_driver_head));
            llCooperate.setVisibility(View.GONE);
            // A type 3 record with an empty car number hides the plate row instead of showing
            // blank fields.
            if (!TextUtils.isEmpty(bean.getCarNo())) {
                mLlCar.setVisibility(View.VISIBLE);
                String carNo = bean.getCarNo();
                String carNoToo;
                String carNoCc;
                if (!TextUtils.isEmpty(carNo)) {
                    // The plate is split so its first two characters go to mTvA and the remainder
                    // goes to mTvC. For example, "AB12345" gives "AB" and "12345".
                    carNoToo = carNo.substring(0, 2);
                    carNoCc = carNo.substring(2);
                    mTvA.setText(carNoToo);
                    mTvC.setText(carNoCc);
                }

            } else {
                mLlCar.setVisibility(View.GONE);
            }
        } else {
            // Records of any other type get the default head icon, and the plate row is hidden so
            // a reused row from a type 3 record does not leak its plate.
            ivBroker.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_icon_head));
            mLlCar.setVisibility(View.GONE);
        }

    }
}
