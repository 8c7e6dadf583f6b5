/*
 * Immutable-style triple of a count, a title and a position, set once by the constructor and read
 * through getters; there are no setters, so a changed value means building a new instance.
 */
package com.zendara.android.sellercommonlib.bean;

public class AbnormalCountListBean {

    private int count;
    private String title;
    private int position;

    public AbnormalCountListBean(int count, String title, int position) {
        this.count = count;
        this.title = title;
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
