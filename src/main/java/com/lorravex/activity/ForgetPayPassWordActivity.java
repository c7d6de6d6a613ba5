/*
 * Resets the current user's trade password with a verification code sent to their phone. initData
 * prefills the phone and filters the password fields. Tapping tvValid requests a code, and a
 * successful ValidCodeResult starts a countdown on tvValid; when the countdown finishes it flips
 * useVoiceCode, so requests alternate between the direct branch and a voice code confirmed in a
 * dialog. btnCommit runs checkInput and sends the code and new password, and a successful
 * TradePwdRequest closes the screen.
 */
package com.lorravex.activity;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.enumclass.SmsType;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.DialogUtil;
import unnamed.EmojiInputFilter;
import unnamed.HashUtil;
import unnamed.MyAccountApi;
import unnamed.TradePwdRequest;
import unnamed.ValidCodeResult;
import unnamed.PrefUtil;
import de.greenrobot.event.Subscribe;
import unnamed.TeamApi;
import unnamed.ToastUtil;
import unnamed.UiUtils;
import unnamed.UserManager;
import unnamed.ValidCodeTimer;

public class ForgetPayPassWordActivity extends CustomToolBarActivity {

    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_pwd)
    EditText edPwd;
    @Bind(R.id.ed_re_pwd)
    EditText edRePwd;
    @Bind(R.id.ed_valid_code)
    EditText edValidCode;
    @Bind(R.id.tv_valid)
    TextView tvValid;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * Created on the first successful code request and reused afterwards; cancelled in onStop.
     */
    private ValidCodeTimer countDownTimer;
    /**
     * Starts false, so the first request goes through the direct branch. It only changes when a
     * countdown finishes, which needs a successful send.
     */
    private boolean useVoiceCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pay_psw;
    }

    @Override
    public void initData() {
        setTitle("忘记交易密码");
        edPhone.setText(UserManager.getInstance().getUser().getPhone());
        btnCommit.setText("提交");
        // One filter array is shared by both password fields, so the pair is filtered the same
        // way.
        InputFilter[] filters = {new EmojiInputFilter(this, 20)};
        edPwd.setFilters(filters);
        edRePwd.setFilters(filters);
    }

    @Override
    @OnClick({R.id.tv_valid, R.id.btn_commit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_valid:
                requestValidCode();
                break;
            case R.id.btn_commit:
                submitResetPwd();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. For example, a
     * valid password with a different repeat fails at the equality check, and the code field is
     * never checked.
     */
    private boolean checkInput() {
        String pwd = UiUtils.getTextValue(edPwd);
        if (HashUtil.isEmpty(pwd)) {
            ToastUtil.showToast(this, "请输入交易密码");
            return false;
        }

        if (!HashUtil.isTradePwd(pwd)) {
            ToastUtil.showToast(this, "请输入6位数字的密码");
            return false;
        }

        if (!pwd.equals(UiUtils.getTextValue(edRePwd))) {
            ToastUtil.showToast(this, R.string.input_different_psw);
            return false;
        }

        // No toast is shown here; checkValidCode receives the activity and the field and handles
        // that case itself.
        if (!HashUtil.checkValidCode(this, edValidCode)) {
            return false;
        }
        return true;
    }

    private void requestValidCode() {
        final String phone = edPhone.getText().toString().trim();
        edValidCode.requestFocus();
        // Voice mode requests only after commit is tapped in the dialog, and cancel just closes
        // it. The last argument is false for voice and true for the direct branch.
        if (useVoiceCode) {
            final DialogUtil.DialogBuilder builder = new DialogUtil.DialogBuilder(this);
            builder.view(R.layout.dialog_valid_yuyin);
            builder.widthDimenRes(R.dimen.dp_280);
            builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tvContent = (TextView) builder.getView(R.id.content);
            tvContent.setText(String.format("我们将以电话形式告知您验证码，您可能会接到%s的来电，请放心接听", PrefUtil.getStringData("vmsShowNumber")));

            builder.addViewOnclick(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.build().dismiss();
                }
            });
            builder.addViewOnclick(R.id.commit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.build().dismiss();
                    ToastUtil.showToast(ForgetPayPassWordActivity.this, "正在获取验证码......");
                    TeamApi.getMyValidCode(phone, SmsType.TradePwd.toString(), false);
                }
            });
            builder.build().show();
        } else {
            ToastUtil.showToast(this, "正在获取验证码......");
            TeamApi.getMyValidCode(phone, SmsType.TradePwd.toString(), true);
        }

    }

    @Subscribe
    public void onEventMainThread(ValidCodeResult result) {
        switch (result.getCode()) {
            case 0:
                ToastUtil.showToast(this, "发送成功");
                // Reusing a single timer keeps later successful sends on the same countdown rather
                // than stacking new ones.
                if (countDownTimer == null) {
                    countDownTimer = new ValidCodeTimer(tvValid, 60000L, 1000L);
                }

                // The listener reads useVoiceCode when the countdown finishes, not when it starts.
                // After a direct round it sets the voice label and true; after a voice round it
                // sets the SMS label and false.
                countDownTimer.setFinishListen(new ValidCodeTimer.FinishListener() {
                    @Override
                    public void onFinish() {
                        if (useVoiceCode) {
                            tvValid.setText("获取短信验证码");
                            useVoiceCode = false;
                        } else {
                            tvValid.setText("获取语音验证码");
                            useVoiceCode = true;
                        }
                    }
                });

                countDownTimer.start();
                break;
            case 1:
                ToastUtil.showToast(this, result.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void submitResetPwd() {
        if (!checkInput()) return;
        MyAccountApi.forgetTradePwd(UiUtils.getTextValue(edValidCode), UiUtils.getTextValue(edPwd));
    }

    @Subscribe
    public void onEventMainThread(TradePwdRequest result) {
        // Only code 0 closes the screen; code 1 shows the server message and other codes do
        // nothing.
        switch (result.getCode()) {
            case 0:
                ToastUtil.showToast(this, "设置成功");
                finish();
                break;
            case 1:
                ToastUtil.showToast(this, result.getMsg());
                break;
        }
    }
}
