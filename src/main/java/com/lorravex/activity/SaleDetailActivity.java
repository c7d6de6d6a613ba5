/*
 * Shows one salesperson's orders for a selectable time range, with totals above a pull-to-refresh
 * list. initData reads the SaleMan from the intent, builds the view and requests orders. The
 * result arrives later as a SaleOrderDetailsResponse event, which refills the adapter and the two
 * total labels. The three buttons switch the shared orderTime field and request again, and
 * pull-to-refresh repeats the request with the current range.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.adapter.SaleDetailAdapter;
import com.lorravex.bean.SaleMan;
import com.lorravex.bean.SaleOrderDetails;
import com.lorravex.enumclass.OrderTime;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import unnamed.HashUtil;
import unnamed.OrderApi;
import unnamed.SaleOrderDetailsResponse;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

public class SaleDetailActivity extends CustomToolBarActivity {

    @Bind(R.id.btn1)
    TextView btn1;
    @Bind(R.id.btn2)
    TextView btn2;
    @Bind(R.id.btn3)
    TextView btn3;
    @Bind(R.id.tv_sale_total)
    TextView tvSaleTotal;
    @Bind(R.id.tv_sale_number)
    TextView tvSaleNumber;
    @Bind(R.id.list_view)
    XListView listView;

    private SaleMan saleMan;
    private SaleOrderDetails orderDetails;
    private SaleDetailAdapter adapter;
    /**
     * Starts at Level1, matching btn1 being marked selected in initView; this field and the button
     * selection must stay in step.
     */
    private OrderTime orderTime = OrderTime.Level1;

    @Override
    public void initData() {
        // saleMan is dereferenced in initView and loadOrders, so the intent must carry a SaleMan
        // under sale_man.
        saleMan = (SaleMan) getIntent().getSerializableExtra("sale_man");
        initView();
        loadOrders();
    }

    private void initView() {
        // When HashUtil.isNotEmpty rejects the name, only the fixed suffix is used as the title.
        String name = HashUtil.isNotEmpty(saleMan.getName()) ? saleMan.getName() : "";
        setTitle(name + "销售详情");
        btn1.setSelected(true);
        listView.setPullRefreshEnable(true);
        // Load-more stays off and onLoadMore is empty, because each response refills the whole
        // list at once.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadOrders();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter = new SaleDetailAdapter(this);
        listView.setAdapter(adapter);
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_10));
    }

    private void loadOrders() {
        OrderApi.getSaleManOrder(orderTime, saleMan.getId());
    }

    @Override
    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn1:
                // Clicking the range that is already active returns before loadOrders, so no
                // duplicate request is sent.
                if (orderTime == OrderTime.Level1) {
                    return;
                }
                orderTime = OrderTime.Level1;
                btn1.setSelected(true);
                btn2.setSelected(false);
                btn3.setSelected(false);
                break;
            case R.id.btn2:
                if (orderTime == OrderTime.Level2) {
                    return;
                }
                orderTime = OrderTime.Level2;
                btn1.setSelected(false);
                btn2.setSelected(true);
                btn3.setSelected(false);
                break;
            case R.id.btn3:
                if (orderTime == OrderTime.Level3) {
                    return;
                }
                orderTime = OrderTime.Level3;
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(true);
                break;
        }
        // Reached only when the range changed, so the selection flags already show the new range
        // before the response arrives.
        loadOrders();
    }

    @Subscribe
    public void onEventMainThread(SaleOrderDetailsResponse event){
        // Both loading indicators are stopped for every code; codes other than 0 and 1 are
        // otherwise ignored.
        listView.stopLoadMore();
        listView.stopRefresh();
        switch (event.getCode()) {
            case 0:
                orderDetails = event.getData();
                // The rows are replaced, not appended, since each response carries the full list
                // for the range.
                adapter.clearItems();
                adapter.setItems(orderDetails.getOrderInfo());
                tvSaleTotal.setText("销售量:"+orderDetails.getOrderCount());
                tvSaleNumber.setText("销售额:￥"+ orderDetails.getSumPrice());
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(),event.getMsg());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_detail;
    }
}
