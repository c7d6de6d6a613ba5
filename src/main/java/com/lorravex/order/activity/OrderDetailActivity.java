/*
 * Displays one order's details and offers pay, delete, back and a logistics placeholder. initData
 * reads the order number and sends the detail request. The matching event handler then passes the
 * reply to showOrderDetail, which fills the prices, product rows, customer, address, delivery,
 * invoice and state-dependent sections. For unpaid orders the remaining time drives a CountDown
 * whose ticks are written into tvTimerCount; onDestroy cancels it. Delete goes through a
 * confirmation dialog, and the screen closes only when the delete result event reports success.
 */
package com.lorravex.order.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.OrderProduct;
import com.lorravex.enumclass.FrontOrderState;
import com.lorravex.extend.CustomToolBarActivity;

import java.util.List;

import unnamed.CountDown;
import unnamed.DeleteOrderResult;
import unnamed.DoubleButtonDialog;
import unnamed.HashUtil;
import unnamed.OrderApi;
import unnamed.OrderDetail;
import unnamed.NestedDataResponse;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

/**
 * Order detail screen. The order number arrives in the intent, the detail is requested through
 * OrderApi, and the screen is filled only when the NestedDataResponse reply comes back. Sections
 * without data stay in their layout default or are hidden.
 */
public class OrderDetailActivity extends CustomToolBarActivity {

    @Bind(R.id.btn_left)
    Button btnLeft;
    @Bind(R.id.ly_product)
    LinearLayout lyProduct;

    @Bind(R.id.wait_pay)
    LinearLayout waitPay;
    @Bind(R.id.has_received)
    LinearLayout hasReceived;
    @Bind(R.id.has_cancel)
    LinearLayout hasCancel;

    @Bind(R.id.order_state)
    TextView orderStateTx;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.timer_count)
    TextView tvTimerCount;

    /**
     * Stays null until startCountDown first runs. After that one instance is reused, and onDestroy
     * cancels it.
     */
    private CountDown countDown;

    @Bind(R.id.customer_name)
    RelativeLayout customerName;
    @Bind(R.id.customer_phone)
    RelativeLayout customerPhone;
    @Bind(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;


    @Bind(R.id.rl_address)
    RelativeLayout addressLayout;
    @Bind(R.id.tv_recipients_name)
    TextView receiverName;
    @Bind(R.id.tv_receiving_phone)
    TextView receiverPhone;
    @Bind(R.id.tv_delivery_address)
    TextView receiverAddress;

    //配送信息
    @Bind(R.id.deliveryInfo)
    RelativeLayout deliveryLayout;
    @Bind(R.id.deliveryInfo_split_line)
    View deliveryInfo_split_line;
    @Bind(R.id.tv_logistics_state)
    TextView tvLogisticsState;
    @Bind(R.id.tv_logistics_time)
    TextView tvLogisticsTime;

    @Bind(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @Bind(R.id.tv_pay_Time)
    TextView tvPayTime;

    //发票
    @Bind(R.id.ly_invoice)
    LinearLayout invoiceLayout;
    @Bind(R.id.invoiceType)
    TextView invoiceType;
    @Bind(R.id.invoiceHead)
    TextView invoiceHead;
    @Bind(R.id.invoiceNumber)
    TextView invoiceNumber;
    @Bind(R.id.invoiceEmail)
    TextView invoiceEmail;

    @Bind(R.id.tv_goodsPrice)
    TextView goodsPrice;
    @Bind(R.id.tv_deliveryPrice)
    TextView deliveryPrice;
    @Bind(R.id.tv_totalPrice)
    TextView totalPrice;
    @Bind(R.id.good_number)
    TextView goodNumber;

    @Bind(R.id.tv_orderId)
    TextView orderId;
    @Bind(R.id.tv_createTime)
    TextView createTime;

    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.trace)
    Button btnTrace;
    @Bind(R.id.btn_delete)
    Button btnDelete;

    /**
     * Set once in initData from the intent. It is the key for the detail request, the delete
     * request and the pay screen.
     */
    String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {
        setTitle("订单详情");
        setLeftButton(R.drawable.nav_icon_back);

        // Read under the extra key "order_id", while the pay screen is given the same value under
        // "orderId". If the extra is missing or empty, no detail request is sent from here.
        orderNo = getIntent().getStringExtra("order_id");
        if(HashUtil.isNotEmpty(orderNo)){
            OrderApi.getOrderDetail(orderNo);
        }

    }

    @Override
    @OnClick({R.id.btn_pay, R.id.trace, R.id.btn_left, R.id.btn_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                final DoubleButtonDialog dialog = new DoubleButtonDialog(this, R.style.TransparentDialog);
                dialog.setTitle("是否删除订单");
                // Only the left ("是") button deletes. The dialog is dismissed first, and the
                // screen closes later, only when DeleteOrderResult reports code 0.
                dialog.setLeftBtn("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialog();
                        OrderApi.deleteOrder(orderNo);
                    }
                });
                dialog.setRightBtn("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialog();
                    }
                });
                // Touching outside does not close the dialog, so one of the two buttons has to be
                // pressed.
                dialog.setCanceledOnTouchOutside(false);
                dialog.showDialog();
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_pay:
                // Opens the pay screen without finishing this one, so back returns to the details.
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("orderId", orderNo);
                startActivity(intent);
                break;
            case R.id.trace:
                // The logistics button only shows a toast with the fixed text and does not
                // navigate anywhere.
                ToastUtil.showToast(MyApplication.getInstance(), "物流");
                break;

        }
    }

    /**
     * Holds the state from the most recent detail reply. It is null when that reply carried no
     * state.
     */
    private FrontOrderState frontState;

    @Subscribe
    public void onEventMainThread(NestedDataResponse event) {
        // Code 0 fills the screen, and code 1 shows the server message and closes the screen. Any
        // other code is ignored, which leaves the views at their layout defaults.
        switch (event.getCode()) {
            case 0:
                showOrderDetail(event.getData());
                break;
            case 1:
                ToastUtil.showToast(this, event.getMsg());
                finish();
                break;
        }
    }


    private void showOrderDetail(OrderDetail detail) {
        //商品
        addProductViews(detail.getOrderProductList());
        // %s prints the value as is. For example, a goods price of 12.50 shows as "¥ 12.50", and a
        // null value shows as "¥ null".
        goodsPrice.setText(String.format("¥ %s", detail.getGoodsPrice()));
        deliveryPrice.setText(String.format("+ ¥ %s", detail.getDeliveryPrice()));
        totalPrice.setText(String.format("¥ %s", detail.getTotalPrice()));
        totalPrice1.setText(String.format("¥ %s", detail.getPayPrice()));
        goodNumber.setText(String.format("共%s件商品", detail.getGoodsNum()));

        orderId.setText(detail.getOrderId());
        createTime.setText(detail.getCreateTime());

        // Without a delivery way, tvPayType keeps its layout text.
        if(detail.getDeliveryWay() != null){
            tvPayType.setText(detail.getDeliveryWay().getType());
        }

        //客户信息
        if(HashUtil.isNotEmpty(detail.getCustomerName())){
            tvCustomerName.setText(detail.getCustomerName());
        }else {
            customerName.setVisibility(View.GONE);
        }

        if(HashUtil.isNotEmpty(detail.getCustomerMobile())){
            tvCustomerPhone.setText(detail.getCustomerMobile());
        }else {
            customerPhone.setVisibility(View.GONE);
        }

        //地址
        if(HashUtil.isNotEmpty(detail.getReceiverName())){
            addressLayout.setVisibility(View.VISIBLE);
            receiverName.setText(detail.getReceiverName());
            receiverPhone.setText(detail.getReceiverPhone());
            receiverAddress.setText(detail.getReceiverAddress());
        }

        //配送信息
        if(HashUtil.isNotEmpty(detail.getKdCompanyName())){
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryInfo_split_line.setVisibility(View.VISIBLE);
            tvLogisticsState.setText(detail.getKdCompanyName());
            tvLogisticsTime.setText(detail.getDeliveryCode());
        }

        //发票
        if(detail.isInvoiceNeed() && HashUtil.isNotEmpty(detail.getInvoiceTitle())){
            invoiceLayout.setVisibility(View.VISIBLE);
            invoiceType.setText("电子发票");
            invoiceHead.setText(detail.getInvoiceTitle());
            invoiceNumber.setText(detail.getInvoiceNumber());
            invoiceEmail.setText(detail.getInvoiceEmail());
        }

        frontState = detail.getFrontState();
        if (frontState != null) {
            orderStateTx.setText(frontState.getName());
        }
        //付款时间
        tvPayTime.setText(detail.getPayTime());
        // Without a state the switch is skipped, so tvPayStateNum and all state-specific
        // visibility stay at their layout defaults.
        if (frontState == null) {
            return;
        }
        switch (frontState) {
            case WaitPay:
                rlPayTime.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tvTimerCount.setVisibility(View.VISIBLE);
                waitPay.setVisibility(View.VISIBLE);
                // startCountDown takes seconds, so the remaining value is divided by 1000. The
                // argument must be integral to fit the long parameter, so the division truncates:
                // 90500 becomes 90.
                startCountDown(detail.getSurplusDate()/1000);
                tvPayStateNum.setText("需付款：");
                break;
            case WaitDelivery:
                tvPayStateNum.setText("实付款：");
                rlPayTime.setVisibility(View.VISIBLE);

                break;
            case WaitReceive:
                tvPayStateNum.setText("实付款：");
                rlPayTime.setVisibility(View.VISIBLE);

                break;
            case SignReceiveGoods:
                tvPayStateNum.setText("实付款：");
                rlPayTime.setVisibility(View.VISIBLE);

                break;
            // Cancel shows the cancelled block and leaves the pay-time row as the layout has it.
            // The other non-WaitPay states show the pay-time row.
            case Cancel:
                tvPayStateNum.setText("需付款：");
                hasCancel.setVisibility(View.VISIBLE);
                break;
            case Finish:
                tvPayStateNum.setText("实付款：");
                rlPayTime.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Each call appends rows to lyProduct without clearing it first, so a second successful reply
     * would list the products twice. A null list adds nothing, and so does an empty one.
     */
    private void addProductViews(List<OrderProduct> productList) {
        if (productList == null) {
            return;
        }
        for (OrderProduct product : productList) {
            // With a null parent, the layout_* attributes on the item's root are ignored. The row
            // takes lyProduct's default layout params when it is added.
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_detail_product, null);
            TextView type = (TextView) view.findViewById(R.id.tv_product_type);
            TextView name = (TextView) view.findViewById(R.id.tv_product_name);
            TextView money = (TextView) view.findViewById(R.id.tv_product_money);
            TextView count = (TextView) view.findViewById(R.id.tv_product_count);

            // The type TextView receives the product name and the name TextView receives the
            // description. A unit price of 9.9 and a quantity of 2 show as "¥9.9" and "×2".
            type.setText(product.getName());
            name.setText(product.getDesc());
            money.setText("¥" + product.getUnitPrice());
            count.setText("×" + product.getNum());
            lyProduct.addView(view);
        }
    }

    // 倒计时，参数单位为秒
    public void startCountDown(long seconds) {
        // A second call reuses the existing CountDown instead of creating another, and then starts
        // it again with the new length.
        if (countDown == null) {
            countDown = new CountDown();
        }
        countDown.startCountDown(seconds);
        countDown.setOnTimeListener(new CountDown.OnTimeListener() {
            @Override
            public void onTime(final String time) {
                // The listener may be called on any thread. runOnUiThread makes sure the TextView
                // is updated on the UI thread.
                OrderDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTimerCount.setText(time);
                    }
                });

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so no further text updates are posted for a destroyed screen. If no
        // count was ever started, there is nothing to cancel.
        if (countDown != null) {
            countDown.cancleCountDown();
        }
    }


    @Subscribe
    public void onEventMainThread(DeleteOrderResult event) {
        // Only code 0 closes the screen. Any other result leaves the screen open and shows no
        // message.
        if (event.getCode() == 0) {
            finish();
        }
    }

    @Bind(R.id.tv_pay_state_num)
    TextView tvPayStateNum;
    @Bind(R.id.tv_totalPrice1)
    TextView totalPrice1;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
}
