/*
 * Shows short toasts and forwards loading-dialog calls to LoadingDialog. setGravity stores the
 * placement in static fields that every later toast uses, and no call here resets it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具；setGravity 设置后对之后的提示一直有效
 */
public class ToastUtil {

    private static boolean gravitySet;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        if (gravitySet) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        // The resource id is resolved to text first, then shown like any other message.
        showToast(context, context.getString(resId));
    }

    public static void showShort(Context context, String msg) {
        showToast(context, msg);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtil.gravitySet = true;
        ToastUtil.gravity = gravity;
        ToastUtil.xOffset = xOffset;
        ToastUtil.yOffset = yOffset;
    }

    public static void showLoading(Context context, String msg) {
        LoadingDialog.showProgressDialog(context, msg);
    }

    public static void dismiss() {
        LoadingDialog.hideProgressDialog();
    }
}
