/*
 * Maps a numeric dictionary code to its display name via DicUtil, returning a single space when
 * the code is empty or non-numeric and null when no named entry exists.
 */
package com.zendara.android.commonlib.utils.cache;

import android.text.TextUtils;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;

public class DefaultDicUtil {

    /**
     * 根据key值获取字典表value值
     *
     * @param paramMenu 字典类型key
     * @param id        字典编码
     * @return 字典名称；编码为空或不是数字时返回空格
     */
    public static String getDic(String paramMenu, String id) {
        if (TextUtils.isEmpty(id) || !RegularExpressionUtil.isNumber(id)) {
            return " ";
        }

        // A miss here also makes DicUtil drop the cached list for paramMenu, so the next lookup
        // reloads it from the lower tiers.
        DicBean bean = DicUtil.getDic(paramMenu, id);

        if (bean == null || TextUtils.isEmpty(bean.getName())) {
            return null;
        }

        return bean.getName();
    }

}
