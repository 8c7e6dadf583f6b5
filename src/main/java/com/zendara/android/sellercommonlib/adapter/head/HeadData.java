package com.zendara.android.sellercommonlib.adapter.head;

/**
 * Data of the list head: the title that RvCountHeadView shows.
 */
public class HeadData {
    private final String title;

    public HeadData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
