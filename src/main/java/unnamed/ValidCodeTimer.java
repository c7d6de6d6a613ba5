/*
 * A countdown for a resend-code button: each tick keeps the given TextView disabled and shows the
 * whole seconds left, and when the countdown ends it enables the view again, resets its text and
 * then calls the optional listener.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可用并显示剩余秒数，结束后恢复并回调
 */
public class ValidCodeTimer extends CountDownTimer {

    private TextView textView;
    private OnFinishListener finishListener;

    public ValidCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    /**
     * Optional. If no listener is set, onFinish only restores the view.
     */
    public void setFinishListen(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59500 ms left shows "59s后重新获取".
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * 与 OnFinishListener 相同
     */
    public interface FinishListener extends OnFinishListener {
    }
}
