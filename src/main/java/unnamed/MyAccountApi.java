/*
 * Sends the account requests to ApiUrls.MY_ACCOUNT_URL: account home, detail list and record,
 * withdrawal prerequisites, real-name certification, trade-password setup and reset, and cash
 * withdrawal. Each method attaches a listener that posts one event type on the default EventBus,
 * from the reply on success or from the literal 1 and the error message on failure, then adds act,
 * uid and its own params, logs, and returns the int from client.addService. Names, card numbers
 * and passwords are passed through Base64Utils before sending, and those calls log only the URL.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.lorravex.enumclass.HttpMethod;
import com.lorravex.http.HttpError;

public class MyAccountApi extends HttpConfig {
	/**
	 * 获取我的账户
	 */
	public static int myMainAccount(){
		String url=ApiUrls.MY_ACCOUNT_URL;
		String act="home";
		ApiRequest apiRequest=new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				// The reply is cast to String, so the client must hand this callback a String
				// payload or the cast throws ClassCastException.
				MyMainAccountRequest myMainAccountRequest=new MyMainAccountRequest((String)responseStr);
				EventBus.getDefault().post(myMainAccountRequest);
				HttpLog.http("获取我的账户主界面返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				MyMainAccountRequest myMainAccountRequest=new MyMainAccountRequest(1,error.getMessage());
				EventBus.getDefault().post(myMainAccountRequest);
				HttpLog.http("获取我的账户主界面返回："+error.toString());
			}
		});
		apiRequest.addParam("act",act);
		// Every uid in this class comes from getUser().getUid() with no null check, so each call
		// requires a current user in UserManager.
		apiRequest.addParam("uid", String.valueOf(UserManager.getInstance().getUser().getUid()));
		HttpLog.http("获取我的账户主界面："+apiRequest.getUrl()+apiRequest.getParams().toString());
		return client.addService(apiRequest);
	}

	/**
	 * 查询账户明细列表
	 * 
	 * @param pageSize
	 *            每页返回的数量，可为null
	 */
	public static int myAccountDetails(int pageNo, Integer pageSize) {
		String url = ApiUrls.MY_ACCOUNT_URL;
		ApiRequest apiRequest = new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				// Account detail pages are delivered as OrderStateRecordRequest events, so
				// subscribers must listen for that type to receive this list.
				OrderStateRecordRequest accountDetailsRequest = new OrderStateRecordRequest((String) responseStr);
				EventBus.getDefault().post(accountDetailsRequest);
				HttpLog.http("查询账户明细列表成功返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				OrderStateRecordRequest accountDetailsRequest = new OrderStateRecordRequest(1, error.getMessage());
				EventBus.getDefault().post(accountDetailsRequest);
				HttpLog.http("查询账户明细列表错误返回："+error.getMessage());
			}
		});
		String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
		apiRequest.addParam("act", "list");
		apiRequest.addParam("uid", uid);
		apiRequest.addParam("pageNo", String.valueOf(pageNo));
		// A null pageSize omits the param: myAccountDetails(2, null) sends pageNo=2 only, while
		// myAccountDetails(2, 20) also sends pageSize=20.
		if (pageSize != null) {
			apiRequest.addParam("pageSize", String.valueOf(pageSize));
		}
		HttpLog.http("查询账户明细列表："+apiRequest.getUrl()+apiRequest.getParams().toString());
		return client.addService(apiRequest);
	}


	/**
	 * 获取明细详情
	 */
	public static int accountRecordDetail(String acountDetailId) {
		String url = ApiUrls.MY_ACCOUNT_URL;
		ApiRequest apiRequest = new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				AccountRecordRequest accountRecordRequest = new AccountRecordRequest((String)responseStr);
				EventBus.getDefault().post(accountRecordRequest);
				HttpLog.http("获取明细详情返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				AccountRecordRequest accountRecordRequest = new AccountRecordRequest(1, error.getMessage());
				EventBus.getDefault().post(accountRecordRequest);
				HttpLog.http("获取明细详情返回："+error.toString());
			}
		});
		apiRequest.addParam("act", "detail");
		// The id string is added as given, with no encoding or null check.
		apiRequest.addParam("id", acountDetailId);
		apiRequest.addParam("uid", String.valueOf(UserManager.getInstance().getUser().getUid()));
		HttpLog.http("获取明细详情："+apiRequest.getUrl()+apiRequest.getParams().toString());
		return client.addService(apiRequest);
	}

	/**
	 * 获取银行卡和实名信息
	 */
	public static int checkDrawInfo(){
		String url=ApiUrls.MY_ACCOUNT_URL;
		String act="checkDrawInfo";
		ApiRequest apiRequest=new ApiRequest(url,HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				DrawInfoRequest drawInfoRequest=new DrawInfoRequest((String) responseStr);
				EventBus.getDefault().post(drawInfoRequest);
				HttpLog.http("获取银行卡和实名信息返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				// A failure still posts DrawInfoRequest, built from 1 and the message, so the
				// checkDrawInfo subscriber handles both outcomes.
				EventBus.getDefault().post(new DrawInfoRequest(1,error.getMessage()));
				HttpLog.http("获取银行卡和实名信息返回："+error.toString());
			}
		});
		apiRequest.addParam("act",act);
		apiRequest.addParam("uid",String.valueOf(UserManager.getInstance().getUser().getUid()));
		HttpLog.http("获取银行卡和实名信息信息："+apiRequest.getUrl()+apiRequest.getParams().toString());
		return client.addService(apiRequest);
	}


	/**
	 * 进行实名认证
	 */
	public static int certification(String realName,String cardNo){
		String url=ApiUrls.MY_ACCOUNT_URL;
		String act="certificate";
		ApiRequest apiRequest=new ApiRequest(url,HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				// Success posts an empty CertificationRequest, so subscribers learn only that the
				// call succeeded; the reply text is only logged.
				CertificationRequest certificationRequest=new CertificationRequest();
				EventBus.getDefault().post(certificationRequest);
				HttpLog.http("进行实名认证返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				EventBus.getDefault().post(new CertificationRequest(1,error.getMessage()));
				HttpLog.http("进行实名认证返回："+error.toString());
			}
		});
		apiRequest.addParam("act",act);
		// Both realName and cardNo go through encodeSwapHeadTail, the same transform the card
		// calls use for card numbers, while the password calls below use encodeSwapMiddle.
		apiRequest.addParam("realName",Base64Utils.encodeSwapHeadTail(realName));
		apiRequest.addParam("cardNo",Base64Utils.encodeSwapHeadTail(cardNo));
		apiRequest.addParam("uid",String.valueOf(UserManager.getInstance().getUser().getUid()));
		// 参数含实名信息和证件号，不写入日志
		HttpLog.http("进行实名认证信息："+apiRequest.getUrl());
		return client.addService(apiRequest);
	}


	/**
	 * 设置交易密码
	 */
	public static int saveTradePwd(String payPwd){
		String url=ApiUrls.MY_ACCOUNT_URL;
		String act="setTradePwd";
		ApiRequest apiRequest=new ApiRequest(url,HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				// saveTradePwd and forgetTradePwd both post TradePwdRequest, so a subscriber
				// cannot tell from the event type which of the two finished.
				TradePwdRequest saveTradePwdRequest=new TradePwdRequest();
				EventBus.getDefault().post(saveTradePwdRequest);
				HttpLog.http("设置交易密码返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				EventBus.getDefault().post(new TradePwdRequest(1,error.getMessage()));
				HttpLog.http("设置交易密码返回："+error.toString());
			}
		});
		apiRequest.addParam("act",act);
		// The password is sent only in its encodeSwapMiddle form.
		apiRequest.addParam("payPwd",Base64Utils.encodeSwapMiddle(payPwd));
		apiRequest.addParam("uid",String.valueOf(UserManager.getInstance().getUser().getUid()));
		// 参数含交易密码，不写入日志
		HttpLog.http("设置交易密码："+apiRequest.getUrl());
		return client.addService(apiRequest);
	}


	/**
	 * 提现操作
	 */
	public static int takeCash(String fee, String pwd, Long cardId){
		String url=ApiUrls.MY_ACCOUNT_URL;
		String act="takeCash";
		ApiRequest apiRequest=new ApiRequest(url,HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				// Success posts an empty TakeCashRequest; the reply text only reaches the log.
				TakeCashRequest takeCashRequest =new TakeCashRequest();
				EventBus.getDefault().post(takeCashRequest);
				HttpLog.http("提现返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				EventBus.getDefault().post(new TakeCashRequest(1,error.getMessage()));
				HttpLog.http("提现返回："+error.toString());
			}
		});
		apiRequest.addParam("act",act);
		// The amount is sent exactly as the caller formats it; only pwd is encoded, and a null
		// cardId becomes the text "null" through concatenation.
		apiRequest.addParam("fee",fee);
		apiRequest.addParam("pwd",Base64Utils.encodeSwapMiddle(pwd));
		apiRequest.addParam("cardId",""+cardId);
		apiRequest.addParam("uid",String.valueOf(UserManager.getInstance().getUser().getUid()));
		// 参数含交易密码，不写入日志
		HttpLog.http("提现操作："+apiRequest.getUrl());
		return client.addService(apiRequest);
	}

	/**
	 * 忘记交易密码
	 */
	public static int forgetTradePwd(String smsCode,String password){
		String url=ApiUrls.MY_ACCOUNT_URL;
		// Going by the code, the act sent for a forgotten password is changeTradePwd.
		String act="changeTradePwd";
		ApiRequest apiRequest=new ApiRequest(url,HttpMethod.POST,getHeaders(),new DefaultResponseListener(){
			@Override
			public void success(Object responseStr) {
				TradePwdRequest tradePwdRequest=new TradePwdRequest();
				EventBus.getDefault().post(tradePwdRequest);
				HttpLog.http("忘记交易密码返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				EventBus.getDefault().post(new TradePwdRequest(1,error.getMessage()));
				HttpLog.http("忘记交易密码返回："+error.toString());
			}
		});
		// Unlike the other calls, uid is added before act; smsCode goes out as given while the new
		// password is encoded with encodeSwapMiddle.
		apiRequest.addParam("uid", UserManager.getInstance().getUser().getUid());
		apiRequest.addParam("act",act);
		apiRequest.addParam("smsCode",smsCode);
		apiRequest.addParam("password", Base64Utils.encodeSwapMiddle(password));
		// 参数含交易密码，不写入日志
		HttpLog.http("忘记交易密码："+apiRequest.getUrl());
		return client.addService(apiRequest);
	}
}
