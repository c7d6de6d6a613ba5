package com.lorravex.order.fragment;

import com.lorravex.enumclass.FrontOrderState;

public class WaitDeliveryFragment extends OrderMenuFragment{
    @Override
    public void init() {
        // Must precede super.init(), which requests the first page for this state.
        orderState = FrontOrderState.WaitDelivery;
        super.init();
    }
}
