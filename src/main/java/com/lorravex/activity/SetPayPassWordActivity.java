/*
 * Collects a trade password twice and saves it. The commit button runs submitPassword, which
 * validates the input and calls MyAccountApi.saveTradePwd. The outcome arrives later as a
 * TradePwdRequest event, and on success the screen closes with result code 22. The left button
 * closes with result code 1, so the caller can tell the two exits apart.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.HashUtil;
import unnamed.MyAccountApi;
import unnamed.TradePwdRequest;
import unnamed.UiUtils;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

public class SetPayPassWordActivity extends CustomToolBarActivity {

    @Bind(R.id.ed_password)
    EditText edPassword;
    @Bind(R.id.ed_password_again)
    EditText edPasswordAgain;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.btn_left)
    Button btnLeft;

    @Override
    public void initData() {
        setTitle("设置交易密码");
        btnCommit.setText("提交");
    }

    @Override
    @OnClick({R.id.btn_commit, R.id.btn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submitPassword();
                break;
            case R.id.btn_left:
                setResult(1);
                finish();
                break;
        }
    }

    private void submitPassword() {
        String password = UiUtils.getTextValue(edPassword);
        String passwordAgain = UiUtils.getTextValue(edPasswordAgain);
        // Checks run in order and stop at the first failure with one toast: empty, failing
        // HashUtil.isTradePwd (the message asks for six digits), empty repeat, then mismatch. For
        // example, 123456 then 123465 passes the first three checks and fails the match.
        if (HashUtil.isEmpty(password)) {
            ToastUtil.showToast(MyApplication.getInstance(), "密码不能为空");
        } else if (!HashUtil.isTradePwd(password)) {
            ToastUtil.showToast(this, "请输入6位数字的密码");
        } else if (HashUtil.isEmpty(passwordAgain)) {
            ToastUtil.showToast(MyApplication.getInstance(), "重复密码不能为空");
        } else if (!password.equals(passwordAgain)) {
            ToastUtil.showToast(MyApplication.getInstance(), "密码与重复密码不一致");
        } else {
            // Reached only when both entries are equal and pass the checks; the reply is handled
            // in onEventMainThread.
            MyAccountApi.saveTradePwd(password);
        }
    }

    @Subscribe
    public void onEventMainThread(TradePwdRequest result) {
        // Code 1 shows the server message and keeps the screen open; any other code does nothing.
        switch (result.getCode()) {
            case 0:
                ToastUtil.showToast(this, "设置成功");
                setResult(22);
                finish();
                break;
            case 1:
                ToastUtil.showToast(this, result.getMsg());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }
}
