/*
 * Static helpers for Android views and dialogs: sizing views through their layout params, loading
 * and scaling drawable bitmaps, filling a TextView from a list dialog, formatting doubles, reading
 * trimmed text, showing the real-name verification prompt, copying to the clipboard and hiding the
 * soft keyboard. The methods keep no shared state. System services come from the passed Context,
 * except in hideSoftInput, which takes them from the application instance.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.activity.AuthActivity;
import com.lorravex.dialog.CommAlertDialog;

import java.text.DecimalFormat;

public class UiUtils {


    /**
     * 设置View的宽度
     *
     * @param v     View对象
     * @param width 宽(Px)
     */
    public static void setWidth(View v, int width) {
        // A view without layout params gets a WRAP_CONTENT pair, and only the width is
        // overwritten, so the height stays wrap-content; setLayoutParams must be called for the
        // new size to take effect.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        lp.width = width;
        v.setLayoutParams(lp);
    }

    /**
     * 设置View的高度
     *
     * @param v      View对象
     * @param height 高(Px)
     */
    public static void setHeight(View v, int height) {

        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        lp.height = height;
        v.setLayoutParams(lp);
    }

    /**
     * The float is cast to int, which truncates toward zero, so 12.9f becomes a height of 12 px.
     */
    public static void setHeight(View v, float height) {

        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        lp.height = (int) height;
        v.setLayoutParams(lp);
    }

    /**
     * 设置View的大小
     *
     * @param v      View对象
     * @param width  宽(Px)
     * @param height 高(Px)
     */
    public static void setSize(View v, int width, int height) {
        // Both dimensions replace whatever the params held, including MATCH_PARENT or WRAP_CONTENT
        // values.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;
        lp.height = height;
        v.setLayoutParams(lp);
    }


    /**
     * 根据图片ID获取图片，并指定图片大小
     */
    public static Bitmap getBitMapFromDrawable(Context context, int drawableId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        // Scaling runs only when both sizes are positive, so a 0 for either keeps the decoded
        // size; with filtering off, createScaledBitmap does no smoothing.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        }
        return bitmap;
    }

    /**
     * 显示列表对话框
     */
    public static void showListDialog(Context context, final TextView textView, String value, String[] list) {
        // The dialog's title is the value argument, and the string of the item the user picks
        // replaces the given TextView's text; the listener's own value parameter hides the outer
        // one.
        ListDialog listDialog = new ListDialog(context, R.style.TransparentDialog);
        listDialog.addTitle(value);
        listDialog.addItem(list, new ListDialog.ItemClickListener() {
            @Override
            public void didClick(ListDialog dialog, String value) {
                textView.setText(value);
            }
        });
        listDialog.showDialog();
    }

    /**
     * 小数格式化为保留两位小数的字符串
     */
    public static String doublParseString(double value) {
        // The pattern always gives two decimals but no leading zero below one, e.g. 0.5 gives .50
        // and 3.456 gives 3.46; the decimal separator follows the default locale.
        DecimalFormat fnum = new DecimalFormat(".00");
        return String.valueOf(fnum.format(value));
    }

    /**
     * TextView的值
     */
    public static String getTextValue(TextView textView) {
        // Null gives an empty string rather than an exception, and trimming means a field holding
        // only spaces also gives an empty string.
        if (textView == null) {
            return "";
        } else {
            return textView.getText().toString().trim();
        }
    }

    /**
     * EditText的值
     */
    public static String getTextValue(EditText editText) {
        if (editText == null) {
            return "";
        } else {
            return editText.getText().toString().trim();
        }
    }

    /**
     * 实名认证
     */
    public static void authDialogShow(final Context context) {
        final CommAlertDialog dialog = new CommAlertDialog(context, R.style.TransparentDialog);
        dialog.setMessage("根据我公司规定，在绑定银行\n卡前需要实名认证", context.getResources().getColor(R.color.text_black), context.getResources().getDimensionPixelSize(R.dimen.dp_14), Gravity.CENTER);

        dialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });
        dialog.setRightBtn("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming starts AuthActivity through the passed context, with the intent built
                // from the application instance, and then closes the dialog.
                context.startActivity(new Intent(MyApplication.getInstance(), AuthActivity.class));
                dialog.dismissDialog();
            }
        });

        // Tapping outside does not close the prompt, so it closes through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog(CommAlertDialog.Style.TWO_BUTTON);
    }

    public static void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label; if no clipboard service is returned, nothing is copied and no
        // error is raised.
        ClipData mClipData = ClipData.newPlainText(null, content);
        if (cmb != null) {
            cmb.setPrimaryClip(mClipData);
        }
    }


    /***
     * 隐藏键盘
     */
    public static void hideSoftInput(View v) {
        if (v != null) {
            // A null view does nothing, and the view's window token selects which window's
            // keyboard is hidden.
            InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
            }
        }
    }

}
