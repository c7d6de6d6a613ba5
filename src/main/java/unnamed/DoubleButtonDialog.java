/*
 * Dialog with a title and two buttons whose text and click handlers the caller sets. All three
 * views come from dialog_with_double_button and are looked up once, in the constructor. showDialog
 * refuses while already visible or while the Activity context is finishing. dismissDialog reports
 * whether anything was showing. getBtnLeft and getBtnRight expose the buttons for further changes.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorravex.R;

/**
 * 带左右两个按钮的Dialog
 */
public class DoubleButtonDialog extends Dialog {
    private Context context;
    private TextView titleView;
    private Button leftButton;
    private Button rightButton;


    public DoubleButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_with_double_button);
        titleView = (TextView) findViewById(R.id.tv_title);
        leftButton = (Button) findViewById(R.id.btn_left);
        rightButton = (Button) findViewById(R.id.btn_right);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * A null listener changes only the text and keeps any click handler set earlier.
     */
    public void setLeftBtn(String text, View.OnClickListener listener) {
        leftButton.setText(text);
        if (listener != null) {
            leftButton.setOnClickListener(listener);
        }
    }

    public void setRightBtn(String text, View.OnClickListener listener) {
        rightButton.setText(text);
        if (listener != null) {
            rightButton.setOnClickListener(listener);
        }
    }

    /**
     * 显示dialog
     */
    public boolean showDialog() {
        // The context must be an Activity, or this cast throws.
        if (!isShowing() && !((Activity) context).isFinishing()) {
            show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the dialog was showing, even if dismiss threw and the exception was
     * swallowed.
     */
    public boolean dismissDialog() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
            }
            return true;
        } else {
            return false;
        }
    }

    public Button getBtnLeft() {
        return leftButton;
    }

    public Button getBtnRight() {
        return rightButton;
    }
}
