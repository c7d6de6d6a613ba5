/*
 * Adjusts the status bar of an Activity's window. It can make the bar transparent with content
 * drawn beneath it, color it from a resource, or switch its icons between dark and light. Each
 * method does nothing below the API level that supports it: Lollipop for color and M for light
 * icons. getStatusBarHeight only defers to DisplayUtil.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置
 */
public class ScreenUtil {

    /**
     * 内容延伸到状态栏下，状态栏透明
     */
    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS set, or
            // setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Replaces all system UI flags, so a light-status-bar flag set earlier is dropped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * @param colorId 颜色资源 id
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    /**
     * 状态栏文字图标为深色（light 为 true）或浅色
     */
    public static void setLightStatusBar(Activity activity, boolean light, boolean fullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Starts from the current flags so that others survive. Only LIGHT_STATUS_BAR is
            // toggled, and fullScreen only adds the layout flags, never clears them.
            int flags = decorView.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if (fullScreen) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtil.getStatusBarHeight(context);
    }
}
