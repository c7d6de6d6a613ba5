/*
 * Runs a task on the main thread. It runs inline when already on that thread and is posted to a
 * main-looper Handler otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具
 */
public class ThreadUtils {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行（已在主线程时直接执行）
     */
    public static void runTaskOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // Posted tasks run later, in posting order.
            mainHandler.post(task);
        }
    }
}
