/*
 * Shows one non-withdrawal account record in detail. initData sends the id found under the
 * accountId intent extra to MyAccountApi.accountRecordDetail. The AccountRecordRequest reply is
 * handled in onEventMainThread, which on success hands the record to showRecord to fill the text
 * views.
 */
package com.lorravex.activity;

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

public class AccountExtractDetailActivity extends CustomToolBarActivity {

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_money_detail)
    TextView tvMoneyDetail;
    @Bind(R.id.tv_account_detail_type)
    TextView tvAccountDetailType;
    @Bind(R.id.tv_account_detail_status)
    TextView tvAccountDetailStatus;
    @Bind(R.id.tv_account_detail_time)
    TextView tvAccountDetailTime;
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
        // Only codes 0 and 1 are acted on: 0 renders the record, 1 shows the message as a toast,
        // and other codes change nothing.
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
        // Two-decimal fee; for example, a fee of 3 is printed as 3.00.
        tvMoney.setText(String.format("%.2f", accountRecord.getFee()));

        tvAccountDetailType.setText(accountRecord.getContent().getName());
        tvAccountDetailStatus.setText(accountRecord.getStatus().getName());
        // Only the creation time is shown; this screen has no update-time row.
        tvAccountDetailTime.setText(TimeUtils.formatFullTime(accountRecord.getCreateTime()));
        tvAccountDetailOrder.setText(accountRecord.getTradeNo());

        tvRemarks.setText(accountRecord.getRemark());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_extract_detail;
    }

}
