package com.lorravex.order.fragment;

import com.lorravex.enumclass.FrontOrderState;

public class WaitPayFragment extends OrderMenuFragment {
    @Override
    public void initData() {
        // Must precede super.initData(), which requests the first page for this state.
        orderState = FrontOrderState.WaitPay;
        super.initData();
    }
}
