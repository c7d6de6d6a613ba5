/*
 * A CommAlertDialog whose showDialog() always uses the two-button style; the rest of its set-up
 * comes from CommAlertDialog.
 */
package unnamed;

import android.content.Context;

import com.lorravex.dialog.CommAlertDialog;

/**
 * 确认框: 内容加左右两个按钮
 */
public class ConfirmDialog extends CommAlertDialog {

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public void showDialog() {
        showDialog(Style.TWO_BUTTON);
    }
}
