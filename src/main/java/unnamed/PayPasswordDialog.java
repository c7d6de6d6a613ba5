/*
 * Dialog for entering a six-character pay password. A watcher reads the field, and once it holds
 * exactly six characters the text goes to the OnPasswordCompleteListener and the field is cleared
 * for the next try. The close icon dismisses the dialog. The underlined forgot-password link
 * dismisses it and opens ForgetPayPassWordActivity. setTitleMoney fills the amount line. The
 * listener may be set after construction, because the watcher reads the field only when the text
 * changes.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.activity.ForgetPayPassWordActivity;

public class PayPasswordDialog extends Dialog {
    private final Context context;
    private final ImageView closeView;
    private final EditText passwordInput;
    private final TextView forgetView;
    private final TextView cashMoneyView;

    public PayPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_pay_password);
        closeView = (ImageView) findViewById(R.id.iv_close);
        passwordInput = (EditText) findViewById(R.id.pw_input);
        forgetView = (TextView) findViewById(R.id.tv_forget_password);
        forgetView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        cashMoneyView = (TextView) findViewById(R.id.tv_cash_money);
        // This runs last, because the listeners use the views found above.
        bindListeners();

    }
    //控件绑定监听器
    private void bindListeners() {
        //关闭按钮事件
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        //忘记密码事件
        forgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                //进入忘记密码的页面
                context.startActivity(new Intent(MyApplication.getInstance(), ForgetPayPassWordActivity.class));
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
            //监听文本框中内容
            @Override
            public void afterTextChanged(Editable editable) {
                // Only an exact length of six triggers. A paste that jumps from five to seven
                // characters skips the callback.
                if (editable.length() == 6){
                    //回调
                    if (listener != null) {
                        listener.onPasswordComplete(editable.toString());
                    }
                    // Clearing the field runs afterTextChanged again with length 0, which does
                    // nothing, so each entry fires the callback once.
                    passwordInput.setText("");
                }

            }
        });
    }
    //提现金额
    public void setTitleMoney(String s) {
        cashMoneyView.setText(s);
    }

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
     * Returns true when the dialog was showing, even if dismiss threw.
     */
    public boolean dismissDialog(){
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


    public interface OnPasswordCompleteListener{
        void onPasswordComplete(String password);
    }
    /**
     * Read when the sixth character arrives. If it is null, the field is cleared without a
     * callback.
     */
    private OnPasswordCompleteListener listener;
    public PayPasswordDialog setOnPasswordCompleteListener(OnPasswordCompleteListener listener) {
        this.listener = listener;
        return this;
    }

}
