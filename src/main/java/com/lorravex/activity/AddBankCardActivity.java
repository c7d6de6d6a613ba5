/*
 * Lets the user bind a bank card. initData fetches the real name and installs a focus listener on
 * the card field. Leaving that field with a number that passes HashUtil.isBankCard asks
 * BankCardApi.verifyBankCard for the card type. A successful verify fills the type and enables
 * commit. submitBindCard then checks the card, branch and phone before calling bindBankCard. Each
 * server reply arrives as its own event type and is handled by the matching onEventMainThread
 * overload.
 */
package com.lorravex.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.BankCardApi;
import unnamed.Base64Utils;
import unnamed.EmojiInputFilter;
import unnamed.HashUtil;
import unnamed.BindBankCardRequest;
import unnamed.VerifyBankCardRequest;
import unnamed.MyRealNameRequest;
import unnamed.ToastUtil;
import unnamed.UiUtils;
import de.greenrobot.event.Subscribe;

/**
 * @description: 添加银行卡
 */
public class AddBankCardActivity extends CustomToolBarActivity {

    @Bind(R.id.ll_add_card_prompt)
    LinearLayout llAddCardPrompt;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.ed_bank_card)
    EditText edBankCard;
    @Bind(R.id.ed_card_type)
    EditText edCardType;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_card_bank)
    EditText edBank;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.btn_left)
    Button btnLeft;
    @Bind(R.id.ll_card_type)
    RelativeLayout llCardType;

    @Override
    public void initData() {
        setTitle("添加银行卡");

        // setFilters replaces any filters already on a field, including a length limit declared in
        // the layout. Each field gets an EmojiInputFilter built with its own number.
        edBankCard.setFilters(new InputFilter[]{new EmojiInputFilter(this, 19)});
        edBank.setFilters(new InputFilter[]{new EmojiInputFilter(this, 20)});

        // Requests the real name. The reply arrives as MyRealNameRequest and fills the name field.
        BankCardApi.myRealName();

        setBankCardFocusListener();
    }

    @OnClick({R.id.btn_left, R.id.btn_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_commit:
                submitBindCard();
                break;
        }
    }

    /**
     * 卡号输入框失去焦点时校验卡号并查询卡类型
     */
    private void setBankCardFocusListener() {
        edBankCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // An empty or invalid number only shows a toast; no verify request is sent, and
                // the card type row stays as it was.
                if (!hasFocus) {
                    String cardNum = UiUtils.getTextValue(edBankCard);
                    if (HashUtil.isEmpty(cardNum)) {
                        ToastUtil.showToast(getApplication(), "请输入银行卡号");
                    } else if (!HashUtil.isBankCard(cardNum)) {
                        ToastUtil.showToast(getApplication(), "请输入正确的银行卡号");
                    } else {
                        BankCardApi.verifyBankCard(cardNum);
                    }
                }
            }
        });
    }

    /**
     * 提交绑定银行卡
     */
    private void submitBindCard() {

        // Checks run in the order card number, branch, phone and stop at the first failure, which
        // returns without sending anything.
        String bankCard = UiUtils.getTextValue(edBankCard);
        if (HashUtil.isEmpty(bankCard)) {
            ToastUtil.showToast(this, "请输入银行卡号");
            return;
        }
        if (!HashUtil.isBankCard(bankCard)) {
            ToastUtil.showToast(this, "请输入正确的银行卡号");
            return;
        }
        String bankNo = UiUtils.getTextValue(edBank);
        if (HashUtil.isEmpty(bankNo)) {
            ToastUtil.showToast(getApplication(), "请输入开户支行");
            return;
        }
        // checkPhoneNum receives the context and the EditText itself; a false result ends
        // submission here without a toast from this method.
        if (!HashUtil.checkPhoneNum(this, edPhone)) {
            return;
        }

        String phone = UiUtils.getTextValue(edPhone);
        BankCardApi.bindBankCard(bankCard, bankNo, phone);
    }

    @Subscribe
    public void onEventMainThread(MyRealNameRequest event) {
        switch (event.getCode()) {
            case 0:
                String name = event.getData();
                // The name is passed through Base64Utils.decodeSwapHeadTail before it is shown.
                tvName.setText(Base64Utils.decodeSwapHeadTail(name));
                break;

            case 1:
                ToastUtil.showToast(this, event.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(VerifyBankCardRequest event) {
        switch (event.getCode()) {
            case 0:
                String type = event.getData();
                // Success locks the card field so the verified number cannot be edited, reveals
                // the card type row, and turns on commit with the orange background. This is the
                // only place in this class that enables commit.
                edCardType.setText(type);
                edBankCard.setEnabled(false);
                llCardType.setVisibility(View.VISIBLE);
                btnCommit.setEnabled(true);
                btnCommit.setBackgroundResource(R.drawable.button_orange);
                break;
            case 1:
                // A failed verify leaves commit as it was and keeps the card field editable.
                ToastUtil.showToast(this, event.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BindBankCardRequest event) {
        switch (event.getCode()) {
            case 0:
                ToastUtil.showToast(this, "绑定成功");
                // finish does not return from this method, so the main-card refresh below still
                // runs after the screen starts closing.
                finish();
                // 更新主银行卡信息
                BankCardApi.myMainBank();
                break;
            case 1:
                ToastUtil.showToast(this, event.getMsg());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

}
