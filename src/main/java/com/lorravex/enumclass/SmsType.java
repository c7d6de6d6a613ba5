/*
 * Lists the purposes a text message can be sent for, each with the Chinese label that getName
 * returns.
 */
package com.lorravex.enumclass;

/**
 * @Name: SmsType
 * @Description: 短信类型
 */
public enum SmsType {
    Register("用户注册"),
    Password("忘记登录密码"),
    Modify("修改"),
    TradePwd("忘记交易密码");

    private int id;
    private String name;

    SmsType(String name){
        this.name = name;
    }

    public int getId(){
        return id;
    }

    public String getName(){
        return name;
    }
}
