/*
 * Keeps open activities in one shared instance, as a list whose last element is the activity added
 * most recently and whose first is the oldest still held. finishActivity removes an entry before
 * finishing it. Only getInstance is synchronized; the list itself is not.
 */
package unnamed;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity 栈（按最近一次显示的顺序，最后一个为当前界面）
 */
public class ActivityStack {

    private static ActivityStack instance;
    private List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Removing first keeps each activity in the list once and moves one that is shown again to
        // the end, the top.
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * 关闭指定界面并移出栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            // 已在销毁中的界面（如 onDestroy 里调用）不再 finish
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭当前界面（栈顶）
     */
    public void finishActivity() {
        if (!activities.isEmpty()) {
            finishActivity(activities.get(activities.size() - 1));
        }
    }

    public Activity getFirstActivity() {
        return activities.isEmpty() ? null : activities.get(0);
    }

    /**
     * 退出应用：关闭所有界面
     */
    public void appExit(Context context) {
        // Iterates over a copy, so the list can change during the loop without a
        // ConcurrentModificationException; clear then empties it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 设备类型：0 手机，1 平板，2 电视
     */
    public int getUiType(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return 2;
        }
        // Takes the size bits of screenLayout: large and xlarge count as tablet, small and normal
        // as phone. TV mode is checked first, so a TV with a large screen still returns 2.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return 1;
        }
        return 0;
    }
}
