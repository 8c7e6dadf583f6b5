/*
 * Mutable holder of the footer's state, read by RvFooterView, which treats a null holder as
 * hidden.
 */
package cc.solrevel.zrecyclerviewlib.example.footer;

/**
 * 底部视图数据
 */
public class FooterData {
    /**
     * Changed in place through the setter, so one FooterData instance can be reused for every
     * state.
     */
    private RvFooterViewStatue rvFooterViewStatue;

    public FooterData(RvFooterViewStatue rvFooterViewStatue) {
        this.rvFooterViewStatue = rvFooterViewStatue;
    }

    public RvFooterViewStatue getRvFooterViewStatue() {
        return rvFooterViewStatue;
    }

    public void setRvFooterViewStatue(RvFooterViewStatue rvFooterViewStatue) {
        this.rvFooterViewStatue = rvFooterViewStatue;
    }
}
