/*
 * Reads and writes typed values in one private SharedPreferences file, using the Context kept by
 * AppHelper, so AppHelper must hold a Context before any call. Writes use apply, which updates
 * memory at once and saves to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写（使用 AppHelper 保存的应用 Context）
 */
public class PrefUtil {

    private static final String PREF_NAME = "lorravex";

    private static SharedPreferences getPreferences() {
        return AppHelper.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setData(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void setData(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setData(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * 没有保存时返回 ""
     */
    public static String getStringData(String key) {
        return getStringData(key, "");
    }

    public static String getStringData(String key, String defValue) {
        // Reading a key stored under a different type throws ClassCastException.
        return getPreferences().getString(key, defValue);
    }

    /**
     * A missing key reads as 0 here and as false in getBooleanData.
     */
    public static int getIntData(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static boolean getBooleanData(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void removeData(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
