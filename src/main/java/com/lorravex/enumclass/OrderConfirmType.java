/*
 * Names the two ways an order is confirmed, face-to-face hand-over or warehouse shipping; setType
 * replaces the label for every user of that constant.
 */
package com.lorravex.enumclass;

/**
 * @Name: OrderConfirmType
 * @Description: 下单审核类型
 */
public enum OrderConfirmType {
    FaceToFace("面对面交货"),Warehouse("仓库发货");

    private String type;

    OrderConfirmType(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
