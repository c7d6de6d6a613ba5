/*
 * Shows one withdrawal record from the account ledger. initData requests the record whose id
 * arrives in the launching intent's accountId extra. The reply comes back as an
 * AccountRecordRequest event, and showRecord copies its fields into the bound views. Unlike the
 * extract detail screen, it also shows the card number and a second time row.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorravex.R;
import com.lorravex.bean.AccountRecord;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.AccountRecordRequest;
import unnamed.MyAccountApi;
import unnamed.TimeUtils;
import unnamed.ToastUtil;
import de.greenrobot.event.Subscribe;

/**
 * @description: 账户明细--提现详情页
 */
public class AccountCashDetailActivity extends CustomToolBarActivity {

    /**
     * Row holding the end time. showRecord makes it visible only when the record has an update
     * time; otherwise it keeps whatever visibility the layout gives it.
     */
    @Bind(R.id.rl_reached_time)
    RelativeLayout reachedTimeLayout;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_money_detail)
    TextView tvMoneyDetail;
    @Bind(R.id.tv_account_detail_type)
    TextView tvAccountDetailType;
    @Bind(R.id.tv_account_detail_status)
    TextView tvAccountDetailStatus;
    @Bind(R.id.tv_account_detail_cardNo)
    TextView tvAccountDetailCardNo;
    @Bind(R.id.tv_account_begin_time)
    TextView tvAccountBeginTime;
    @Bind(R.id.tv_account_end_time)
    TextView tvAccountEndTime;
    @Bind(R.id.tv_account_detail_order)
    TextView tvAccountDetailOrder;
    @Bind(R.id.tv_remarks)
    TextView tvRemarks;

    @Override
    public void initData() {
        setTitle("账户明细详情");

        MyAccountApi.accountRecordDetail(getIntent().getStringExtra("accountId"));
    }

    @Subscribe
    public void onEventMainThread(AccountRecordRequest event) {
        // Code 0 renders the record and code 1 shows the server message as a toast; any other code
        // is ignored, leaving the views as laid out.
        switch (event.getCode()) {
            case 0:
                showRecord(event.getData());
                break;
            case 1:
                ToastUtil.showToast(this, event.getMsg());
                break;
        }
    }

    private void showRecord(AccountRecord accountRecord) {
        tvMoneyDetail.setText(accountRecord.getContent().getName() + "金额");
        // Fee shown with two decimals; for example, 12.5 becomes 12.50.
        tvMoney.setText(String.format("%.2f", accountRecord.getFee()));

        tvAccountDetailType.setText(accountRecord.getContent().getName());
        tvAccountDetailStatus.setText(accountRecord.getStatus().getName());
        tvAccountDetailCardNo.setText(accountRecord.getCardNo());

        tvAccountBeginTime.setText(TimeUtils.formatFullTime(accountRecord.getCreateTime()));
        if (accountRecord.getUpdateTime() != null) {
            reachedTimeLayout.setVisibility(View.VISIBLE);
            tvAccountEndTime.setText(TimeUtils.formatFullTime(accountRecord.getUpdateTime()));
        }

        tvAccountDetailOrder.setText(accountRecord.getTradeNo());
        tvRemarks.setText(accountRecord.getRemark());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cash_detail;
    }

}
