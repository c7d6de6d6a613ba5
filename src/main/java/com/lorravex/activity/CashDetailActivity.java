/*
 * Shows a withdrawal detail list in a pull-to-refresh XListView. initData has to call initViews
 * first, because that creates the list and adapter that fillTestData and the listener use. The
 * list is filled once with ten locally built entries. Pull-to-refresh and load-more only show a
 * toast and stop the list's indicator.
 */
package com.lorravex.activity;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.CashDetail;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.util.ArrayList;

import unnamed.CashDetailAdapter;
import unnamed.ToastUtil;

public class CashDetailActivity extends CustomToolBarActivity {

    @Bind(R.id.list_view)
    XListView listView;
    private ArrayList<CashDetail> details;
    private CashDetailAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_detail;
    }


    @Override
    public void initData() {
        initViews();

        fillTestData();
        setListViewListener();

    }

    private void setListViewListener() {
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                ToastUtil.showToast(MyApplication.getInstance(), "刷新");
                // Stopping right away ends the refresh indicator, since nothing is loaded here.
                listView.stopRefresh();

            }
            @Override
            public void onLoadMore() {
                ToastUtil.showToast(MyApplication.getInstance(), "更多");
                listView.stopLoadMore();
            }
        });
    }

    private void fillTestData() {
        for (int i = 0; i < 10; i++) {
            CashDetail detail = new CashDetail();
            // Even indexes get state 1 and odd ones state 2, so the ten entries alternate 1, 2, 1,
            // 2.
            if (i % 2 == 0) {
                detail.setState(1);
            } else {
                detail.setState(2);
            }
            details.add(detail);
        }
        adapter.setItems(details);
    }

    private void initViews() {
        setTitle("提现明细");

        //加载
        listView.setPullLoadEnable(true);

        details = new ArrayList<>();
        adapter = new CashDetailAdapter(this);
        listView.setAdapter(adapter);
    }
}
