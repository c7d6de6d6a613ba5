/*
 * Thin wrappers over android.util.Log, mostly under the tag HttpLog. Concatenating with "" makes a
 * null msg print as the text null.
 */
package unnamed;

import android.util.Log;

/**
 * 日志
 */
public class HttpLog {
    private static final String TAG = "HttpLog";

    public static void http(String msg) {
        Log.i(TAG, msg + "");
    }

    public static void e(String msg) {
        Log.e(TAG, msg + "");
    }

    public static void d(String msg) {
        Log.d(TAG, msg + "");
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg + "");
    }
}
