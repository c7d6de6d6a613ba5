/*
 * Confirmation screen shown after payment. initData reads the "form" flag sent by OrderPayActivity
 * and hides the left toolbar button. Every handled click posts ClearCartEvent and then finishes;
 * show_order also opens MyOrderActivity when the flag is positive, and show_client opens
 * MainActivity.
 */
package com.lorravex.order.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.activity.MainActivity;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.ClearCartEvent;
import de.greenrobot.event.EventBus;

/**
 * 支付成功
 */
public class OrderPaySuccessActivity extends CustomToolBarActivity {
    int orderConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    public void initData() {
        setTitle("付款成功");
        // Defaults to 0 when the extra is missing, so show_order then only closes this screen.
        orderConfig = getIntent().getIntExtra("form", 0);
        hideLeftButton();
    }

    @Override
    @OnClick({R.id.btn_left, R.id.show_order, R.id.show_client})
    public void onClick(View v) {
        // Posted before the switch, so the cart is cleared whichever of the three buttons was
        // pressed.
        EventBus.getDefault().post(new ClearCartEvent());
        switch (v.getId()) {
            case R.id.show_order:
                // For example, form 1 opens the order list and form 0 only finishes.
                if(orderConfig >0){
                    startActivity(new Intent(OrderPaySuccessActivity.this, MyOrderActivity.class));
                }
                finish();
                break;
            case R.id.show_client:
                startActivity(new Intent(OrderPaySuccessActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.btn_left:
                finish();
                break;


        }
    }


}
