package unnamed;

import android.app.Activity;

import com.lorravex.MyApplication;
import com.lorravex.extend.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ExitUtil {
    /**
     * Volatile because the Timer thread resets it to false after 2000 ms.
     */
    private static volatile boolean exiting;

    /**
     * 双击退出
     */
    public static void exitForDoubleClick(final Activity activity) {
        if (!exiting) {
            exiting = true;
            ToastUtil.showToast(activity, "再按一次退出程序");
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    exiting = false;
                }
            }, 2000);
        } else {
            ExitUtil.exit(activity);
        }
    }

    public static void exit(final Activity activity) {
        // Marks no APK download as running before the app closes.
        PrefUtil.setData("apk_downloading", false);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).getSupportFragmentManager().getFragments().clear(); //清除FragmentManager中的碎片
        }
        CacheManager.getInstance().clearMemoryCache();  //清除内存缓存

        // 退出
        ActivityStack.getInstance().appExit(MyApplication.getInstance());
    }
}
