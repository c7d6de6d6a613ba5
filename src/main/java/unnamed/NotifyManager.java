/*
 * Singleton that shows one progress notification on the app_update channel under a fixed id.
 * initNotifycation must run first: it creates the channel on Android O and later, builds a
 * notification that opens MainActivity when tapped, and posts it at 0%. updateNotification reuses
 * that builder and does nothing until it exists. cancelNotification removes the notification, and
 * the other two methods check and open the system notification settings.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.lorravex.R;
import com.lorravex.activity.MainActivity;

/**
 * 下载进度通知
 */
public class NotifyManager {

    /**
     * A fixed id means every notify call replaces the same notification instead of adding a new
     * one.
     */
    private static final int NOTIFY_ID = 1001;
    private static final String CHANNEL_ID = "app_update";
    /**
     * The host Activity sees this code in onActivityResult when the user comes back from settings.
     */
    public static final int REQUEST_NOTIFICATION_SETTING = 12345;

    private static NotifyManager instance;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    /**
     * Synchronized lazy creation, so all callers share one builder and manager.
     */
    public static synchronized NotifyManager getInstance() {
        if (instance == null) {
            instance = new NotifyManager();
        }
        return instance;
    }

    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置，返回时 MainActivity 收到 requestCode 12345
     */
    public void setNotificationEnabled(Activity activity) {
        Intent intent = new Intent();
        // On O and later the per-app notification screen is opened with EXTRA_APP_PACKAGE. Older
        // versions lack that screen, so the app details page is opened instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivityForResult(intent, REQUEST_NOTIFICATION_SETTING);
    }

    public void initNotifycation(Context context) {
        // The application context is used so the singleton never keeps an Activity alive.
        Context appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is required from O on. IMPORTANCE_LOW shows the notification without
            // sound, and creating an existing channel again changes nothing.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.putExtra("from_notification", true);
        // NEW_TASK is needed because the application context is not an Activity. SINGLE_TOP reuses
        // MainActivity if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // OnlyAlertOnce keeps each update from alerting again, and ongoing stops the user from
        // swiping the notification away while the download runs.
        builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("下载中...")
                .setContentText("请稍等：0%")
                .setProgress(100, 0, false)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * @param progress 0-100；100 为完成，-1 为失败
     */
    public void updateNotification(String title, String text, int progress) {
        if (builder == null) {
            return;
        }
        builder.setContentTitle(title).setContentText(text);
        // Failure (-1) and completion (100 or more) both hide the bar with setProgress(0, 0) and
        // make the notification removable and cancelled on tap. Any other value, such as 45, draws
        // 45 of 100.
        if (progress < 0 || progress >= 100) {
            builder.setProgress(0, 0, false).setOngoing(false).setAutoCancel(true);
        } else {
            builder.setProgress(100, progress, false);
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }
}
