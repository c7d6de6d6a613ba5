/*
 * Initializes app-wide services once per process and sets up push messaging. onCreate stores the
 * singleton that getInstance and setUmengAlias read, applies a new StrictMode VM policy on API 24
 * and up, initializes helper singletons and the shared HTTP client, resets the download flag, and
 * then calls initPush. initPush starts Umeng analytics and registers for push; on success it saves
 * the device token and binds the signed-in user's id as an alias. It also installs a click handler
 * that posts TakeCashEvent and a message handler that vibrates and builds the app's own
 * notification.
 */
package com.lorravex;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StrictMode;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import unnamed.AppHelper;
import unnamed.MemoryCookieStore;
import unnamed.CacheManager;
import unnamed.PermissionUtil;
import unnamed.TakeCashEvent;
import unnamed.HttpConfig;
import unnamed.HttpUtils;
import unnamed.PrefUtil;
import unnamed.HashUtil;
import unnamed.UserManager;
import de.greenrobot.event.EventBus;

public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * Null until onCreate runs, so setUmengAlias and other callers must run after the application
     * has been created.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The builder has no detections or penalties set, so the installed VM policy checks
            // nothing.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        AppHelper.init(this);
        HttpConfig.init(this);
        HttpParams params = new HttpParams();
        HttpUtils.init(this);//初始化OkHttpUtils
        HttpUtils.getInstance().debug("OkHttpUtils")
                .setConnectTimeout(10000) //全局的连接超时时间
                .setReadTimeOut(10000)        //全局的读取超时时间
                .setWriteTimeOut(10000)       //全局的写入超时时间
                .setCookieStore(new MemoryCookieStore())
                .addCommonParams(params);
        // Each process start resets the flag to false.
        PrefUtil.setData("apk_downloading", false);
        initPush();
    }


    public static String ALIAS_TYPE = "userId";

    private void initPush() {
        // umeng初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "UMENG_PUSH_SECRET_PLACEHOLDER");
        String userId = UserManager.getInstance().getUser().getUid();
        if (HashUtil.isNotEmpty(userId))
            MobclickAgent.onProfileSignIn(userId);
        //设置session间隔毫秒数
        MobclickAgent.setSessionContinueMillis(120000);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken
                Log.e("umeng", "Push成功：" + deviceToken);
                // The token is saved, and the alias is bound here only when a user is already
                // signed in.
                PrefUtil.setData("umeng_device_token", deviceToken);
                String userId = UserManager.getInstance().getUser().getUid();
                if (HashUtil.isNotEmpty(userId)) {
                    setUmengAlias(userId, ALIAS_TYPE);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorDesc) {

            }
        });

        //通知点击处理
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.e(context.getPackageName(), "notificationClickHandler：" + msg.ticker.equals("TakeCash"));
                // Only the exact ticker TakeCash posts an event on the default EventBus; other
                // custom actions do nothing.
                if (msg.ticker.equals("TakeCash")) {
                    EventBus.getDefault().post(new TakeCashEvent());
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        //通知处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义通知栏样式的回调方法
             * */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.e(context.getPackageName(), "handleMessage：" + msg.ticker + "--"
                        + PermissionUtil.isPermissionOpen(context));
                // Each incoming message vibrates for 500 ms before its notification is built.
                Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vib.vibrate(500);
                return buildNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        mPushAgent.setDisplayNotificationNumber(1);
        mPushAgent.setMuteDurationSeconds(3000);
        mPushAgent.setDisplayNotificationNumber(3);
        // Sound, lights and vibration for SDK-built notifications are all passed 0.
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);

    }

    private Notification buildNotification(Context context, UMessage msg) {
        final int smallIcon = R.mipmap.ic_launcher;
        NotificationCompat.Builder builder;
        // From API 26 a notification needs a channel; creating it on every call is accepted by
        // Android, which for an existing id updates at most its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("com.lorravex", "com.lorravex",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(false);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new NotificationCompat.Builder(context, "com.lorravex");
        } else {
            // Older releases have no channels, so this builder takes no channel id.
            builder = new NotificationCompat.Builder(context);
        }
        builder.setChannelId(getInstance().getPackageName());
        builder.setSmallIcon(smallIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true);
        // BigTextStyle shows the full message text when the notification is expanded.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(msg.title)
                .bigText(msg.text);
        builder.setStyle(style);
        return builder.build();
    }

    /**
     * Vibrates, then broadcasts the ticker, the text and, when extras exist, the macAddress extra
     * under the action com.push.message.
     */
    public void sendPushBroad(UMessage msg) {
        Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vib.vibrate(500);
        Intent intent = new Intent();
        intent.setAction("com.push.message");
        intent.putExtra("message_ticker", msg.ticker);
        intent.putExtra("message_text", msg.text);
        if (msg.extra != null)
            intent.putExtra("message_mac", msg.extra.get("macAddress"));
        sendBroadcast(intent);
    }

    public static void setUmengAlias(final String alias, final String aliasType) {
        final PushAgent mPushAgent = PushAgent.getInstance(instance);
        Log.e("umeng", "设置别名：" + alias + "-" + aliasType);
        // The alias saved after the last add; when none is saved, the alias about to be added is
        // deleted first instead.
        String beforAlias = PrefUtil.getStringData("umeng_befor_alias");
        mPushAgent.deleteAlias(HashUtil.isEmpty(beforAlias) ? alias : beforAlias, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e("umeng", "删除别名：" + isSuccess);
                // The add runs inside the delete callback whatever its result, so it starts only
                // after the delete has reported back.
                mPushAgent.addAlias(alias, aliasType, new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.e("umeng", "设置别名：" + alias + "-" + isSuccess);
                        // Records this alias as the one the next call deletes.
                        PrefUtil.setData("umeng_befor_alias", alias);
                    }
                });
            }
        });
    }

    @Override
    public void onTerminate() {
        // Android does not call onTerminate on production devices, so this cleanup runs only in
        // emulated process environments.
        super.onTerminate();
        MobclickAgent.onKillProcess(this);
        onExit();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Under memory pressure the in-memory cache is cleared; onExit does the same.
        CacheManager.getInstance().clearMemoryCache();

    }

    //释放内存缓存
    public void onExit() {
        CacheManager.getInstance().clearMemoryCache();
    }
}
