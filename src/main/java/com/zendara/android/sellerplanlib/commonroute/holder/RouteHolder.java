/*
 * Binds one saved route row, showing the route name and then the same set of fields for its load
 * end and its unload end. Each end gets an optional alias, an address with line breaks removed, a
 * contact name and a phone number grouped by formatPhone. The edit and delete views are looked up,
 * but nothing is set on them here.
 */
package com.zendara.android.sellerplanlib.commonroute.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellerplanlib.R;

public class RouteHolder extends BaseViewHolder {
    private TextView editView, deleteView, routeNameView;
    private TextView loadAliasView, loadAddrView, loadNameView, loadPhoneView, loadAllDetailView;
    private TextView unloadAliasView, unloadAddrView, unloadNameView, unloadPhoneView, unloadAllDetailView;

    public RouteHolder(View view) {
        super(view);
        routeNameView = view.findViewById(R.id.tv_route_name);
        loadAliasView = view.findViewById(R.id.tv_zhuang_simple);
        loadAddrView = view.findViewById(R.id.tv_zhuang_detail);
        loadAllDetailView = view.findViewById(R.id.tv_zhuang_all_detail);
        loadNameView = view.findViewById(R.id.tv_zhuang_name);
        loadPhoneView = view.findViewById(R.id.tv_zhuang_phone);
        unloadAliasView = view.findViewById(R.id.tv_xie_simple);
        unloadAddrView = view.findViewById(R.id.tv_xie_detail);
        unloadAllDetailView = view.findViewById(R.id.tv_xie_all_detail);
        unloadNameView = view.findViewById(R.id.tv_xie_name);
        unloadPhoneView = view.findViewById(R.id.tv_xie_phone);

        editView = view.findViewById(R.id.tv_route_edit);
        deleteView = view.findViewById(R.id.tv_route_delete);
    }

    @Override
    public void onBind(Object o) {
        bindRoute((RouteBean) o);
    }

    /**
     * A null bean leaves every view as it was, so a recycled row keeps its old texts.
     */
    public void bindRoute(RouteBean itemBean) {
        super.onBind(itemBean);
        if (itemBean != null) {
            routeNameView.setText(itemBean.getRouteName());
            // 起点信息
            if (TextUtils.isEmpty(itemBean.getLoadAddrAlias())) {
                // Visibility is set on both branches, so a recycled row that showed an alias hides
                // it when the new route has none.
                loadAliasView.setVisibility(View.GONE);
            } else {
                loadAliasView.setText(itemBean.getLoadAddrAlias());
                loadAliasView.setVisibility(View.VISIBLE);
            }
            // 去除\n
            String loadAddr = itemBean.getLoadAddr().contains("\n") ?
                    itemBean.getLoadAddr().replace("\n", "") : itemBean.getLoadAddr();
            // Removing "\n" keeps a multi-line address on one line, so "A\nB" is shown as "AB".
            loadAddrView.setText(loadAddr);

            loadNameView.setText(itemBean.getLoadContacts());
            loadPhoneView.setText(formatPhone(itemBean.getLoadContactsTel()));

            // 终点信息
            if (TextUtils.isEmpty(itemBean.getUnloadAddrAlias())) {
                unloadAliasView.setVisibility(View.GONE);
            } else {
                unloadAliasView.setText(itemBean.getUnloadAddrAlias());
                unloadAliasView.setVisibility(View.VISIBLE);
            }
            String unloadAddr = itemBean.getUnloadAddr().contains("\n") ?
                    itemBean.getUnloadAddr().replace("\n", "") : itemBean.getUnloadAddr();
            unloadAddrView.setText(unloadAddr);
            unloadNameView.setText(itemBean.getUnloadContacts());
            unloadPhoneView.setText(formatPhone(itemBean.getUnloadContactsTel()));
        }
    }

    /**
     * Splits the first 11 characters into groups of 3, 4 and 4, so "12345678901" becomes "123 4567
     * 8901". Any characters past the eleventh are dropped. A shorter string is returned unchanged,
     * and null returns null.
     */
    public String formatPhone(String phone) {
        if(phone!=null){
            if (phone.length() >= 11) {
                String result =  phone.substring(0, 3)
                        + " " + phone.substring(3, 7)
                        + " " + phone.substring(7, 11);
                return result;
            } else {
                return phone;
            }
        }
        return null;

    }
}
