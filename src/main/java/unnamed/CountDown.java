/*
 * Counts down whole seconds on a java.util.Timer thread, so a listener must switch to the UI
 * thread before touching views. startCountDown cancels any running timer first, so each instance
 * runs one countdown at a time.
 */
package unnamed;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 秒级倒计时，每秒回调剩余时间（HH:mm:ss），回调在计时线程上
 */
public class CountDown {

    private Timer timer;
    private volatile OnTimeListener listener;

    public void startCountDown(final long seconds) {
        cancleCountDown();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            long left = seconds;

            @Override
            public void run() {
                // The first tick fires at once with the start value: a start of 3 gives 00:00:03,
                // 00:00:02, 00:00:01, 00:00:00, and then the task cancels. A negative start shows
                // 00:00:00 once. cancel stops only the task; the Timer thread stays until
                // cancleCountDown.
                if (left < 0) {
                    left = 0;
                }
                OnTimeListener l = listener;
                if (l != null) {
                    l.onTime(format(left));
                }
                if (left == 0) {
                    cancel();
                }
                left--;
            }
        }, 0, 1000);
    }

    public void setOnTimeListener(OnTimeListener listener) {
        this.listener = listener;
    }

    public void cancleCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static String format(long seconds) {
        // Hours are not wrapped at 24: 90061 seconds gives 25:01:01.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public interface OnTimeListener {
        void onTime(String time);
    }
}
