// Stand-in for the zxing library's FrontLightMode: the torch preference read from SharedPreferences.
package com.zpp.zxinglibrary.camera;

import android.content.SharedPreferences;

public enum FrontLightMode {
    AUTO,
    OFF;

    private static final String KEY_FRONT_LIGHT_MODE = "preferences_front_light_mode";

    /**
     * An absent or unknown value means OFF.
     */
    public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
        String mode = sharedPrefs.getString(KEY_FRONT_LIGHT_MODE, OFF.name());
        for (FrontLightMode value : values()) {
            if (value.name().equals(mode)) {
                return value;
            }
        }
        return OFF;
    }
}
