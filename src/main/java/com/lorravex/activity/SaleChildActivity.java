/*
 * Shows the paged list of sales staff under one parent, read from the sale_man intent extra,
 * together with a total count. initData reads the parent before building the list, because both
 * the title and every page request use it. Pull-to-refresh restarts at page 1 and load-more reuses
 * pageNo; the PagedSaleManChildResponse subscriber fills the adapter and advances pageNo.
 */
package com.lorravex.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.adapter.SaleChildAdapter;
import com.lorravex.bean.SaleMan;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.util.List;

import unnamed.PagedSaleManChildResponse;
import unnamed.TeamApi;
import unnamed.HashUtil;
import unnamed.ToastUtil;
import de.greenrobot.event.Subscribe;

/**
 * 营业代表下级销售人员页面
 */
public class SaleChildActivity extends CustomToolBarActivity {
    @Bind(R.id.list_view)
    XListView listView;
    @Bind(R.id.tv_total) TextView tvTotal;
    //营业代表
    private SaleMan parentSaleMan;
    private SaleChildAdapter adapter;
    //列表加载的页码
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_child;
    }

    @Override
    public void initData() {
        parentSaleMan = (SaleMan) getIntent().getSerializableExtra("sale_man");
        initListView();
        loadChildren();
    }


    /**
     * 初始化列表视图
     */
    private void initListView() {
        setTitle((HashUtil.isNotEmpty(parentSaleMan.getName()) ? parentSaleMan.getName() : "") + "下级销售人员");
        adapter = new SaleChildAdapter();
        listView.setAdapter(adapter);
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_1));
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNo before loading requests page 1, so the reply replaces the
                // adapter contents instead of appending to them.
                pageNo = 1;
                loadChildren();
            }

            @Override
            public void onLoadMore() {
                loadChildren();
            }
        });
    }

    /**
     * 加载营业代表的下级销售人员
     */
    private void loadChildren() {
        TeamApi.getSaleManChild(pageNo, parentSaleMan.getId());
    }

    @Subscribe
    public void onEventMainThread(PagedSaleManChildResponse response) {
        switch (response.getCode()) {
            case 0:
                List<SaleMan> list = response.getData().getResult();
                // pageNo is taken from the response and then incremented below, so the next
                // load-more asks for the page after the one shown. Example: page 2 arrives, its
                // items are appended, and pageNo becomes 3.
                pageNo = response.getData().getPageNo();
                if (pageNo == 1) adapter.setItems(list);
                else adapter.addItems(list);
                listView.setNoMore(!response.getData().isHasNextPage());
                pageNo++;
                tvTotal.setText("总人数:"+response.getData().getTotalCount());
                break;
            case 1://系统错误
                ToastUtil.showToast(MyApplication.getInstance(), response.getMsg());
                break;
        }
        // Both indicators are stopped after every response, errors included, so neither is left
        // running.
        listView.stopRefresh();
        listView.stopLoadMore();
    }
}
