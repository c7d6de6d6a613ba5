package com.lorravex.order.fragment;

import com.lorravex.enumclass.FrontOrderState;

public class WaitReceiveFragment extends OrderMenuFragment{
    @Override
    public void initData() {
        // Must precede super.initData(), which requests the first page for this state.
        orderState = FrontOrderState.WaitReceive;
        super.initData();
    }
}
