/*
 * Shows a paged list of products for the project whose id arrives in the launching intent, and
 * collects the checked ones into an order. Requests go out through OrderApi, and the results come
 * back as events handled on the main thread. The refresh and load-more listeners share pageNo with
 * the response handler. The commit button starts the confirmation screen and then asks for a price
 * calculation on the chosen items. This screen closes when that screen returns a matching result
 * code or when a ClearCartEvent arrives.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.Client;
import com.lorravex.bean.OrderProduct;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.order.activity.OrderConfirmationActivity;
import com.lorravex.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClearCartEvent;
import unnamed.OrderApi;
import unnamed.OrderProductAdapter;
import unnamed.PagedOrderProductResponse;
import unnamed.ToastUtil;
import de.greenrobot.event.Subscribe;

/**
 * 产品选择页面
 */
public class ProductschoiceActivity extends CustomToolBarActivity {

    @Bind(R.id.list_view)
    XListView listView;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    private OrderProductAdapter adapter;
    /**
     * The page the next request asks for, or the page last returned; page 1 replaces the list
     * instead of adding to it.
     */
    private int pageNo = 1;
    /**
     * Holds every page loaded so far; submitOrder reads each item's check state and quantity from
     * these same objects.
     */
    private List<OrderProduct> products;
    private String projectId;

    private Client client;

    @Override
    public int getLayoutId() {
        return R.layout.activity_productschoice;
    }

    @Override
    public void initData() {
        // initViews must run before loadProducts so that products and adapter already exist when
        // the first PagedOrderProductResponse arrives.
        initViews();
        projectId = getIntent().getStringExtra("projectId");
        client = (Client) getIntent().getSerializableExtra("client");
        loadProducts();
    }

    @Subscribe
    public void onEventMainThread(PagedOrderProductResponse event) {
        // Both indicators stop before the code is checked, so a failed or unknown response still
        // ends the spinner.
        listView.stopRefresh();
        listView.stopLoadMore();
        switch (event.getCode()) {
            case 0:
                // pageNo is taken from the server's answer, which corrects any local guess made by
                // onLoadMore.
                pageNo = event.getData().getPageNo();
                if (pageNo == 1) {
                    products.clear();
                }
                products.addAll(event.getData().getResult());
                adapter.setItems(products);
                // Turns off load-more once the server reports no further page.
                listView.setNoMore(!event.getData().isHasNextPage());
                break;
            case 1:
                // A failed load-more asks for the same page next time.
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
                break;
        }
    }

    private void initViews() {
        setTitle("产品选择");

        btnCommit.setText("结算");

        listView.setHeaderDividersEnabled(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                pageNo = 1;  // 下拉刷新
                loadProducts();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request. The response then sets pageNo to the page it
                // actually returned, and a failure steps it back.
                pageNo++;
                loadProducts();
            }
        });

        products = new ArrayList<>();
        adapter = new OrderProductAdapter(this);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_commit)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        String id = "";
        for (OrderProduct product : products) {
            if (product.isCheck()) {
                // Each checked product adds "id-numA". For example, product 12 with quantity 3 and
                // product 7 with quantity 1 give "12-3A7-1A", and the last "A" is kept.
                id += product.getProductId() + "-" + product.getNum() + "A";
            }
        }
        // An empty string means no product was checked, so nothing is submitted.
        if (id.isEmpty()) {
            ToastUtil.showToast(this, "请至少选择一个产品");
            return;
        }

        Intent intent = new Intent(this, OrderConfirmationActivity.class);
        intent.putExtra("client", client);
        // The price request is sent after the confirmation screen has been started, under request
        // code 873.
        startActivityForResult(intent, 873);
        OrderApi.calcProductPrice(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The screen finishes only when the confirmation screen sets 873 as its result code. The
        // standard OK (-1) and CANCELED (0) codes differ from 873, so a plain back press leaves
        // this list open.
        if (requestCode == resultCode) {
            finish();
        }
    }

    private void loadProducts() {
        OrderApi.getProductList(projectId, pageNo);
    }

    @Subscribe
    public void onEventMainThread(ClearCartEvent clearCartEvent) {
        // A cleared cart ends this selection screen as well.
        finish();
    }
}
