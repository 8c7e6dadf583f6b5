/*
 * Binds one AssignDataBean row. The constructor looks up the checkbox, the row layout and the two
 * text views once. onBind forwards to bindAssignData, which hands the bean to the base class and
 * then shows the name, the telephone and the checked state.
 */
package com.zendara.android.sellerplanlib.assignoperator.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.bean.AssignDataBean;
import com.zendara.android.sellerplanlib.R;

/**
 * desc: 分配运输人员ViewHolder
 */
public class AssignAdapterHolder extends BaseViewHolder<AssignDataBean, Void> {
    public View rootView;
    public RelativeLayout itemLayout;
    public CheckBox checkBox;
    public TextView nameText, telText;

    @Override
    public void onBind(AssignDataBean data) {
        bindAssignData(data);
    }

    public AssignAdapterHolder(View itemView) {
        super(itemView);
        rootView = itemView;

        checkBox = (CheckBox) rootView.findViewById(R.id.cb_assign);
        itemLayout = (RelativeLayout) rootView.findViewById(R.id.rl_item);
        nameText = (TextView) rootView.findViewById(R.id.tv_assign_select_name);
        telText = (TextView) rootView.findViewById(R.id.tv_tel);
    }

    /**
     * This calls super.onBind, not onBind, so control does not loop back into this class. The
     * checkbox is set on every bind, so a reused holder drops the checked state of the row it
     * showed before.
     */
    public void bindAssignData(AssignDataBean data) {
        super.onBind(data);
        nameText.setText(data.getName());
        telText.setText(data.getTelephone());

        boolean isCheck = data.isCheck();
        checkBox.setChecked(isCheck);

    }

}
