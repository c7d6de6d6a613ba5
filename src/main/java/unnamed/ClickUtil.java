/*
 * Debounces clicks across the app with one static timestamp.
 */
package unnamed;

/**
 * 防止连续点击
 */
public class ClickUtil {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 距上一次有效点击不到 500 ms 时返回 true
     */
    public static synchronized boolean isContinuousClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        // Only accepted clicks move the timestamp, so a run of fast taps can't keep extending the
        // block.
        lastClickTime = now;
        return false;
    }
}
