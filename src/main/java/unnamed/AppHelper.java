/*
 * Stores the application context, not the one passed in, so no activity is held; getContext
 * returns null until init runs.
 */
package unnamed;

import android.content.Context;

/**
 * 保存应用 Context，供不带 Context 参数的工具类使用
 */
public class AppHelper {

    private static Context context;

    public static void init(Context context) {
        AppHelper.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
