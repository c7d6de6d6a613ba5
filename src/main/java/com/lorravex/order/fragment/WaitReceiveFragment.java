package com.lorravex.order.fragment;

import com.lorravex.enumclass.FrontOrderState;

public class WaitReceiveFragment extends OrderMenuFragment{
    @Override
    public void init() {
        // Must precede super.init(), which requests the first page for this state.
        orderState = FrontOrderState.WaitReceive;
        super.init();
    }
}
