/*
 * Labels each kind of fund movement with a display name and a flag saying whether it adds to the
 * balance.
 */
package com.lorravex.enumclass;

/**
 * @Name: AccountContent
 * @Description: 资金标记
 */
public enum AccountContent {
    /** 佣金提成,入账*/
    Commission("佣金提成", true),
    /** 退货,出账*/
    Refund("退货", false),
    /** 提现,出账*/
    Draw("提现", false),
    /** 扣稅,出账*/
    Tax("扣税", false),
    /** 提现失败退款*/
    DrawFail("提现失败退款", true);

    private String name;
    /**
     * True only for entries that credit the account (Commission, DrawFail); the others debit it.
     */
    private boolean add;

    AccountContent(String name,boolean add){
        this.name = name;
        this.add = add;
    }

    public String getName(){
        return name;
    }

    public boolean isAdd() {
        return add;
    }
}
