/*
 * Menu function entry with an int id, app, menu and function codes, a name and URI, an int sort
 * value, an int status and a long creation time, each with a getter and setter. No method
 * validates or derives anything, so each field holds whatever was last set, or null or zero by
 * default.
 */
package com.zendara.android.sellercommonlib.bean;

public class MenuFunctionsBean {

    private int id;
    private String appCode;
    private String menuCode;
    private String functionCode;
    private String functionName;
    private String functionUri;
    /**
     * A plain int; this class neither orders entries by it nor checks its range.
     */
    private int sort;
    private int status;
    /**
     * Held as a long, so large values do not overflow as they would in an int; this class does not
     * fix its unit.
     */
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionUri() {
        return functionUri;
    }

    public void setFunctionUri(String functionUri) {
        this.functionUri = functionUri;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
