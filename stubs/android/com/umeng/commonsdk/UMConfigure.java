// Stand-in for the Umeng common SDK: no Umeng service here; init is a no-op that logs.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init (stand-in, no Umeng service): deviceType=" + deviceType);
    }
}
