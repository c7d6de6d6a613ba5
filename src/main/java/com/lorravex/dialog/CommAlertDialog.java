/*
 * Dialog that inflates one fixed layout in its constructor and exposes setters for the title, the
 * message and two buttons. Callers configure it first and then call showDialog with a Style, which
 * decides whether the left button shows. dismissDialog and the default left-button listener close
 * it only while it is showing. Each setter writes straight to a view found in the constructor, so
 * it works before or after showing.
 */
package com.lorravex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lorravex.R;

/**
 * 通用提示框: 标题、内容和一个或两个按钮
 */
public class CommAlertDialog extends Dialog {
    private View rootView;
    private TextView titleView;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;

    public enum Style {
        ONE_BUTTON, TWO_BUTTON
    }

    /**
     * The left button dismisses until setLeftBtn gives it another listener.
     */
    public CommAlertDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.dialog_comm_alert);
        rootView = findViewById(R.id.ll_alert);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        leftButton = (TextView) findViewById(R.id.btn_left);
        rightButton = (TextView) findViewById(R.id.btn_right);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // The title view is made visible only here, so without setTitle it keeps whatever
        // visibility the layout gives it.
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessage(String message, int color, int textSizePx, int gravity) {
        messageView.setText(message);
        messageView.setTextColor(color);
        // The size is in raw pixels, so callers convert from sp or dp themselves.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        messageView.setGravity(gravity);
    }

    /**
     * A null listener changes only the text.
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

    public void setRightBtn(String text, int color, View.OnClickListener listener) {
        // The colour stays through later setRightBtn calls without a colour, since those change
        // only the text and the listener.
        rightButton.setTextColor(color);
        setRightBtn(text, listener);
    }

    public TextView getLeftBtn() {
        return leftButton;
    }

    public TextView getRightBtn() {
        return rightButton;
    }

    public void setBackground(int drawableRes) {
        rootView.setBackgroundResource(drawableRes);
    }

    /**
     * 点击外部是否关闭
     */
    public void setCanceledOnSide(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * ONE_BUTTON shows only the right button.
     */
    public void showDialog(Style style) {
        // Visibility is set on every call, so a dialog shown as ONE_BUTTON and later as TWO_BUTTON
        // gets its left button back.
        leftButton.setVisibility(style == Style.ONE_BUTTON ? View.GONE : View.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
