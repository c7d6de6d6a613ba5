/*
 * Besides queuing requests, several calls read or change the user kept by UserManager. Most
 * requests send the uid of its current user, so they need a logged-in user. login stores the
 * returned user data, and getInfo and updateInfo refresh the cached user before posting their
 * events. The headers and the client come from HttpConfig. The two verification-code calls also
 * attach a millisecond timestamp and an md5 signature.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.lorravex.bean.User;
import com.lorravex.enumclass.HttpMethod;
import com.lorravex.http.HttpError;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Static entry points for SMS codes, account, profile, upload and sales-staff calls. Each one
 * builds a request, queues it with HttpConfig.client.addService and returns what that call returns. The
 * outcome arrives later as an EventBus event, one event type per call, posted on both success and
 * failure. Failure events carry code 1 and the error message.
 */
public class TeamApi extends HttpConfig {

    /*获得验证码*/

    public static int getValidCode(String phone, String sType, boolean sendMessage) {
        // Delegates with an empty specialUserId, so the userId parameter is still sent, just
        // empty.
        return getValidCode(phone, sType, "", sendMessage);
    }

    /**
     * When sendMessage is true the request goes to SEND_MESSAGE_URL, otherwise to SEND_VMS_URL.
     * The result is posted as ValidCodeResult.
     */
    public static int getValidCode(String phone, String sType, String specialUserId, boolean sendMessage) {
        String api;
        if (sendMessage) {
            api = ApiUrls.SEND_MESSAGE_URL;
        } else {
            api = ApiUrls.SEND_VMS_URL;
        }

        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                ValidCodeResult event = new ValidCodeResult();

                EventBus.getDefault().post(event);

                HttpLog.http("获取验证码返回：" + result);
            }

            @Override
            public void fail(HttpError error, Object msg) {
                ValidCodeResult event = new ValidCodeResult(
                        1,
                        error.getMessage()
                );

                EventBus.getDefault().post(event);

                HttpLog.http("获取验证码返回：" + error);
            }
        });

        // cType is always "App"; sType is passed through unchanged from the caller.
        req.addParam("phone", phone);
        req.addParam("cType", "App");
        req.addParam("sType", sType);
        req.addParam("userId", specialUserId);

        // The same time string is both sent as timestamp and hashed into the sign. The sign is md5
        // over key, time and phone, then the key again, so changing that order or the phone value
        // changes the signature.
        String time = String.valueOf(System.currentTimeMillis());
        String key = "YOUR_SIGN_KEY";
        String sign = HashUtil.md5(key + time + phone + key);

        req.addParam("timestamp", time);
        req.addParam("sign", sign);

        HttpLog.http("请求验证码：" + req.getUrl() + req.getParams()
                .toString());

        // The value returned is whatever client.addService returns; the actual result arrives
        // later as a ValidCodeResult event.
        return client.addService(req);
    }

    /*获得验证码*/

    public static int getMyValidCode(String phone, String sType, boolean sendMessage) {

        // Same flow as getValidCode but with the SEND_MY_* endpoints. It also posts
        // ValidCodeResult, so a subscriber cannot tell which of the two calls produced the event.
        String api;
        if (sendMessage) {
            api = ApiUrls.SEND_MY_MESSAGE_URL;
        } else {
            api = ApiUrls.SEND_MY_VMS_URL;
        }

        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                ValidCodeResult event = new ValidCodeResult();

                EventBus.getDefault().post(event);

                HttpLog.http("获取验证码返回：" + result);
            }

            @Override
            public void fail(HttpError error, Object msg) {
                ValidCodeResult event = new ValidCodeResult(
                        1,
                        error.getMessage()
                );

                EventBus.getDefault().post(event);

                HttpLog.http("获取验证码返回：" + error);
            }
        });

        // Unlike getValidCode, no phone parameter is sent; the phone enters only the sign, and the
        // uid of the current user is sent instead.
        req.addParam("cType", "App");
        req.addParam("sType", sType);
        req.addParam("uid", UserManager.getInstance().getUser().getUid());

        String time = String.valueOf(System.currentTimeMillis());
        String key = "YOUR_SIGN_KEY";
        String sign = HashUtil.md5(key + time + phone + key);

        req.addParam("timestamp", time);
        req.addParam("sign", sign);

        HttpLog.http("请求验证码：" + req.getUrl() + req.getParams()
                .toString());

        return client.addService(req);
    }

    /*注册*/

    public static int register(Map<String, String> fields) {
        // Registration sends the installation id as app_key and a fixed app_type, then every
        // caller-supplied field.
        String api = ApiUrls.REG_SMS_URL;
        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                RegisterResult event = new RegisterResult();
                EventBus.getDefault().post(event);

                HttpLog.http("注册返回：" + result);
            }

            @Override
            public void fail(HttpError error, Object msg) {

                RegisterResult event = new RegisterResult(
                        1,
                        error.getMessage()
                );

                EventBus.getDefault().post(event);

                HttpLog.http("注册返回：" + error.toString());
            }
        });

        req.addParam("app_key", AppInfo.getInstallationId());
        req.addParam("app_type", "Android");

        req.addParams(fields);

        HttpLog.http("注册：" + req.getUrl() + req.getParams()
                .toString());

        return client.addService(req);
    }

    /*登陆*/

    public static int login(String account, String password) {

        String api = ApiUrls.LOGIN_URL;
        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                // The response text is parsed into LoginResult, and its data is stored in
                // UserManager before the event is posted, so subscribers already see the logged-in
                // user.
                LoginResult event = new LoginResult(result.toString());

                UserManager.getInstance().login(event.getData());

                EventBus.getDefault().post(event);

                HttpLog.http("登陆返回：" + result);
            }

            @Override
            public void fail(HttpError error, Object msg) {
                LoginResult event = new LoginResult(
                        1,
                        error.getMessage()
                );

                EventBus.getDefault().post(event);

                HttpLog.http("登陆返回：" + error);
            }
        });

        req.addParam("userName", account);
        req.addParam("password", password);
        req.addParam("app_key", AppInfo.getInstallationId());

        // parameters hold the password, so only the url is logged
        HttpLog.http("登陆：" + req.getUrl());

        return client.addService(req);
    }

    /*登出*/

    public static int logout() {
        String api = ApiUrls.LOGOUT_URL;
        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                LogoutResult event = new LogoutResult();

                EventBus.getDefault().post(event);

                HttpLog.http("退出登陆返回：" + result);
            }

            @Override
            public void fail(HttpError error, Object msg) {
                LogoutResult event = new LogoutResult(
                        1,
                        error.getMessage()
                );

                EventBus.getDefault().post(event);

                HttpLog.http("退出登陆返回：" + error);
            }
        });

        // Logout identifies the session only by the current user's uid.
        req.addParam("uid", String.valueOf(UserManager.getInstance()
                .getUser()
                .getUid()));

        HttpLog.http("退出登陆：" + req.getUrl() + req.getParams()
                .toString());

        return client.addService(req);
    }

    /*获取个人信息*/

    public static int getInfo() {

        String api = ApiUrls.USER_BASE_INFO_URL;
        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                // The result is cast to String here, and the cached user is re-saved from the
                // parsed data before the event is posted.
                UserInfoResponse event = new UserInfoResponse((String) result);

                UserManager.getInstance()
                           .reSaveCacheUser(event.getData());

                HttpLog.http("获取个人信息返回：" + result);

                EventBus.getDefault()
                        .post(event);
            }

            @Override
            public void fail(HttpError error, Object msg) {
                UserInfoResponse event = new UserInfoResponse(
                        1,
                        error.getMessage()
                );

                HttpLog.http("获取个人信息返回：" + error);

                EventBus.getDefault()
                        .post(event);
            }
        });

        String id = UserManager.getInstance()
                               .getUser()
                               .getUid();

        req.addParam("act", "detail");
        req.addParam("userId", id);

        HttpLog.http("获取个人信息：" + req.getUrl() + req.getParams());

        return client.addService(req);
    }

    /*上传文件*/
    public static int uploadFile(String api, HashMap<String, Object> fields, DefaultResponseListener callback) {
        // A null or empty field map returns -2 at once; nothing is queued and the callback is
        // never invoked.
        if (fields == null || fields.isEmpty()) {
            return -2;
        }

        // Unlike the other calls, the outcome goes only to the caller's callback; no EventBus
        // event is posted.
        FileUploadRequest req = new FileUploadRequest(api, HttpMethod.POST, getHeaders(),
                callback);

        try {
            // File values become file parts and everything else becomes a string part through
            // String.valueOf, so a null value is sent as "null".
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                if (entry.getValue() instanceof File) {
                    req.addFileParam(entry.getKey(), (File) entry.getValue());
                } else {
                    req.addStringParam(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // If adding a part throws, the exception is only printed and the request is still
            // queued with the parts added so far.
            e.printStackTrace();
        }

        HttpLog.http("上传图片：" + req.getUrl() + fields.toString());

        return client.addService(req);
    }

    public static int updateInfo(Map<String, String> param) {
        String api = ApiUrls.EDIT_USER_INFO_URL;

        // Both values are read before anything is queued; a missing or non-numeric "sex" makes
        // parseInt throw NumberFormatException, so no request is sent. They are final so the
        // success callback can use them.
        final String realName = param.get("realName");
        final int sex = Integer.parseInt(param.get("sex"));

        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                HttpLog.http("修改个人信息返回：" + result);

                // Only realName and sex are copied into the local update, even if param carries
                // more fields.
                User user = new User();
                user.setRealName(realName);
                user.setSex(sex);

                // The local user is updated before UpdateInfoResult is posted.
                UserManager.getInstance()
                           .updateUserInfo(user);

                EventBus.getDefault()
                        .post(new UpdateInfoResult());
            }

            @Override
            public void fail(HttpError error, Object msg) {
                UpdateInfoResult event = new UpdateInfoResult(
                        1,
                        error.getMessage()
                );

                HttpLog.http("修改个人信息返回：" + error);

                EventBus.getDefault()
                        .post(event);
            }
        });

        String id = UserManager.getInstance()
                               .getUser()
                               .getUid();
        // act and uid are added first, then every entry of param, including realName and sex.
        req.addParam("act", "save");
        req.addParam("uid", id);

        req.addParams(param);

        HttpLog.http("修改个人信息：" + req.getUrl() + req.getParams());

        return client.addService(req);
    }

    /*忘记密码*/

    public static int forgetPwd(String phone, String smsCode, String pwd) {

        String api = ApiUrls.FORGOT_PASSWORD_URL;
        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                ForgetPwdResult event = new ForgetPwdResult();

                EventBus.getDefault().post(event);

                HttpLog.http("忘记密码返回：" + result);
            }

            @Override
            public void fail(HttpError error, Object msg) {
                ForgetPwdResult event = new ForgetPwdResult(
                        1,
                        error.getMessage()
                );

                EventBus.getDefault().post(event);

                HttpLog.http("忘记密码返回：" + error);
            }
        });

        // The act value picks the SMS-based password change on the server side of
        // FORGOT_PASSWORD_URL.
        req.addParam("act", "smsChFpwd");
        req.addParam("phone", phone);
        req.addParam("smsCode", smsCode);
        req.addParam("password", pwd);

        // parameters hold the new password, so only the url is logged
        HttpLog.http("忘记密码：" + req.getUrl());

        return client.addService(req);
    }

    /* 分页获取下级销售人员 */

    public static int getSaleManChild(int pageNo, String userId) {

        // Same endpoint as getSaleMan, but it sends the given userId and posts
        // PagedSaleManChildResponse, so subscribers can tell the two lists apart.
        String api = ApiUrls.PAGE_USER_LIST_URL;
        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                PagedSaleManChildResponse event = new PagedSaleManChildResponse(result.toString());

                EventBus.getDefault().post(event);

                HttpLog.http("分页获取下级销售人员：" + result);
            }

            @Override
            public void fail(HttpError error, Object msg) {
                PagedSaleManChildResponse event = new PagedSaleManChildResponse(
                        1,
                        error.getMessage()
                );

                EventBus.getDefault().post(event);

                HttpLog.http("分页获取下级销售人员：" + error.toString());
            }
        });

        // pageNo is sent as its decimal string, e.g. 2 becomes "2".
        req.addParam("pageNo", "" + pageNo);
        req.addParam("userId", userId);

        HttpLog.http("分页获取下级销售人员：" + req.getUrl() + req.getParams()
                .toString());

        return client.addService(req);
    }

    /* 分页获取销售人员列表 */

    public static int getSaleMan(int pageNo) {

        // Sends the current user's uid and posts PagedSaleManListResponse.
        String api = ApiUrls.PAGE_USER_LIST_URL;
        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                PagedSaleManListResponse event = new PagedSaleManListResponse(result.toString());

                EventBus.getDefault().post(event);

                HttpLog.http("获取销售人员列表返回：" + result);
            }

            @Override
            public void fail(HttpError error, Object msg) {
                PagedSaleManListResponse event = new PagedSaleManListResponse(
                        1,
                        error.getMessage()
                );

                EventBus.getDefault().post(event);

                HttpLog.http("获取销售人员列表返回：" + error.toString());
            }
        });

        req.addParam("pageNo", "" + pageNo);
        req.addParam("uid", UserManager.getInstance()
                                       .getUser()
                                       .getUid());

        HttpLog.http("获取销售人员列表：" + req.getUrl() + req.getParams()
                .toString());

        return client.addService(req);
    }

    /*获取销售人员信息*/

    public static int getSaleManInfo(String userId) {

        // Same URL and act as getInfo, but for any userId, with realPhone set to "true". It posts
        // SaleManInfoResponse and leaves the cached user untouched.
        String api = ApiUrls.USER_BASE_INFO_URL;
        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                SaleManInfoResponse event = new SaleManInfoResponse(result.toString());

                HttpLog.http("获取销售人员信息返回：" + result);

                EventBus.getDefault()
                        .post(event);
            }

            @Override
            public void fail(HttpError error, Object msg) {
                SaleManInfoResponse event = new SaleManInfoResponse(
                        1,
                        error.getMessage()
                );

                HttpLog.http("获取销售人员信息返回：" + error);

                EventBus.getDefault()
                        .post(event);
            }
        });

        req.addParam("act", "detail");
        req.addParam("userId", userId);
        req.addParam("realPhone", "true");

        HttpLog.http("获取销售人员信息：" + req.getUrl() + req.getParams());

        return client.addService(req);
    }

    /*设置下线销售人员备注*/

    public static int setSaleManRemark(String userId, String remarks) {

        // Shares USER_BASE_INFO_URL; the act value setUserRemark selects the remark update for the
        // given userId.
        String api = ApiUrls.USER_BASE_INFO_URL;
        ApiRequest req = new ApiRequest(api, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object result) {

                SaleManRemarkResult event = new SaleManRemarkResult();

                HttpLog.http("设置下级销售人员备注：" + result);

                EventBus.getDefault()
                        .post(event);
            }

            @Override
            public void fail(HttpError error, Object msg) {

                SaleManRemarkResult event = new SaleManRemarkResult(
                        1,
                        error.getMessage()
                );

                HttpLog.http("设置下级销售人员备注：" + error);

                EventBus.getDefault()
                        .post(event);
            }
        });

        req.addParam("act", "setUserRemark");
        req.addParam("userId", userId);
        req.addParam("remarks", remarks);

        HttpLog.http("设置下级销售人员备注：" + req.getUrl() + req.getParams());

        return client.addService(req);
    }

}
