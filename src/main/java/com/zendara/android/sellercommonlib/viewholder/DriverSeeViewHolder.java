/*
 * Shows one driver entry as a masked name and a desensitized phone number joined by a slash in a
 * single text view. onBind builds that text, and maskName hides every character of the name except
 * the first and, from three characters up, the last.
 */
package com.zendara.android.sellercommonlib.viewholder;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.DriverSeeBean;


public class DriverSeeViewHolder extends BaseBindingViewHolder<View, DriverSeeBean> {
    private final TextView mTvCompany;

    public DriverSeeViewHolder(View itemView) {
        super(itemView);
        mTvCompany = (TextView) itemView.findViewById(R.id.tv_pop_drawer_company3);
    }

    @Override
    public void onBind(DriverSeeBean data) {
        super.onBind(data);
        mTvCompany.setText(maskName(data.getName()) +"/"+ StringUtil.phoneDesensitization(data.getTelephone()));

    }


    /**
     * Null or empty names are returned unchanged. For example, "ABCD" has length 4, so the loop
     * adds 4-2=2 stars and the result is "A**D".
     */
    public String maskName(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }

        int len = name.length();

        if (len == 1) {
            return "*";
        }

        if (len == 2) {
            return name.charAt(0) + "*";
        }

        if (len == 3) {
            return name.charAt(0) + "*" + name.charAt(2);
        }

        // 4 个字及以上
        StringBuilder sb = new StringBuilder();
        sb.append(name.charAt(0)); // 第一个字
        for (int i = 0; i < len - 2; i++) {
            sb.append('*');
        }
        sb.append(name.charAt(len - 1)); // 最后一个字

        return sb.toString();
    }
}
