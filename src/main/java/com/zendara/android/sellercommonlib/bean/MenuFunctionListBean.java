/*
 * Groups a menu code with its function entries; the list is returned by reference, so edits to it
 * change this object's contents.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class MenuFunctionListBean {

    private String menuCode;
    private ArrayList<MenuFunctionsBean> menuFunctionBeans;

    public String getMenuCode() {
        return menuCode;
    }

    public ArrayList<MenuFunctionsBean> getMenuFunctionBeans() {
        return menuFunctionBeans;
    }
}
