/*
 * Lists the account's ledger records page by page, 15 per request, in a pull-to-refresh XListView.
 * loadData shows a progress dialog and asks MyAccountApi for page pageNo. The
 * OrderStateRecordRequest reply ends the refresh or load-more animation, and on success showResult
 * replaces or extends the adapter items and updates the footer. Tapping a row opens
 * AccountCashDetailActivity for Draw records and AccountExtractDetailActivity for all others,
 * passing the record id as the accountId string extra those screens read.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.AccountRecord;
import com.lorravex.enumclass.AccountContent;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountRecordAdapter;
import unnamed.LoadingDialog;
import unnamed.OrderStateRecordRequest;
import unnamed.PageResult;
import unnamed.MyAccountApi;
import unnamed.ToastUtil;
import de.greenrobot.event.Subscribe;

/**
 * @description: 账户明细
 */
public class AccountIncomeDetailActivity extends CustomToolBarActivity {

    @Bind(R.id.list_view)
    XListView listView;

    private View footerView;
    private TextView footerTextView;
    private AccountRecordAdapter adapter;
    private List<AccountRecord> records;
    /**
     * Page to request next: reset to 1 on refresh, raised by load-more, lowered again on a failed
     * load-more, and finally overwritten by the page number the server returns.
     */
    private int pageNo = 1;
    /**
     * Set from each successful page; while it is false, load-more sends no request.
     */
    private boolean hasNextPage = false;

    @Override
    public void initData() {
        pageNo = 1;

        initViews();
        loadData();
        setRefreshListener();
        setItemClickListener();
    }

    private void setRefreshListener() {
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // With no next page, the load-more spinner is stopped here, because no reply event
                // will arrive to stop it.
                if (!hasNextPage) {
                    ToastUtil.showToast(MyApplication.getInstance(), "已为您加载全部数据");
                    listView.stopLoadMore();
                    return;
                }
                // For example, pageNo 2 becomes 3 and page 3 is requested.
                pageNo++;
                loadData();
            }
        });
    }

    private void loadData() {
        LoadingDialog.showProgressDialog(this, "拼命加载中");
        MyAccountApi.myAccountDetails(pageNo, 15);
    }

    private void initViews() {
        setTitle("账户明细列表");

        listView.setPullLoadEnable(true);

        footerView = LayoutInflater.from(this).inflate(R.layout.item_footer_account, null);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_tv);

        records = new ArrayList<>();
        adapter = new AccountRecordAdapter(this);
        listView.setAdapter(adapter);
    }

    @Subscribe
    public void onEventMainThread(OrderStateRecordRequest event) {
        listView.stopRefresh();
        listView.stopLoadMore();
        // The dialog is hidden 500 ms later rather than at once, whatever the result code.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.hideProgressDialog();
            }
        }, 500);
        switch (event.getCode()) {
            case 0:
                showResult(event.getData());
                break;
            case 1:
                // A failed load-more asks for the same page next time.
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(this, event.getMsg());
                break;
        }
    }

    private void showResult(PageResult<AccountRecord> pageResult) {
        records = pageResult.getResult();
        // pageNo follows the server's page number, so page 1 replaces the adapter items and any
        // higher page appends them. A page number below 1 leaves the list untouched.
        pageNo = pageResult.getPageNo();
        hasNextPage = pageResult.isHasNextPage();
        if (pageNo == 1) {
            adapter.setItems(records);
        } else if (pageNo > 1) {
            adapter.addItems(records);
        }
        listView.setNoMore(!hasNextPage);
        if (hasNextPage) {
            // footerView is added only while fewer than two footers are attached, which keeps
            // later pages that still have more data from adding it again. The last page removes
            // it.
            if (listView.getFooterViewsCount() < 2) {
                listView.addFooterViewBeforeFootView(footerView);
                footerTextView.setText("上拉为您加载");
            }
        } else {
            listView.removeFooterView(footerView);
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new AccountRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AccountRecord accountRecord = adapter.getItem(position);
                if (AccountContent.Draw.equals(accountRecord.getContent())) {
                    Intent intent = new Intent(MyApplication.getInstance(), AccountCashDetailActivity.class);
                    intent.putExtra("accountId", "" + accountRecord.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyApplication.getInstance(), AccountExtractDetailActivity.class);
                    intent.putExtra("accountId", "" + accountRecord.getId());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_income_detail;
    }

}
