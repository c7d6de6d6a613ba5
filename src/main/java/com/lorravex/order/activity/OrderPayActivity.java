/*
 * Shows a payment QR code for one order and waits for the payment to be confirmed. initData reads
 * the order id and an origin flag from the intent and requests a code from OrderApi. An
 * OrderPayResponse with code 0 draws the code, schedules a pay-state poll after 5 s, and schedules
 * the paid panel after 30 s. Each unpaid ObjectResponse re-arms the poll, and a paid one opens
 * OrderPaySuccessActivity. Cancelling from the toolbar or the back key posts ClearCartEvent and
 * may open MyOrderActivity.
 */
package com.lorravex.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.bean.OrderPayBean;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.ClearCartEvent;
import unnamed.ConfirmDialog;
import unnamed.DialogUtil;
import de.greenrobot.event.EventBus;
import unnamed.HashUtil;
import unnamed.OrderApi;
import unnamed.ObjectResponse;
import unnamed.OrderPayResponse;
import unnamed.QrCodeUtil;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

/**
 * 支付
 */

public class OrderPayActivity extends CustomToolBarActivity {

    @Bind(R.id.pay_code)
    ImageView payCode;
    @Bind(R.id.code_error)
    LinearLayout codeError;
    @Bind(R.id.pay_ed)
    LinearLayout payEd;

    /**
     * Data from the last code-0 OrderPayResponse; its QR text is what payCode shows.
     */
    OrderPayBean payBean;
    String orderId;
    /**
     * A positive value sends both the cancel path and, through the "form" extra, the success
     * screen on to MyOrderActivity.
     */
    int orderConfig;
    /**
     * Set by a manual query_state click so that the next unpaid ObjectResponse shows the alert
     * once; that reply clears it.
     */
    boolean queryPending;
    /**
     * Built on first use and reused for later alerts; onDestroy dismisses it.
     */
    DialogUtil alertDialog;
    ConfirmDialog cancelDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    /**
     * The two what codes only need to be distinct from each other within this handler.
     */
    private final int MSG_REFRESH_CODE = 1932;
    private final int MSG_SHOW_PAY_ED = 1933;

    /**
     * The callback returns false, so the Handler's own handleMessage also runs after it.
     */
    public Handler mHander = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_PAY_ED:
                    payEd.setVisibility(View.VISIBLE);
                    break;
                case MSG_REFRESH_CODE:
                    Log.e("----", "====自动刷新====");
                    // Without an order id no request goes out, and no later poll is scheduled,
                    // because only replies re-arm it.
                    if (HashUtil.isNotEmpty(orderId)) {
                        OrderApi.getPayState(true, orderId);
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    public void initData() {
        setTitle("付款");
        // The right button and the left button open the same confirmation dialog.
        setRightButton("取消", getResources().getColor(R.color.blue_background));
        orderId = getIntent().getStringExtra("orderId");
        // The extra key is spelled "orderConFig"; when it is absent the value defaults to 0.
        orderConfig = getIntent().getIntExtra("orderConFig", 0);
        loadPayCode();
    }

    @Override
    public void onRightButtonClick() {
        showCancelDialog();
    }

    @Override
    public void onLeftButtonClick() {
        showCancelDialog();
    }

    /**
     * Each call builds a new ConfirmDialog and replaces the field. The left button confirms the
     * cancel, and the right button only closes the dialog.
     */
    private void showCancelDialog() {
        cancelDialog = new ConfirmDialog(this, R.style.dialog_parent_style);
        cancelDialog.setMessage("订单已生成,确定要取消付款?");

        TextView textViewLeft = cancelDialog.getLeftBtn();
        textViewLeft.setText("确定");
        textViewLeft.setBackgroundResource(R.drawable.shape_dialog_address_right);
        textViewLeft.setTextColor(getResources().getColor(R.color.white));

        textViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismissDialog();
                EventBus.getDefault().post(new ClearCartEvent());
                // For example, orderConfig 1 opens MyOrderActivity and then finishes, while 0 only
                // finishes.
                if (orderConfig > 0) {
                    Intent myOrderIntent = new Intent(OrderPayActivity.this, MyOrderActivity.class);
                    startActivity(myOrderIntent);
                }
                finish();
            }
        });

        TextView textViewRight = cancelDialog.getRightBtn();
        textViewRight.setText("取消");
        textViewRight.setTextColor(getResources().getColor(R.color.primary));
        textViewRight.setBackgroundResource(R.drawable.shape_dialog_address);
        textViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismissDialog();
            }
        });

        cancelDialog.showDialog();
    }

    private void loadPayCode() {
        // The error panel is hidden and the image disabled before the request, so a new reply
        // decides what shows again.
        codeError.setVisibility(View.GONE);
        // Stays disabled until an OrderPayResponse arrives with any code.
        payCode.setEnabled(false);
        OrderApi.getOrderPayCode(orderId);
    }

    @Override
    @OnClick({R.id.re_code, R.id.query_state})
    public void onClick(View v) {
        // The base toolbar click handling runs before the ids are checked here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.re_code:
                loadPayCode();
                break;
            case R.id.query_state:
                // The flag is set before the request, so the reply that comes back sees it.
                queryPending = true;
                // Passes false here, while the timed poll passes true.
                OrderApi.getPayState(false, orderId);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // super is not called for the back key, so the default back handling is skipped
                // and the dialog decides whether to leave.
                showCancelDialog();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe
    public void onEventMainThread(OrderPayResponse event) {
        // Re-enabled for every code, including codes other than 0 and 1, which change nothing
        // else.
        payCode.setEnabled(true);
        switch (event.getCode()) {
//           -------------------------------------系统错误----------------------------------------
            case 1:
                // Code 1 shows the error panel and the server message; pending timers are left
                // untouched.
                codeError.setVisibility(View.VISIBLE);
                ToastUtil.showToast(this, event.getMsg());
                break;
//           --------------------------------二维码信息-------------------------------------------
            case 0:
                payBean = event.getData();
                int size = getResources().getDimensionPixelSize(R.dimen.dp_160);
                // The bitmap is square, dp_160 in pixels per side; if it comes back null, the
                // previous image stays.
                Bitmap bitmap = QrCodeUtil.createQRCode(payBean.getQrCode(), size, size, null);
                if (bitmap != null) {
                    payCode.setImageBitmap(bitmap);
                }
                //开始定时刷新
                mHander.removeMessages(MSG_REFRESH_CODE);
                mHander.removeMessages(MSG_SHOW_PAY_ED);
                mHander.sendEmptyMessageDelayed(MSG_REFRESH_CODE, 5000);
                mHander.sendEmptyMessageDelayed(MSG_SHOW_PAY_ED, 30000);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(ObjectResponse event) {
        switch (event.getCode()) {
            case 1:
                // Each unpaid reply replaces the pending poll with one 5 s later, so a manual query
                // starts no second chain. Polling goes on until a paid reply arrives or onStop runs.
                mHander.removeMessages(MSG_REFRESH_CODE);
                mHander.sendEmptyMessageDelayed(MSG_REFRESH_CODE, 5000);
                if (queryPending) {
                    queryPending = false;
                    // The layout, size and OK handler are set only once; later alerts reuse the
                    // same dialog.
                    if (alertDialog == null) {
                        DialogUtil.DialogBuilder builder = new DialogUtil.DialogBuilder(this);
                        builder.view(R.layout.dialog_alert_msg);
                        builder.widthDimenRes(R.dimen.dp_280);
                        builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView msg_ = (TextView) builder.getView(R.id.com_alert_messge);
                        msg_.setText("订单未支付成功，请重新支付！");
                        msg_.setTextColor(getResources().getColor(R.color.text_black));
                        msg_.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_17));
                        builder.addViewOnclick(R.id.com_alert_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog = builder.build();
                    }
                    alertDialog.show();
                }
                break;
//           -----------------------------------支付成功-------------------------------------------------
            case 0:
                Intent intent = new Intent(OrderPayActivity.this, OrderPaySuccessActivity.class);
                // orderConfig is passed under the key "form", which OrderPaySuccessActivity reads.
                intent.putExtra("form", orderConfig);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The alert is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling restarts only when a new code-0 OrderPayResponse or code-1 ObjectResponse arrives.
        mHander.removeMessages(MSG_REFRESH_CODE);
        mHander.removeMessages(MSG_SHOW_PAY_ED);
    }
}
