/*
 * Binds one operator row in the assign list: the constructor looks up the row's checkbox, name and
 * phone views once, and onBind copies the bean's name, telephone and check flag into them.
 */
package com.zendara.android.sellerplanlib.assignoperator.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.bean.AssignDataBean;
import com.zendara.android.sellerplanlib.R;

public class AssignAdapterHolderBinding extends BaseBindingViewHolder<View, AssignDataBean> {

    public View itemView;
    public CheckBox cb_assign;
    public RelativeLayout rl_item;
    public TextView tv_assign_select_name;
    public TextView tv_tel;

    public AssignAdapterHolderBinding(View itemView) {
        super(itemView);
        this.itemView = itemView;
        cb_assign = itemView.findViewById(R.id.cb_assign);
        rl_item = itemView.findViewById(R.id.rl_item);
        tv_assign_select_name = itemView.findViewById(R.id.tv_assign_select_name);
        tv_tel = itemView.findViewById(R.id.tv_tel);

    }

    /**
     * The checkbox is set from the bean on every bind, so a reused row shows this bean's selection
     * and not the one from its earlier position.
     */
    @Override
    public void onBind(AssignDataBean assignDataBean) {
        super.onBind(assignDataBean);
        tv_assign_select_name.setText(assignDataBean.getName());
        tv_tel.setText(assignDataBean.getTelephone());
        boolean check = assignDataBean.isCheck();
        cb_assign.setChecked(check);
    }
}
