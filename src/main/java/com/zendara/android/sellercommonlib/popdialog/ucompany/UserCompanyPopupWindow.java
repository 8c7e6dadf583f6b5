/*
 * Hosts the enterprise picker in a popup that is nearly as tall as the screen. generateCustomView
 * builds the list view and wires its item clicks, and setUserPartyAdapter supplies or replaces the
 * rows. A tap passes the tapped bean to the listener set through setOnUserPartyClickView. Rapid
 * repeat taps are dropped by ClickUtil.isFastClick.
 */
package com.zendara.android.sellercommonlib.popdialog.ucompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;

import java.util.ArrayList;

/**
 * 类描述：用户所属企业选择项目的弹框
 */
public class UserCompanyPopupWindow extends ZPopupWindow implements View.OnClickListener {

    private final Context context;
    private UserCompanyAdapter adapter;
    private ZRecyclerView mRvCompany;
    private OnUserPartyClickView onUserPartyClickView;

    public interface OnUserPartyClickView {
        void OnItemChick(UserCompanyBean userPartyBean);
    }

    public UserCompanyPopupWindow(Context context) {
        super(context);
        this.context = context;
        // The height is the screen height minus 80 dp, converted to pixels for this device.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.dp2px(context, 80.0F));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_user_company, null);
        mRvCompany = view.findViewById(R.id.rv_company);
        mRvCompany.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View v, int viewType, int position) {
                if (ClickUtil.isFastClick()) return;
                // The listener or the adapter may still be null here, and then the tap is ignored.
                // position indexes the adapter's current data.
                if (onUserPartyClickView != null && adapter != null) {
                    onUserPartyClickView.OnItemChick(adapter.getData().get(position));
                }

            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) return;
    }

    /**
     * Uses mRvCompany, which is assigned in generateCustomView, so that method must already have
     * run. The first call creates and attaches the adapter; later calls only pass the new list to
     * refreshData.
     */
    public void setUserPartyAdapter(ArrayList<UserCompanyBean> userPartyBeans) {
        if (adapter == null) {
            adapter = new UserCompanyAdapter(userPartyBeans);
            mRvCompany.setAdapter(adapter);
        } else {
            adapter.refreshData(userPartyBeans);
        }
    }

    public UserCompanyPopupWindow setOnUserPartyClickView(OnUserPartyClickView onUserPartyClickView) {
        this.onUserPartyClickView = onUserPartyClickView;
        return this;
    }

}
