/*
 * Draws one car row and decides whether the car can be selected. A car with deviceStatus 1 is
 * shown as 可用 in blue, and any other status as 不可用 in black. Unusable cars and usable cars with
 * the owner flag are made unclickable and have their checked flag cleared on the bean itself, so
 * binding changes the selection model as a side effect. Only usable cars without the owner flag
 * are clickable, with the checkbox mirroring data.isChecked().
 */
package com.zendara.android.sellerplanlib.popupwindow.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.bean.CarBean;
import com.zendara.android.sellerplanlib.R;

public class SelectCarHolder extends BaseBindingViewHolder<View, CarBean> {
    private final CheckBox mCbSelectCar;
    private final TextView mTvCarA;
    private final TextView mTvCarC;
    private final TextView mTvStatus;
    private final View mViewContent;
    private final TextView mTvUseable;

    public SelectCarHolder(View itemView) {
        super(itemView);
        mCbSelectCar = itemView.findViewById(R.id.cb_select_car);
        mTvCarA = itemView.findViewById(R.id.tv_item_select_a);
        mTvCarC = itemView.findViewById(R.id.tv_item_select_c);
        mTvStatus = itemView.findViewById(R.id.tv_select_car_status);
        mViewContent = itemView.findViewById(R.id.select_car_view);
        mTvUseable = itemView.findViewById(R.id.tv_select_car_useable);
    }

    @Override
    public void onBind(CarBean data) {
        super.onBind(data);

        if (data.getDeviceStatus() != 1) {
            //不可用
            data.setChecked(false);
            mViewContent.setClickable(false);
            mCbSelectCar.setClickable(false);
            mCbSelectCar.setChecked(false);
            mViewContent.setAlpha(1f);
            mTvStatus.setText("不可用");
            mTvStatus.setTextColor(Color.BLACK);

            String vehicleNo = data.getVehicleNo();

            if (!TextUtils.isEmpty(vehicleNo)) {

                // The plate is split after the second character: a seven-character number puts two
                // characters in mTvCarA and five in mTvCarC. A non-empty number shorter than two
                // characters makes substring throw StringIndexOutOfBoundsException.
                String carA = vehicleNo.substring(0, 2);
                String carB = vehicleNo.substring(2);
                mTvCarA.setText(carA);
                mTvCarC.setText(carB);

            } else {
                mTvCarA.setText("");
                mTvCarC.setText("");
            }

            // The notice text is the same in both branches and only the colour differs, red for
            // owner cars; for other cars the view is hidden anyway.
            mTvUseable.setVisibility(data.isOwnerFlag() ? View.VISIBLE : View.GONE);
            if (data.isOwnerFlag()) {
                mTvUseable.setText("该车辆为货主公司自有车辆，不可选择");
                mTvUseable.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_e02020));
            } else {
                mTvUseable.setText("该车辆为货主公司自有车辆，不可选择");
                mTvUseable.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_000000));
            }
        } else {

            //自有车辆：半透明且不可选
            if (data.isOwnerFlag()) {

                // Only owner-flagged usable cars are dimmed. Every other row resets
                // mViewContent's alpha to full.
                mViewContent.setAlpha(0.5f);
                // Clearing the bean's flag, not just the checkbox, keeps an owner car out of the
                // selection even if it was checked before.
                data.setChecked(false);
                mViewContent.setClickable(false);
                mCbSelectCar.setClickable(false);
                mCbSelectCar.setChecked(false);
            } else {
                mViewContent.setAlpha(1f);
                mViewContent.setClickable(true);
                mCbSelectCar.setClickable(true);
                // The checkbox is refreshed from the bean on every bind so a recycled row never
                // shows another car's state.
                mCbSelectCar.setChecked(data.isChecked());
            }

            //可用
            mTvStatus.setText("可用");
            mTvStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.color_0066ff));

            String vehicleNo = data.getVehicleNo();
            if (!TextUtils.isEmpty(vehicleNo)) {

                String carA = vehicleNo.substring(0, 2);
                String carB = vehicleNo.substring(2);
                mTvCarA.setText(carA);
                mTvCarC.setText(carB);
            } else {
                mTvCarA.setText("");
                mTvCarC.setText("");
            }

            //自有车辆显示提示
            mTvUseable.setVisibility(data.isOwnerFlag() ? View.VISIBLE : View.GONE);

        }

    }
}
