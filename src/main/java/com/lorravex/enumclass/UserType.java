/*
 * Splits users into leaders and sellers; isSeller is true only for Seller, and setName changes the
 * label for every user of that constant.
 */
package com.lorravex.enumclass;

/**
 * @Name: UserType
 * @Description: 用户类型: 负责人、销售人员
 */
public enum UserType {
    Leader("负责人"),Seller("销售人员");
    private String name;

    UserType(String name){
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSeller(){
        return equals(Seller);
    }
}
