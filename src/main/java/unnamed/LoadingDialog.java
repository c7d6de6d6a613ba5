/*
 * Keeps one shared loading dialog in a static field and shows or hides it through static methods.
 * The dialog is built on its first show, with a message and a dimmed, centered window. The three
 * show methods differ in whether Back may dismiss the dialog and whether the show is counted.
 * hideProgressDialog closes the dialog only once counted shows are matched by hides. Any exception
 * while building or showing clears the shared instance, so the next show rebuilds it. The message
 * is set only at build time, so a later show reuses the old text.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorravex.R;

public class LoadingDialog extends Dialog{
    /**
     * Shared by all static methods. Null means the next show builds a new dialog; it is reset to
     * null on dismiss or failure.
     */
    private static LoadingDialog instance;
    /**
     * Set by the most recent show call. When true, onBackPressed leaves the dialog open.
     */
    private static boolean noExit;
    /**
     * Raised only by showNoExitFrequencyProgressDialog and lowered by every hideProgressDialog
     * call, never below zero.
     */
    private static int frequencyCount;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns null for a null context. The caller's setMessage on null then throws, the exception
     * is caught, and instance stays null.
     */
    private static LoadingDialog buildDialog(Context context, boolean cancelable) {
        if (context == null)
            return null;
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.view_progress_dialog);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Every caller passes false, so outside touches never close the dialog.
        instance.setCanceledOnTouchOutside(cancelable);
        Window dialogWindow = instance.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null)
            return;
    }

    public LoadingDialog setTitile(String strTitle) {
        return instance;
    }

    /**
     * Looks up the text view on the shared instance, not on this object. A missing view leaves the
     * text unchanged.
     */
    public LoadingDialog setMessage(String strMessage) {
        TextView tvMsg = (TextView) instance
                .findViewById(R.id.tv_loadingmsg);

        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return instance;
    }

    public static void showProgressDialog(Context context, String message) {
        noExit = false;
        try {
            if (instance == null) {
                instance = LoadingDialog.buildDialog(context, false);
                instance.setMessage(message);

            }
            instance.show();
        } catch (Exception e) {
            instance = null;
        }
    }

    public static void showNoExitProgressDialog(Context context, String message) {
        noExit = true;
        try {
            if (instance == null) {
                instance = LoadingDialog.buildDialog(context, false);
                instance.setMessage(message);
            }
            instance.show();
        } catch (Exception e) {
            instance = null;
        }
    }
    public static void showNoExitFrequencyProgressDialog(Context context, String message) {
        // The count rises before the show attempt, so a failed show still counts.
        frequencyCount++;
        noExit = true;
        try {
            if (instance == null) {
                instance = LoadingDialog.buildDialog(context, false);
                instance.setMessage(message);
            }
            instance.show();
        } catch (Exception e) {
            instance = null;
        }
    }

    public static void hideProgressDialog() {
        // Example: two counted shows followed by one hide leaves the count at 1, so the dialog
        // stays. Hides after uncounted shows leave the count at zero.
        frequencyCount = Math.max(0, frequencyCount - 1);
        if(frequencyCount <= 0){
            try {
                // Clearing instance after dismiss means the next show builds a fresh dialog with
                // the new message.
                if (instance != null && instance.isShowing()) {
                    instance.dismiss();
                    instance = null;
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (instance == null || !instance.isShowing())
            return;
        // Only shows made with noExit false can be closed by Back, and that also drops the shared
        // instance.
        if (noExit) {
        } else {
            instance.dismiss();
            instance = null;
        }
    }
}
