/*
 * States an empty view can take; RvEmptyView treats STATUE_HIDDEN differently and shows the view
 * for every other value.
 */
package cc.solrevel.zrecyclerviewlib.example.empty;

/**
 * 空视图状态
 */
public enum EmptyEnum {
    STATUE_DEFAULT, STATUE_HIDDEN, STATUE_FAILED, STATUE_ERROR
}
