/*
 * Keeps a lazily built singleton holding two bit masks: every bit is set in the enabled mask and
 * none in the disabled one. The first static check that reaches getInstance may also switch on
 * WebView remote debugging.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

public class WebDebugConfig {
    private static WebDebugConfig instance;
    private int enabledFlags = 0xFF;
    private int disabledFlags = 0x00;
    /**
     * Synchronized so that concurrent first calls build and initialise only one instance.
     */
    private synchronized static WebDebugConfig getInstance() {
        if (instance == null) {
            instance = new WebDebugConfig();
            instance.init();
        }
        return instance;
    }
    private void init() {
        enableWebDebugging();
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void enableWebDebugging() {
        // enabledFlags starts at 0xFF, so the first access turns on WebView debugging on API 19
        // and above, in debuggable builds only. The switch runs on the UI thread.
        if (enabledFlags==0xFF && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (AppHelper.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                ThreadUtils.runTaskOnUiThread(new Runnable() {
                public void run() {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            });
        }
    }
    static boolean isEnabledFlag(int flag) {
        return ((flag & getInstance().enabledFlags)>0);
    }
    static boolean isDisabledFlag(int flag) {
        return ((flag & getInstance().disabledFlags)>0);
    }
    static boolean isDebugFlag(int flag) {
        // Any bit from 0x04 through 0x20 counts as debug at once; flag 0x01 instead falls through
        // to the disabled mask, which holds 0, so the result is false.
        if ((flag & 0x3c)>0) return true;
        return isDisabledFlag(flag);
    }
    static boolean isFullyEnabled() {
        return getInstance().enabledFlags == 0xFF;
    }

}
