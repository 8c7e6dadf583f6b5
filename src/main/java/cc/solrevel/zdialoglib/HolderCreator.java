package cc.solrevel.zdialoglib;

/**
 * 创建WheelDialog2的页面
 */
public interface HolderCreator<H> {
    H createHolder();
}
