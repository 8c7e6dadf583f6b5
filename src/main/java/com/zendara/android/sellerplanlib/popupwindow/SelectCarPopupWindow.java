/*
 * Shows a full-height popup listing cars with checkboxes plus the driver's name and phone, where
 * at most one car stays checked. setListData seeds the current selection from the list's checked
 * flags and installs an adapter whose item clicks toggle the clicked car and clear every other
 * one. Save hands the selected car to the registered listener and closes the popup, or shows a
 * toast when nothing is selected; cancel just closes it. The fluent setters that touch views need
 * the content view to have been generated first.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.CarBean;
import com.zendara.android.sellerplanlib.popupwindow.adapter.SelectCarAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择车辆 popupWindow
 */
public class SelectCarPopupWindow extends ZPopupWindow implements View.OnClickListener {
    private TextView mTvCancle, mTvSave, mTvDriverTel, mTvDriverName;
    private ZRecyclerView mRvSelectCar;
    /**
     * Currently selected car, or null when nothing is checked; the save path reads it.
     */
    private CarBean mCarBean;
    /**
     * Receives the chosen car on save; if it is unset, save neither reports nor dismisses.
     */
    private OnNormalSaveClickListener onSaveClickListener;


    public SelectCarPopupWindow(Activity activity) {
        super(activity);
        // Leaves room for the status bar and a 46dp strip: 1920 - 72 - 138 = 1710px at density 3.
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity) - DensityUtil.dp2px(activity,46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_pop_select_car, null);
        // Raw-pixel top padding, not dp.
        view.setPadding(0,15,0,0);
        mTvCancle = view.findViewById(R.id.tv_select_car_cancel);
        mTvSave = view.findViewById(R.id.tv_select_car_save);
        mTvDriverTel = view.findViewById(R.id.tv_select_car_driver_tel);
        mTvDriverName = view.findViewById(R.id.tv_select_car_driver_name);
        mRvSelectCar = view.findViewById(R.id.rv_select_car);

        // The popup itself handles all three clicks, dispatching by view id in onClick.
        mTvCancle.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvDriverTel.setOnClickListener(this);

        return view;
    }

    /**
     * Expects a non-null list; the view fields must already exist because the recycler view is
     * dereferenced here.
     */
    public SelectCarPopupWindow setListData(ArrayList<CarBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CarBean carBean = list.get(i);
            // If several cars arrive checked, the last one in the list becomes the selection.
            if (carBean.isChecked()) {
                mCarBean = carBean;
            }
        }
        final SelectCarAdapter adapter = new SelectCarAdapter();
        adapter.setData(list);
        mRvSelectCar.setAdapter(adapter);
        // Toggles the clicked row: a checked row is cleared and the selection becomes null,
        // otherwise the row is checked and becomes the selection.
        adapter.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int i, int i1) {
                List<CarBean> data = adapter.getData();
                CarBean carBean = data.get(i);
                CheckBox cbSelectCar = view.findViewById(R.id.cb_select_car);
                // Stores the row position on the checkbox as its tag; nothing in this class reads
                // it back.
                cbSelectCar.setTag(i);
                if (cbSelectCar.isChecked()) {
                    cbSelectCar.setChecked(false);
                    carBean.setChecked(false);
                    mCarBean = null;
                } else {
                    cbSelectCar.setChecked(true);
                    carBean.setChecked(true);
                    mCarBean = carBean;
                }
                //更新其他的选项
                for (int k = 0; k < data.size(); k++) {
                    if (k != i) {
                        CarBean isChecked = data.get(k);
                        if (isChecked.isChecked()) {
                            isChecked.setChecked(false);
                        }
                    }
                }
                // Redraws every row so checkboxes in other visible rows reflect the flags just
                // cleared.
                adapter.notifyDataSetChanged();
            }
        });
        return this;
    }

    /**
     * @param name 司机姓名
     * @param tel  司机电话
     */
    public SelectCarPopupWindow setDriverMSg(String name, String tel) {
        // Both views come from the generated layout, so this must follow content view creation.
        mTvDriverName.setText(name);
        mTvDriverTel.setText(tel);
        return this;
    }

    public SelectCarPopupWindow setSaveClickListener(OnNormalSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids come from the layout inflated in generateCustomView, the only views given this
        // listener.
        if (id == R.id.tv_select_car_cancel) {
            dismiss();
        } else if (id == R.id.tv_select_car_save) {
            // With nothing selected, save shows a toast and the popup stays open.
            if (mCarBean != null) {
                // Dismissal happens only after the listener has been notified, so a missing
                // listener leaves the popup open.
                if (onSaveClickListener != null) {
                    onSaveClickListener.onCarSelectSaveClick(mCarBean);
                    dismiss();
                }
            } else {
                ToastUtil.shortToast(getContentView().getContext(), "请选择车辆");
            }

        } else if (id == R.id.tv_select_car_driver_tel) {
            //拨打电话
            CallDialog.build().showCallDialog();
        }
    }

    /**
     * Callback for the save action, receiving the car that was selected when save was pressed.
     */
    public interface OnNormalSaveClickListener {
        void onCarSelectSaveClick(CarBean carBean);
    }
}
