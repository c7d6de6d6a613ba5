/*
 * Shows one paged list of the user's orders for the state held in orderState and turns each row
 * action into a request or a new screen. initData builds the adapter, wires the listeners and then
 * requests page 1, five orders per page. Page results come back as PagedOrderStateResponse events
 * on the main thread; they replace or append adapter rows and advance pageNo. Cancel, delete and
 * confirm-receive are sent through OrderApi, and their success events trigger a refresh from page
 * 1. Pull-to-refresh resets pageNo to 1, while load-more requests the stored pageNo.
 */
package com.lorravex.order.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.enumclass.FrontOrderState;
import com.lorravex.extend.BasePagerFragment;
import com.lorravex.order.activity.LogisticalActivity;
import com.lorravex.order.activity.OrderDetailActivity;
import com.lorravex.order.activity.OrderPayActivity;
import com.lorravex.widget.XListView;

import java.util.List;

import unnamed.CancelOrderResult;
import unnamed.DeleteOrderResult;
import unnamed.DoubleButtonDialog;
import unnamed.PagedOrderStateResponse;
import unnamed.OrderApi;
import unnamed.OrderListAdapter;
import unnamed.OrderSummary;
import unnamed.PageResult;
import unnamed.ObjectResponse;
import unnamed.PagedOrderRequest;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

/**
 * Acts as both the XListView listener and the adapter's action listener, so every row button ends
 * in one of the on* methods below.
 */
public class OrderMenuFragment extends BasePagerFragment implements XListView.IXListViewListener, OrderListAdapter.OrderActionListener {
    /**
     * Assigned by OrderMenuFragment$$ViewBinder, which needs the field to be non-private.
     */
    @Bind(R.id.list_view)
    XListView listView;

    // 没有订单时显示的视图
    private RelativeLayout noOrderView;

    /**
     * Must be set before initData() runs, because initData() loads the first page. It is compared by
     * identity against each event's state.
     */
    protected FrontOrderState orderState;

    /**
     * Created in initViews; the row callbacks look orders up in it by position, so positions refer
     * to the rows currently shown.
     */
    private OrderListAdapter adapter;

    // 下一次要加载的页面索引
    private int pageNo;

    /**
     * Order matters: the adapter and views must exist before listeners are attached and before the
     * first page is requested.
     */
    @Override
    public void initData() {
        initViews();
        initListeners();
        loadOrders();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public String getTitle() {
        return null;
    }

    private void initViews() {
        // Keeps the list from drawing a divider under its header.
        listView.setHeaderDividersEnabled(false);
        adapter = new OrderListAdapter(getActivity());
        listView.setAdapter(adapter);

        // 没有订单视图
        noOrderView = (RelativeLayout) findView().findViewById(R.id.rl_no_order);
    }

    private void initListeners() {
        adapter.setOnActionClickListener(this);
        listView.setXListViewListener(this);
    }

    /**
     * Page size 5 is repeated in onRefresh and onLoadMore, so all three calls must change
     * together.
     */
    private void loadOrders() {
        pageNo = 1;
        OrderApi.getMyOrders(orderState, pageNo, 5);
    }
    @Override
    public void onDetail(int position) {
        // The id goes to the detail screen under the key order_id, the same key used by onTrace.
        String orderId = adapter.getItem(position).getOrderId();
        Intent intent = new Intent(MyApplication.getInstance(), OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void onCancel(final int position) {
        // Confirmation dialog: the left button confirms, the right only closes, and outside
        // touches are ignored so one button must be pressed.
        final DoubleButtonDialog dialog = new DoubleButtonDialog(getActivity(), R.style.TransparentDialog);
        dialog.setTitle("是否取消订单");
        dialog.setLeftBtn("是", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                // The order is looked up when the button is pressed, not when the dialog was
                // opened.
                OrderApi.cancelOrder(adapter.getItem(position).getOrderId());

            }
        });
        dialog.setRightBtn("否", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
    }

    @Override
    public void onPay(int position) {
        // This screen gets the id under the key orderId, unlike the order_id key used by onDetail
        // and onTrace.
        Intent intent = new Intent(getContext(), OrderPayActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrderId());
        startActivity(intent);
    }

    @Override
    public void onTrace(int position) {
        Intent intent = new Intent(MyApplication.getInstance(), LogisticalActivity.class);
        intent.putExtra("order_id", adapter.getItem(position).getOrderId());
        startActivity(intent);
    }

    @Override
    public void onDelete(final int position) {
        // Same confirm flow as onCancel, but it sends a delete request whose outcome arrives as
        // DeleteOrderResult.
        final DoubleButtonDialog dialog = new DoubleButtonDialog(getActivity(), R.style.TransparentDialog);
        dialog.setTitle("是否删除订单");

        dialog.setLeftBtn("是", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                OrderApi.deleteOrder(adapter.getItem(position).getOrderId());

            }
        });
        dialog.setRightBtn("否", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
    }

    @Subscribe
    public void onEventMainThread(PagedOrderStateResponse event) {
        // Every tab receives every PagedOrderStateResponse, so a tab drops results meant for another state.
        if(orderState != event.getOrderState()) return;
        // Code 0 updates the list and code 1 shows the server message; any other code only stops
        // the indicators below.
        switch (event.getCode()) {
            case 0:
                PageResult<OrderSummary> res = event.getData();
                // pageNo follows the page number echoed in the response rather than the one
                // requested.
                pageNo = res.getPageNo();
                List<OrderSummary> data = res.getResult();
                // An empty page shows the empty view and replaces the rows with the empty result,
                // even after a load-more, and pageNo is not advanced.
                if(res.getResultSize() == 0){
                    noOrderView.setVisibility(View.VISIBLE);
                    adapter.setItems(data);
                }
                else{
                    noOrderView.setVisibility(View.GONE);
                    // Page 1 replaces the rows and later pages append. Example: a response for
                    // page 2 with 5 orders appends them and sets pageNo to 3 for the next
                    // onLoadMore.
                    if(pageNo == 1) adapter.setItems(data);
                    else adapter.addItems(data);
                    // Load-more is turned off once the response says there is no next page.
                    listView.setNoMore(!res.isHasNextPage());
                    pageNo++;
                }
                break;
            case 1:
                ToastUtil.showToast(getActivity(), event.getMsg());
                break;
        }
        // Both indicators stop for any code on a matching response, whichever gesture started the
        // request.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Subscribe
    public void onEventMainThread(CancelOrderResult event) {
        // These results carry no order state, so every tab that receives one reloads its own first
        // page on success.
        switch (event.getCode()) {
            case 0:
                onRefresh();
                ToastUtil.showToast(getActivity(), "取消订单成功");
                break;
            case 1:
                ToastUtil.showToast(getActivity(), event.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(DeleteOrderResult event) {
        switch (event.getCode()) {
            case 0:
                onRefresh();
                ToastUtil.showToast(getActivity(), "删除订单成功");
                break;
            case 1:
                ToastUtil.showToast(getActivity(), event.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(PagedOrderRequest event) {
        // Handled like the cancel and delete results, but its toasts use the application context
        // instead of getActivity().
        switch (event.getCode()) {
            case 0:
                onRefresh();
                ToastUtil.showToast(MyApplication.getInstance().getApplicationContext(), "确认收货成功");
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance().getApplicationContext(), event.getMsg());
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the rows instead of appending them.
        pageNo = 1;
        OrderApi.getMyOrders(orderState, pageNo, 5);
    }

    @Override
    public void onLoadMore() {
        // pageNo already points one past the last loaded page, because the response handler
        // increments it after each non-empty page.
        OrderApi.getMyOrders(orderState, pageNo, 5);
    }

    @Override
    public void onReceive(int position) {
        // Unlike cancel and delete, this sends the request at once without a confirmation dialog.
        OrderApi.sureReceiveGoods(adapter.getItem(position).getOrderId());
    }

    @Subscribe
    public void onEventMainThread(ObjectResponse event) {
        // Any ObjectResponse with code 0 reloads page 1, whichever request produced it.
        if(event.getCode() == 0) loadOrders();
    }

}
