/*
 * Footer states read by RvFooterView; only STATUE_LOADING and STATUE_LOADED show the footer, and
 * STATUE_HIDDEN or null hides it.
 */
package cc.solrevel.zrecyclerviewlib.example.footer;

/**
 * 底部视图状态：隐藏、加载中、已全部加载
 */
public enum RvFooterViewStatue {
    STATUE_HIDDEN, STATUE_LOADING, STATUE_LOADED
}
