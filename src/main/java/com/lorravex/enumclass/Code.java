/*
 * Pairs each result code with the Chinese message that goes with it. Success is 1 and 0 means no
 * data, the negative codes and 10001 mark failures, and 20 and 21 report whether an update is
 * needed. Nothing here maps a number back to a constant, so callers compare getCode() values
 * themselves.
 */
package com.lorravex.enumclass;

/**
 * @Name: Code
 * @Description: 错误代码
 */
public enum  Code {

    // 自定义
    NeedUpdate(20, "需要更新"),NoNeedUpdate(21, "不需要更新"),
    /**
     * Success is 1 rather than 0, because 0 belongs to NotData, so a zero code means an empty
     * result, not success.
     */
    Success(1, "执行成功"),
    NotData(0, "没有数据或记录"),
    Error(-1, "系统错误"),
    NotLogin(-2, "用户未登录"),
    MissingParams(-3, "参数为空或不完整"),
    InvalidSign(-4, "签名错误或已在其他机器上登录"),
    CallLimit(-5, "超过调用次数"),
    Unavailable(-6, "服务不可用"),
    InvalidFormat(-7, "非法的数据格式"),
    NotPermissions(-8, "用户权限不足"),
    Stop(-9, "API已停用"),
    IsExist(-10, "已存在相同的记录"),
    Forbidden(-11,"请求被禁止"),
    NotEqual(-12,"数据不一致"),
    SmsIdleLimit(-13, "号码或ip距离上次发送的消息的时间太短"),
    SmsPhoneDayLimit(-14, "该号码今天的发送记录已经超过最大次数"),
    SmsIpDayLimit(-15, "该ip今天的发送记录已经超过最大次数"),
    SmsIllegal(-16, "验证码错误"),
    SellerIsNotExist(-17,"销售人员不存在"),
    UserExistNotSeller(-18,"该用户已经被注册为商家用户"),
    IsNotShopUser(-19,"该用户不是商家用户"),
    UserNotExist(-20,"用户不存在"),
    ShopUserNotBindShop(-21,"商家用户没有绑定商家"),
    SellerNotBindShop(-22,"销售人员没有绑定商家"),
    IsNotSellerUser(-23,"该用户不是销售人员"),
    IsNotShopOrSellerUser(-24,"该用户不是商家用户或销售人员"),
    UserNotBindShop(-25,"用户没有绑定商家"),
    ProductBeDowned(-26,"商家已下架该商品"),
    ProductBeUped(-27,"商家已上架该商品"),
    IllegalIdentity(-28, "用户类别不正确，请使用对应身份的app"),
    AuthMissingParams(-29, "授权参数为空或不完整"),

    /**
     * Codes -31 to -34 report that a registration field is already taken.
     */
    EmailIsExist(-31, "邮箱已存在"),
    PhoneIsExist(-32, "手机号已存在"),
    UserNameIsExist(-33, "用户名已存在"),
    NickNameIsExist(-34, "用户昵称已存在"),

    /**
     * Codes -41 and -42 report a badly formed email or phone number.
     */
    EmailInvalid(-41, "邮箱格式错误"),
    PhoneInvalid(-42, "手机号码格式错误"),
    TypeError(-50, "类型错误"),
    CheckCodeError(-60, "校验码错误"),
    ErrorUserOrPwd(10001, "用户名或密码不正确");

    private int code;
    private String msg;

    Code(int code,String msg){
        this.code = code;
        this.msg = msg;
    }
    public int getCode(){
        return code;
    }
    public String getMsg(){
        return msg;
    }
}
