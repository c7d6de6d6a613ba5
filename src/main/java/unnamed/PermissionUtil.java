/*
 * Reports whether notifications are enabled for this app, using NotificationManagerCompat.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 权限检查
 */
public class PermissionUtil {

    /**
     * 通知权限是否开启
     */
    public static boolean isPermissionOpen(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
