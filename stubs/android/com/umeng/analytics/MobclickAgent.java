// Stand-in for the Umeng analytics SDK: no analytics server here; calls are no-ops that log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onProfileSignIn(String userId) {
        Log.i(TAG, "onProfileSignIn " + userId);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "onProfileSignOff");
    }

    public static void setSessionContinueMillis(long millis) {
        Log.i(TAG, "setSessionContinueMillis " + millis);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    /**
     * The context is ignored here, whereas the Umeng SDK uses it to save session data before exit.
     */
    public static void onKillProcess(Context context) {
        Log.i(TAG, "onKillProcess");
    }
}
