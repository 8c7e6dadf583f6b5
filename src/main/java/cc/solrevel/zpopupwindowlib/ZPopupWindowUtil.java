/*
 * Lazily created singleton that keeps a list of ZPopupWindow instances; show adds each popup and
 * dismiss removes it.
 */
package cc.solrevel.zpopupwindowlib;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录正在显示的弹窗
 */
public class ZPopupWindowUtil {
    private static ZPopupWindowUtil instance;
    private final List<ZPopupWindow> showing = new ArrayList<>();

    public static synchronized ZPopupWindowUtil getInstance() {
        if (instance == null) {
            instance = new ZPopupWindowUtil();
        }
        return instance;
    }

    void addZPopupWindow(ZPopupWindow popupWindow) {
        // Duplicates are detected by equals, so showing a popup already in the list leaves one
        // entry.
        if (!showing.contains(popupWindow)) {
            showing.add(popupWindow);
        }
    }

    public void removeZPopupWindow(ZPopupWindow popupWindow) {
        showing.remove(popupWindow);
    }
}
