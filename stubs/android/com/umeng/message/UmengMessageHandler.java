// Stand-in for the Umeng push SDK's message handler: no push server here, so it is never called.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /**
     * Builds the notification shown for a message; null means the default one.
     */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
