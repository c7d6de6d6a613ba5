/*
 * Gives the three order-history time ranges, half a year, one year and three years, as the labels
 * that getTime returns.
 */
package com.lorravex.enumclass;

/**
 * @Name: OrderTime
 * @Description: 订单时间
 */
public enum OrderTime {
    Level1("近半年"),Level2("近一年"),Level3("近三年");

    private String time;

    OrderTime(String time){
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
