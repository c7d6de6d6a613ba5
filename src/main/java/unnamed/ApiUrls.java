/*
 * Holds the server endpoint URLs, each built at class load time by appending a path to one base
 * URL. The base comes from the sale.base_url system property, or else from the second entry of
 * HOSTS. Paths containing "auth/" make ApiRequest add signed auth parameters. A trailing "?" lets
 * ApiRequest.buildUrl append query pairs without adding its own separator, while URLs without it
 * get one added there. Several constants share the same path and differ only in name.
 */
package unnamed;

/**
 * 接口地址
 */
public class ApiUrls {
    /**
     * Candidate base hosts; only index 1 is read, as the default for BASE_URL, and each entry ends
     * in "/" so paths can be appended directly.
     */
    private static String[] HOSTS = {"http://192.168.1.9/sale/", "https://www.sales-host.example/sale/", "http://192.168.1.61:8080/sale/"};

    /**
     * Read once during class initialization, so setting sale.base_url later changes neither this
     * nor any URL derived from it. A property value must end in "/" for the derived URLs to join
     * correctly.
     */
    public static final String BASE_URL = System.getProperty("sale.base_url", HOSTS[1]);

    //文件上传
    public static final String FILE_URL = BASE_URL + "file";
    //获取url配置文件
    public static final String CONFIG_URL = BASE_URL + "api/getConfig.do?";
    //检查新版本
    public static final String APP_VERSION_URL = BASE_URL + "api/appVersion.do?";
    //发送消息
    public static final String SEND_MESSAGE_URL = BASE_URL + "api/sendMessage.do?";
    //发送留言
    public static final String SEND_VMS_URL = BASE_URL + "api/sendVms.do?";
    //我的消息
    public static final String SEND_MY_MESSAGE_URL = BASE_URL + "api/sendMyMessage.do?";
    //我的留言信息
    public static final String SEND_MY_VMS_URL = BASE_URL + "api/sendMyVms.do";
    //验证图形验证码
    public static final String VERIFY_CAPTCHA_URL = BASE_URL + "api/verifyCaptcha.do?";
    //发送短信验证码
    public static final String REG_SMS_URL = BASE_URL + "api/regSms.do?";
    //用户登录
    public static final String LOGIN_URL = BASE_URL + "api/login.do?";
    //退出登录
    public static final String LOGOUT_URL = BASE_URL + "api/auth/logout.do?";
    //找回密码
    public static final String FORGOT_PASSWORD_URL = BASE_URL + "api/fpwd.do?";
    //个人信息
    public static final String USER_BASE_INFO_URL = BASE_URL + "api/auth/userBaseInfo.do?";
    //个人信息
    public static final String EDIT_USER_INFO_URL = BASE_URL + "api/auth/userBaseInfo.do?";
    //个人信息
    public static final String UPLOAD_AVATAR_URL = BASE_URL + "api/auth/userBaseInfo.do?";
    //推荐用户数据列表
    public static final String PAGE_USER_LIST_URL = BASE_URL + "api/auth/pageUserList.do?";
    //项目列表（分页）
    public static final String PAGE_PROJECT_LIST_URL = BASE_URL + "api/auth/pageProjectList.do?";
    //项目列表
    public static final String PROJECT_LIST_URL = BASE_URL + "api/auth/projectList.do";
    //项目指导信息
    public static final String USER_PROJECT_GUIDE_INFO_URL = BASE_URL + "api/auth/getUserProjectGuideInfo.do?";
    //确认项目指导
    public static final String CONFIRM_PROJECT_GUIDE_URL = BASE_URL + "api/auth/confirmProjectGuide.do?";
    //拥有的客户列表
    public static final String PAGE_CUSTOMER_URL = BASE_URL + "api/auth/pageCustomer.do?";
    //得到客户详情
    public static final String CUSTOMER_INFO_URL = BASE_URL + "api/auth/getCustomerInfo.do?";
    //删除拥有的客户
    public static final String DELETE_CUSTOMER_URL = BASE_URL + "api/auth/delCustomer.do?";
    //编辑拥有的客户
    public static final String EDIT_CUSTOMER_URL = BASE_URL + "api/auth/editCustomer.do?";
    //项目步骤列表
    public static final String PROJECT_STEP_LIST_URL = BASE_URL + "api/auth/getProjectStepList.do?";
    //客户服务步骤-步骤进度
    public static final String CUSTOMER_PROJECT_STEP_INFO_URL = BASE_URL + "api/auth/getCustomerProjectStepInfo.do?";
    //确认步骤进度
    public static final String CONFIRM_PROJECT_STEP_URL = BASE_URL + "api/auth/confirmProjectStep.do?";
    //确认订单页面
    public static final String CONFIRM_ORDER_PAGE_URL = BASE_URL + "api/auth/cart/confirmOrderPage.do";
    //提交订单
    public static final String SUBMIT_ORDER_URL = BASE_URL + "api/auth/cart/submitOrder.do";
    //我的订单
    public static final String MY_ORDERS_URL = BASE_URL + "api/auth/myOrders.do";

    //获取支付宝当面付信息
    public static final String ALI_FACE_PAY_INFO_URL = BASE_URL + "api/pay/getAliFacePayInfo.do";
    //获取支付结果
    public static final String PAY_STATE_URL = BASE_URL + "api/auth/pay/getPayState.do";
    //查询订单状态
    public static final String QUERY_ORDER_STATE_URL = BASE_URL + "api/auth/pay/queryOrderState.do";


    //市级数据
    public static final String CITY_URL = BASE_URL + "api/city.do?";
    //项目资料列表
    public static final String PAGE_PROJECT_DOC_LIST_URL = BASE_URL + "api/auth/pageProjectDocList.do?";
    //推荐商品页面数据
    public static final String PAGE_PRODUCT_LIST_URL = BASE_URL + "api/auth/pageProductList.do?";
    //推荐商品数据
    public static final String PRODUCT_LIST_URL = BASE_URL + "api/auth/productList.do?";
    //计算商品价钱
    public static final String CALC_PRODUCT_PRICES_URL = BASE_URL + "api/auth/calcProductPrices.do?";
    //可提现信息
    public static final String MY_ACCOUNT_URL = BASE_URL + "api/auth/myAccount.do?";
    //用户提现银行信息
    public static final String MY_CARD_URL = BASE_URL + "api/auth/myCard.do?";
    //地区数据
    public static final String AREA_URL = BASE_URL + "api/area.do?";
    //引导页面
    public static final String GUIDE_URL = BASE_URL + "api/getGuide.do?";

}
