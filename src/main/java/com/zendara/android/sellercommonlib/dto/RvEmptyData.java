package com.zendara.android.sellercommonlib.dto;

import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;

/**
 * Empty-list content of the seller lists (RvEmptyView, EmptyAdapterHolder): the list library's
 * EmptyData with a title that can be changed and an optional button text.
 */
public class RvEmptyData extends EmptyData {

    private String title;
    private String btnText;

    public RvEmptyData(int res, String title) {
        this(res, title, "");
    }

    public RvEmptyData(int res, String title, String desc) {
        this(res, title, desc, EmptyEnum.STATUE_DEFAULT);
    }

    public RvEmptyData(int res, String title, String desc, String btnText) {
        this(res, title, desc);
        this.btnText = btnText;
    }

    public RvEmptyData(int res, String title, String desc, EmptyEnum emptyEnum) {
        super(res, title, desc, emptyEnum);
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBtnText() {
        return btnText;
    }
}
