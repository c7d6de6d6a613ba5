/*
 * Lists the stages a fund record passes through, each with the Chinese display name that getName
 * returns.
 */
package com.lorravex.enumclass;

/**
 * @Name: AccountStatus
 * @Description: 资金状态：未到账(订单未完成)、已到账、已扣稅、处理中、成功、失败
 */
public enum AccountStatus {
    Comming("未到账(订单未完成)"), Reached("已到账"), Taxed("已扣税"), Dealing("处理中"), Success("成功"), Fail("失败");
    private String name;

    AccountStatus(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }
}
