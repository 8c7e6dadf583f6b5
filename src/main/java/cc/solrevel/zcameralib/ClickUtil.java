package cc.solrevel.zcameralib;

/**
 * 过快点击过滤
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 距上次点击不足500毫秒返回true
     */
    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
