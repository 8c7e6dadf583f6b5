/*
 * Immutable holder of what an empty-state view shows, filled once through the constructor and read
 * by RvEmptyView.
 */
package cc.solrevel.zrecyclerviewlib.example.empty;

/**
 * 空视图数据：图片、标题、描述、状态
 */
public class EmptyData {
    /**
     * Drawable resource id; 0 makes RvEmptyView keep whatever image it already shows.
     */
    private int res;
    private String title;
    private String desc;
    private EmptyEnum emptyEnum;

    public EmptyData(int res, String title, String desc, EmptyEnum emptyEnum) {
        this.res = res;
        this.title = title;
        this.desc = desc;
        this.emptyEnum = emptyEnum;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public EmptyEnum getEmptyEnum() {
        return emptyEnum;
    }
}
