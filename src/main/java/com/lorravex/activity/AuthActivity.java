/*
 * Lets the user submit a real-name verification. The commit button runs submitAuth, which checks
 * the name and ID number in order and, only when all four checks pass, opens a confirmation dialog
 * whose confirm button sends the certification request. The outcome comes back as a
 * CertificationRequest event: code 0 reports success, asks for the main bank data again and closes
 * the screen, code 1 shows the server message, and any other code is ignored.
 */
package com.lorravex.activity;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.DoubleButtonDialog;
import unnamed.EmojiInputFilter;
import unnamed.HashUtil;
import unnamed.MyAccountApi;
import unnamed.BankCardApi;
import unnamed.CertificationRequest;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;
import unnamed.UiUtils;

public class AuthActivity extends CustomToolBarActivity {


    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.ed_idcard)
    EditText edIdcard;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.btn_left)
    Button btnLeft;


    @Override
    @OnClick({R.id.btn_commit, R.id.btn_left})
    public void onClick(View view) {
        // Views other than the two bound buttons fall through with no action.
        switch (view.getId()) {
            case R.id.btn_commit:
                submitAuth();
                break;
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        setTitle("实名认证");
        btnCommit.setText("保存");
        // Only the name field gets the emoji filter; no filter is set here on the ID field.
        tvName.setFilters(new InputFilter[] { new EmojiInputFilter(this, 4) });
    }

    private void submitAuth() {
        String name = UiUtils.getTextValue(tvName);
        String cid = UiUtils.getTextValue(edIdcard);
        // The checks run in order and stop at the first failure, so only one toast is shown; for
        // example, an empty ID with a valid Chinese name gets only the empty-ID message.
        if (HashUtil.isEmpty(name)) {
            ToastUtil.showToast(this, "姓名不能为空");
        } else if (!HashUtil.isChinaName(name)) {
            ToastUtil.showToast(this, "请输入你真实的中文姓名");
        } else if (HashUtil.isEmpty(cid)) {
            ToastUtil.showToast(this, "身份证号不能为空");
        } else if (!HashUtil.isIdCard(cid)) {
            ToastUtil.showToast(this, "请输入18位二代身份证号");
        } else {
            authTrueDialogShow(this,name,cid);
        }
    }


    /**
     * 提交实名信息前的确认对话框
     */
    public static void authTrueDialogShow(Context context, final String name,
                                          final String idCard) {
        // Being static, it uses only the passed Context. The confirm listener captures the final
        // name and ID, sends them and then closes the dialog, while cancel only closes it.
        final DoubleButtonDialog dialog = new DoubleButtonDialog(context,
                R.style.TransparentDialog);
        dialog.setTitle("请确保您的实名信息的准确性，提交后不能修改!");
        dialog.setLeftBtn("确认",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyAccountApi.certification(name, idCard);
                        dialog.dismissDialog();
                    }
                });
        dialog.setRightBtn("取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialog();
                    }
                });
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();

    }


    @Subscribe
    public void onEventMainThread(CertificationRequest result) {
        switch (result.getCode()) {
            case 0:
                ToastUtil.showToast(AuthActivity.this, "认证成功");
                // Asks for the main bank data again before closing.
                BankCardApi.myMainBank();
                finish();
                break;
            case 1:
                ToastUtil.showToast(AuthActivity.this, result.getMsg());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }
}
