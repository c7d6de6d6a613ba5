/*
 * Lets a user reset a password by phone: they request a verification code, then submit the phone,
 * the code and a new password. Taps go through onClick, which validates input and calls TeamApi.
 * Results come back as ValidCodeResult and ForgetPwdResult events handled on the main thread.
 * voiceCodeMode and countDownTimer are shared across these paths. Each successful code request
 * starts a 60-second countdown on the get-code view, and when it ends the mode flips between SMS
 * and voice, which changes both the label and the next request.
 */
package com.lorravex.activity;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.enumclass.SmsType;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.DialogUtil;
import unnamed.EmojiInputFilter;
import unnamed.ForgetPwdResult;
import unnamed.HashUtil;
import unnamed.PrefUtil;
import de.greenrobot.event.Subscribe;
import unnamed.TeamApi;
import unnamed.ToastUtil;
import unnamed.ValidCodeResult;
import unnamed.ValidCodeTimer;

public class ForgetPwdActivity extends CustomToolBarActivity {
	@Bind(R.id.ed_phone)
	EditText	       edPhone;
	@Bind(R.id.ed_valid_code)
	EditText	       edValidCode;
	@Bind(R.id.get_valid)
	TextView	       getValid;
	@Bind(R.id.btn_commit)
	Button	           btnCommit;
	@Bind(R.id.activity_forget_pwd)
	LinearLayout	   activityForgetPwd;
	@Bind(R.id.ed_pwd)
	EditText	       edPwd;
	@Bind(R.id.ed_re_pwd)
	EditText	       edRePwd;
	/**
	 * When true, the next code request asks for a voice call instead of an SMS and first shows a
	 * confirmation dialog. It starts false, so the first request is by SMS.
	 */
	private boolean	   voiceCodeMode;
	private ValidCodeTimer countDownTimer;
	@Override
	public void initData() {
		setTitle(R.string.forget_psw);
		btnCommit.setText(R.string.commit);
		// Both password fields share one filter array, so they accept the same input with the same
		// limit of 20.
		InputFilter[] filters = {new EmojiInputFilter(this, 20)};
		edPwd.setFilters(filters);
		edRePwd.setFilters(filters);
	}


	@OnClick({
			R.id.get_valid, R.id.btn_commit
	})
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.get_valid:
				// A request is sent only for a phone number that passes checkPhoneNum; otherwise
				// nothing is sent.
				if (HashUtil.checkPhoneNum(this, edPhone))
					confirmValidCodeRequest();
				break;
			case R.id.btn_commit://提交
				// The request does not wait for an answer; success or failure arrives later as a
				// ForgetPwdResult event.
				if (checkInput()) TeamApi.forgetPwd(edPhone.getText().toString().trim(), edValidCode.getText().toString().trim(), edPwd.getText().toString().trim());
				break;

		}
	}


	/**
	 * 检查手机号、密码、确认密码和验证码的输入
	 *
	 * @return 全部正确时返回 true
	 */
	private boolean checkInput() {
		// Checks run in a fixed order and stop at the first failure, so the user sees one message
		// at a time: phone, then a non-empty password, then a matching trimmed confirmation, then
		// the code.
		if (!HashUtil.checkPhoneNum(this, edPhone))
			return false;
		else if (HashUtil.isEmpty(edPwd.getText().toString())) {
			ToastUtil.showToast(this, "请输入密码");
			return false;
		} else if (!edRePwd.getText().toString().trim().equals(edPwd.getText().toString().trim())) {
			ToastUtil.showToast(this, R.string.input_different_psw);
			return false;
		}else  return HashUtil.checkValidCode(this, edValidCode);

	}


	/**
	 * 语音验证码模式下先弹窗确认，再请求验证码
	 */
	private void confirmValidCodeRequest() {
		// Focus moves to the code field whether or not the dialog appears.
		edValidCode.requestFocus();
		if (voiceCodeMode) {
			DialogUtil.DialogBuilder dialog = new DialogUtil.DialogBuilder(this);
			dialog.view(R.layout.dialog_valid_yuyin);
			dialog.widthDimenRes(R.dimen.dp_280);
			dialog.height(ViewGroup.LayoutParams.WRAP_CONTENT);
			TextView content = (TextView) dialog.getView(R.id.content);
			// The dialog text names the number the call will come from, read from preferences
			// under vmsShowNumber.
			content.setText(String.format("我们将以电话形式告知您验证码，您可能会接到%s的来电，请放心接听", PrefUtil.getStringData("vmsShowNumber")));
			dialog.addViewOnclick(R.id.cancel, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.build().dismiss();
				}
			});
			dialog.addViewOnclick(R.id.commit, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Confirming closes the dialog and only then sends the request; cancelling
					// closes it and sends nothing.
					dialog.build().dismiss();
					requestValidCode();
				}
			});
			dialog.build().show();
		} else
			requestValidCode();

	}

	private void requestValidCode() {
		ToastUtil.showToast(this, "正在获取验证码......");
		// The last argument is true in SMS mode and false in voice mode.
		TeamApi.getValidCode(edPhone.getText().toString().trim(), SmsType.Password.toString(), !voiceCodeMode);
	}


	@Override
	public void onStop() {
		super.onStop();
		// Stops the countdown once the screen is no longer visible. The timer object is kept and
		// reused by the next successful request.
		if (countDownTimer != null) countDownTimer.cancel();
	}


	@Subscribe
	public void onEventMainThread(ValidCodeResult result) {
		switch (result.getCode()) {
			case 0:
				ToastUtil.showToast(this, "发送成功");
				// The timer is built once, with 60 000 ms in total and a 1000 ms tick, and then
				// reused. The finish listener is set again on each success.
				if (countDownTimer == null) countDownTimer = new ValidCodeTimer(getValid, 60 * 1000, 1000);
				countDownTimer.setFinishListen(new ValidCodeTimer.FinishListener() {
					@Override
					public void onFinish() {
						// Each completed countdown flips the mode, so requests alternate SMS,
						// voice, SMS, and the label tells the user which kind the next tap sends.
						if (voiceCodeMode) {
							getValid.setText("获取短信验证码");
							voiceCodeMode = false;
						} else {
							getValid.setText("获取语音验证码");
							voiceCodeMode = true;
						}
					}
				});
				countDownTimer.start();
				break;
			case 1:
				// Code 1 shows the server's message; any other code is ignored.
				ToastUtil.showToast(this, result.getMsg());
				break;
		}
	}
	@Subscribe
	public void onEventMainThread(ForgetPwdResult result) {
		switch (result.getCode()) {
			case 0:
				ToastUtil.showToast(this, "密码修改成功");
				// On success the screen closes and returns to whatever started it.
				finish();
				break;
			case 1:
				ToastUtil.showToast(this, result.getMsg());
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_forget_pwd;
	}
}
