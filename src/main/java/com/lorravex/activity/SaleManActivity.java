/*
 * Lists salespeople page by page and opens the screens tied to each one. initData and
 * pull-to-refresh request page 1, and load-more requests the page held in pageNo. Each
 * PagedSaleManListResponse event either replaces or extends the adapter and advances pageNo. Row
 * actions start the detail, client or child screens with the selected SaleMan, and a row click
 * opens the info screen, whose result triggers a refresh.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.support.annotation.Nullable;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.adapter.SaleManAdapter;
import com.lorravex.bean.SaleMan;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.util.List;

import unnamed.PagedSaleManListResponse;
import de.greenrobot.event.Subscribe;
import unnamed.TeamApi;
import unnamed.ToastUtil;

public class SaleManActivity extends CustomToolBarActivity implements SaleManAdapter.SaleActionListener,
        XListView.IXListViewListener {

    @Bind(R.id.list_view)
    XListView xListView;

    private SaleManAdapter adapter;
    /**
     * Holds the next page to request: it is set from the response and then incremented, so after
     * page 1 arrives it is 2.
     */
    private int pageNo;

    @Override
    public void initData() {
        initView();
        pageNo = 1;
        TeamApi.getSaleMan(pageNo);
    }

    private void loadSaleMen() {
        TeamApi.getSaleMan(pageNo);
    }

    private void initView() {
        setTitle("渠道拓展");
        xListView.setHeaderDividersEnabled(false);
        adapter = new SaleManAdapter();
        adapter.setOnActionClickListener(this);
        xListView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_10));
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(this);
    }

    @Subscribe
    public void onEventMainThread(PagedSaleManListResponse event) {
        switch (event.getCode()) {
            case 0:
                List<SaleMan> result = event.getData().getResult();
                // Taking pageNo from the response rather than the request keeps the counter in
                // step with what the server returned.
                pageNo = event.getData().getPageNo();
                // Page 1 means a first load or a refresh and replaces the rows; later pages
                // append.
                if (pageNo == 1) {
                    adapter.setItems(result);
                } else {
                    adapter.addItems(result);
                }
                // setNoMore gets the inverse of hasNextPage, so the list stops offering load-more
                // after the last page.
                xListView.setNoMore(!event.getData().isHasNextPage());
                pageNo++;
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
                break;
        }
        // The indicators stop after both success and error codes.
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadSaleMen();
    }

    @Override
    public void onLoadMore() {
        loadSaleMen();
    }

    @Override
    public void action(int type, int position) {
        Intent intent;
        switch (type) {
            case 1:
                intent = new Intent(MyApplication.getInstance(), SaleDetailActivity.class);
                intent.putExtra("sale_man", adapter.getItem(position));
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(MyApplication.getInstance(), ClientActivity.class);
                intent.putExtra("sale_man", adapter.getItem(position));
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(MyApplication.getInstance(), SaleChildActivity.class);
                intent.putExtra("sale_man", adapter.getItem(position));
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_man;
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(MyApplication.getInstance(), SaleManInfoActivity.class);
        intent.putExtra("sale_man_id", adapter.getItem(position).getId());
        // Request code 121 matches the result code SaleManInfoActivity sets after saving a remark.
        startActivityForResult(intent, 121);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Comparing requestCode with resultCode works because both are 121 after a successful
        // save; a cancelled return brings a different result code and skips the refresh.
        if (requestCode == resultCode) {
            ToastUtil.showShort(mActivity, "保存备注成功");
            onRefresh();
        }
    }
}
