/*
 * Lists the order states shown to the front-end user, from waiting for payment to cancelled, each
 * with its Chinese display name.
 */
package com.lorravex.enumclass;

/**
 * @Name: FrontOrderState
 * @Description: 订单状态(前台使用)：待付款、待发货、待收货、已签收、已拆分、已完成、已取消
 */
public enum FrontOrderState {
    WaitPay("待付款"), WaitDelivery("待发货"), WaitReceive("待收货"), SignReceiveGoods("已签收"), Divided("已拆分"), Finish("已完成"), Cancel("已取消");
    private String name;

    FrontOrderState(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
