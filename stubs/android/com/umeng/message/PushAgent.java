// Stand-in for the Umeng push SDK: no push server here; register reports failure, alias calls report false, other calls are no-ops that log.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static final String NO_SERVER = "no push server (stand-in)";
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        Log.w(TAG, "register: " + NO_SERVER);
        // The callback runs at once on the calling thread, before register returns. The Umeng SDK
        // calls it later, once its server answers.
        callback.onFailure("-1", NO_SERVER);
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        Log.w(TAG, "addAlias " + alias + "/" + aliasType + ": " + NO_SERVER);
        callBack.onMessage(false, NO_SERVER);
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        Log.w(TAG, "deleteAlias " + alias + "/" + aliasType + ": " + NO_SERVER);
        callBack.onMessage(false, NO_SERVER);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        Log.d(TAG, "setNotificationClickHandler");
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        Log.d(TAG, "setMessageHandler");
    }

    public void setDisplayNotificationNumber(int number) {
        Log.d(TAG, "setDisplayNotificationNumber " + number);
    }

    public void setMuteDurationSeconds(int seconds) {
        Log.d(TAG, "setMuteDurationSeconds " + seconds);
    }

    public void setNotificationPlaySound(int mode) {
        Log.d(TAG, "setNotificationPlaySound " + mode);
    }

    public void setNotificationPlayLights(int mode) {
        Log.d(TAG, "setNotificationPlayLights " + mode);
    }

    public void setNotificationPlayVibrate(int mode) {
        Log.d(TAG, "setNotificationPlayVibrate " + mode);
    }
}
