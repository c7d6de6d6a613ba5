/*
 * Shows one bank card's details. initData reads the card from the cardInfo extra, which the card
 * list screen puts there, and requests that card's details by id. The BankCardRequest event then
 * fills the five fields on code 0, or shows the server message and closes the screen on code 1;
 * other codes are ignored.
 */
package com.lorravex.activity;

import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.lorravex.R;
import com.lorravex.bean.BankCard;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.BankCardApi;
import unnamed.BankCardRequest;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

public class BankCardDetailActivity extends CustomToolBarActivity {


    @Bind(R.id.tv_bank_card)
    TextView tvBankCard;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.tv_card_bank)
    TextView tvCardBank;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public void initData() {
        setTitle("银行卡详情");
        // The extra must hold a BankCard, since it is cast and its id is used without a check.
        BankCard card = (BankCard) getIntent().getSerializableExtra("cardInfo");
        Log.e("--","cardid:"+card.getId());
        BankCardApi.getBankCardDetail(card.getId());
    }

    @Subscribe
    public void onEventMainThread(BankCardRequest response) {
        switch (response.getCode()) {
            case 0:
                BankCard bank = response.getData();
                tvBankCard.setText(bank.getCardNo());
                tvBank.setText(bank.getBankName());
                tvCardType.setText(bank.getCardType());
                tvCardBank.setText(bank.getDepositBank());
                tvPhone.setText(bank.getMobilePhone());
                break;
            case 1:
                ToastUtil.showToast(this,response.getMsg());
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_detail;
    }
}
