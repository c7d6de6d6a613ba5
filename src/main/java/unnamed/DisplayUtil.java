package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtil {

    private static float density = -1;
    private static int statusBarHeight = -1;
    private static int windowWidth = -1;
    private static int windowHeight = -1;

    private static int displayWidth;
    private static int displayHeight;

    private static float getDensity(Context context) {
        // Read once from the first Context passed, and kept for the life of the process.
        if (density == -1) density = context.getResources()
                .getDisplayMetrics().density;
        return density;
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight < 0)
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object o = clazz.newInstance();
                int x = Integer.parseInt(clazz.getField("status_bar_height")
                        .get(o).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(
                        x);
            } catch (Exception e) {
            }
        return statusBarHeight;
    }

    public static int getWindowWidth(Context context) {
        if (windowWidth == -1)
            windowWidth = context.getResources().getDisplayMetrics().widthPixels;
        return windowWidth;
    }

    public static int getWindowHeight(Context context) {
        if (windowHeight == -1)
            windowHeight = context.getResources().getDisplayMetrics().heightPixels;
        return windowHeight;
    }

    public static int dip2px(Context context, float value) {
        // Adding 0.5 before truncating rounds the result, e.g. 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28px.
        return (int) ((value) * getDensity(context) + 0.5f);
    }

    public static int px2dip(Context context, float value) {
        return (int) ((value) / (getDensity(context)) + 0.5f);
    }

    public static int px2sp(Context context, float value) {
        // Uses scaledDensity, which includes the user's font scale, and reads it on every call
        // instead of caching it.
        return (int) ((value)
                / (context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public static int sp2px(Context context, float value) {
        return (int) ((value)
                * (context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }


    private static void initDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
    }

    /**
     * 返回当前的屏幕宽度
     */
    public static int getDisplayWidthPixels(Context context) {
        if (context == null)
            return -1;

        if (displayWidth == 0) {
            initDisplayMetrics(context);
        }
        return displayWidth;
    }

    public static int getXmlDef(Context context, int id) {
        TypedValue value = new TypedValue();
        synchronized (value) {
            // References are resolved first; complexToFloat then yields the number in its declared
            // unit, not converted to pixels, and the cast truncates it to int.
            context.getResources().getValue(id, value, true);
            return (int) TypedValue.complexToFloat(value.data);
        }
    }
}
