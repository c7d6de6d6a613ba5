/*
 * Logs a user in by phone and password, or sends them on to registration or password reset. If
 * UserManager already reports a login, initData goes straight to the main screen; otherwise it
 * fetches configuration and waits for input. A valid login tap calls TeamApi.login, and the answer
 * arrives as a LoginResult event. On success the sign-in is recorded for analytics, a push alias
 * may be set, and MainActivity opens; code 1 shows the server's message instead.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.extend.CustomToolBarActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.EmojiInputFilter;
import unnamed.HashUtil;
import unnamed.LoginResult;
import unnamed.PrefUtil;
import unnamed.SystemApi;
import unnamed.TeamApi;
import unnamed.ToastUtil;
import unnamed.UserManager;
import de.greenrobot.event.Subscribe;

public class LoginActivity extends CustomToolBarActivity {
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_pass)
    EditText edPass;
    @Bind(R.id.btn_commit)
    Button btnLogin;
    @Bind(R.id.tv_not_register)
    TextView tvNotRegister;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_forget)
    TextView tvForget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initData() {
        setOnlyTitle(R.string.login);
        // Only the password field is filtered; the phone field gets no emoji filter here.
        edPass.setFilters(new InputFilter[]{new EmojiInputFilter(this, 20)});
        // The stored login is checked first, so an already logged-in user never sees the form.
        if (UserManager.getInstance().isLogin()) {
            goToMainActivity();
        } else {
            SystemApi.getConfig(this);
        }
    }

    @OnClick({R.id.btn_commit, R.id.tv_register, R.id.tv_forget})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit://登陆点击
                if (checkInput()) {
                    // Nothing is returned here; the outcome comes later through
                    // onEventMainThread(LoginResult).
                    TeamApi.login(edPhone.getText().toString().trim(), edPass.getText().toString().trim());
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                // Registration is started for a result so that onActivityResult runs when it
                // returns.
                startActivityForResult(intent,1231);
                break;
        }
    }

    private boolean checkInput() {
        // The phone is checked first, and a failure there ends validation. The password is only
        // checked for being empty, with no length or format rule.
        if(!HashUtil.checkPhoneNum(this,edPhone))return false;
        else if (HashUtil.isEmpty(edPass.getText().toString())) {
            ToastUtil.showToast(this, "请输入密码");
            return false;
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(LoginResult loginResult) {
        switch (loginResult.getCode()) {
            case 0:
                MobclickAgent.onProfileSignIn(loginResult.getData().getUid());
                // The alias is set only when a device token has been stored under
                // umeng_device_token.
                if(HashUtil.isNotEmpty(PrefUtil.getStringData("umeng_device_token"))){
                    MyApplication.getInstance().setUmengAlias(loginResult.getData().getUid(),MyApplication.ALIAS_TYPE);
                }
                goToMainActivity();
                break;
            case 1:
                ToastUtil.setGravity(Gravity.CENTER,0,0);
                ToastUtil.showToast(LoginActivity.this,loginResult.getMsg());
                break;
        }
    }

    private void goToMainActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.putExtra("from", -1);
        startActivity(intent);
        // finish removes the login screen from the back stack, so pressing Back on the main screen
        // does not return here.
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        // The toast shows only when the result code equals the request code 1231, that is, when
        // RegisterActivity returns that same value as its result.
        if(requestCode==resultCode){
            ToastUtil.showToast(this,"注册成功");
        }
    }
}
