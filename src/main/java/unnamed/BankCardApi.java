/*
 * Sends the bank-card requests to ApiUrls.MY_CARD_URL, each built the same way: an ApiRequest with
 * getHeaders() and a listener, then act, uid and call-specific params, a log line, and
 * client.addService, whose int result is returned. Results never come back through the return
 * value; the listener posts one event type per call on the default EventBus, built from the reply
 * text on success or from the literal 1 and the error message on failure. Every call reads the uid
 * from UserManager's current user, so one must be present.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.lorravex.enumclass.HttpMethod;
import com.lorravex.http.HttpError;

public class BankCardApi extends HttpConfig {

	/**
	 * 获取我的姓名
	 */
	public static int myRealName(){
		String url= ApiUrls.MY_CARD_URL;
		String act="myRealName";
		// The success branch casts the reply to String, so the client must deliver a String
		// payload here; the failure branch posts the same event type, so one subscriber sees both
		// outcomes.
		ApiRequest apiRequest=new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				MyRealNameRequest myRealNameRequest=new MyRealNameRequest((String)responseStr);
				EventBus.getDefault().post(myRealNameRequest);
				HttpLog.http("获取我的姓名返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				EventBus.getDefault().post(new MyRealNameRequest(1,error.getMessage()));
				HttpLog.http("获取我的姓名返回："+error.toString());
			}
		});
		apiRequest.addParam("act",act);
		apiRequest.addParam("uid",String.valueOf(UserManager.getInstance().getUser().getUid()));
		HttpLog.http("获取我的姓名："+apiRequest.getUrl()+apiRequest.getParams().toString());
		// Params are added after the listener is attached but before client.addService takes the
		// finished request; its int is returned to the caller unchanged.
		return client.addService(apiRequest);
	}

	/**
	 * 查询银行卡的类型
	 */
	public static int verifyBankCard(String cardNo) {
		String url = ApiUrls.MY_CARD_URL;
		ApiRequest apiRequest = new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				VerifyBankCardRequest verifyBankCardRequest = new VerifyBankCardRequest((String)responseStr);
				EventBus.getDefault().post(verifyBankCardRequest);
				HttpLog.http("查询银行卡的类型成功返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				// The failure log prints only error.getMessage(), while myRealName logs
				// error.toString().
				VerifyBankCardRequest verifyBankCardRequest = new VerifyBankCardRequest(1, error.getMessage());
				EventBus.getDefault().post(verifyBankCardRequest);
				HttpLog.http("查询银行卡的类型错误返回："+error.getMessage());
			}
		});
		String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
		apiRequest.addParam("act", "verifyBankCard");
		apiRequest.addParam("uid", uid);
		// The card number is sent only in the form Base64Utils.encodeSwapHeadTail returns, never
		// as entered.
		apiRequest.addParam("cardNo", Base64Utils.encodeSwapHeadTail(cardNo));
		// 参数含银行卡号，不写入日志
		HttpLog.http("查询银行卡的类型："+apiRequest.getUrl());
		return client.addService(apiRequest);
	}

	/**
	 * 绑定银行卡
	 */
	public static int bindBankCard(String cardNo,String bankName,String phone){
		String url= ApiUrls.MY_CARD_URL;
		String act="bindBankCard";
		ApiRequest apiRequest=new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				// The success event is built with no arguments, so subscribers get no data from
				// the reply; the reply text reaches only the log.
				BindBankCardRequest bindBankResponse=new BindBankCardRequest();
				EventBus.getDefault().post(bindBankResponse);
				HttpLog.http("绑定银行卡成功返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				BindBankCardRequest bindBankResponse=new BindBankCardRequest(1,error.getMessage());
				EventBus.getDefault().post(bindBankResponse);
				HttpLog.http("绑定银行卡错误返回："+error.getMessage());
			}
		});
		String uid=String.valueOf(UserManager.getInstance().getUser().getUid());
		apiRequest.addParam("act",act);
		apiRequest.addParam("uid",uid);
		apiRequest.addParam("cardNo",Base64Utils.encodeSwapHeadTail(cardNo));
		// Only cardNo is encoded; depositBank and mobilePhone go out as given.
		apiRequest.addParam("depositBank",bankName);
		apiRequest.addParam("mobilePhone",phone);
		// 参数含银行卡号，不写入日志
		HttpLog.http("绑定银行卡："+apiRequest.getUrl());
		return client.addService(apiRequest);
	}

	/**
	 * 查询银行卡列表
	 */
	public static int listBankCard(){
		String url= ApiUrls.MY_CARD_URL;
		String act="list";
		ApiRequest apiRequest=new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				BankCardListResponse bankCardListResponse =new BankCardListResponse((String)responseStr);
				EventBus.getDefault().post(bankCardListResponse);
				HttpLog.http("查询银行卡列表成功返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				BankCardListResponse bankCardListResponse =new BankCardListResponse(1,error.getMessage());
				EventBus.getDefault().post(bankCardListResponse);
				HttpLog.http("查询银行卡列表错误返回："+error.getMessage());
			}
		});
		String uid=String.valueOf(UserManager.getInstance().getUser().getUid());
		apiRequest.addParam("act",act);
		apiRequest.addParam("uid",uid);
		HttpLog.http("查询银行卡列表："+apiRequest.getUrl()+apiRequest.getParams().toString());
		return client.addService(apiRequest);
	}

	/**
	 * 我的银行卡主界面
	 */
	public static int myMainBank() {
		String url = ApiUrls.MY_CARD_URL;
		ApiRequest apiRequest = new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				MyMainBankResponse myMainBankResponse = new MyMainBankResponse((String)responseStr);
				EventBus.getDefault().post(myMainBankResponse);
				HttpLog.http("查询我的银行卡主界面成功返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				MyMainBankResponse myMainBankResponse = new MyMainBankResponse(1, error.getMessage());
				EventBus.getDefault().post(myMainBankResponse);
				HttpLog.http("查询我的银行卡主界面错误返回："+error.getMessage());
			}
		});
		String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
		// This sends exactly the same params as listBankCard (act=list plus uid); the two differ
		// only in the event type posted, so a subscriber picks its reply by subscribing to
		// MyMainBankResponse or BankCardListResponse.
		apiRequest.addParam("act", "list");
		apiRequest.addParam("uid", uid);
		HttpLog.http("查询我的银行卡主界面："+apiRequest.getUrl()+apiRequest.getParams().toString());
		return client.addService(apiRequest);
	}


	/**
	 * 解绑银行卡
	 */
	public static int unBindBankCard(Long id) {
		String url = ApiUrls.MY_CARD_URL;
		ApiRequest apiRequest = new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				// As in bindBankCard, the success event is created empty and the reply is only
				// logged.
				UnBindBankCardRequest unBindBankCardRequest = new UnBindBankCardRequest();
				EventBus.getDefault().post(unBindBankCardRequest);
				HttpLog.http("解绑银行卡成功返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				UnBindBankCardRequest unBindBankCardRequest = new UnBindBankCardRequest(1, error.getMessage());
				EventBus.getDefault().post(unBindBankCardRequest);
				HttpLog.http("解绑银行卡错误返回："+error.getMessage());
			}
		});
		String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
		apiRequest.addParam("act", "unBindCard");
		apiRequest.addParam("uid", uid);
		// String concatenation turns a null id into the text "null" instead of throwing, so that
		// text is what gets sent; an id of 42 becomes "42".
		apiRequest.addParam("id", "" + id);
		HttpLog.http("解绑银行卡："+apiRequest.getUrl()+apiRequest.getParams().toString());
		return client.addService(apiRequest);
	}

	/**
	 * 获取银行卡详情
	 */
	public static int getBankCardDetail(Long cardId) {
		String url = ApiUrls.MY_CARD_URL;
		// Unlike the other card calls this one uses GET, and its success branch uses toString
		// rather than a String cast, so a non-String payload does not throw here.
		ApiRequest apiRequest = new ApiRequest(url, HttpMethod.GET, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				BankCardRequest bankCardRequest = new BankCardRequest(responseStr.toString());
				EventBus.getDefault().post(bankCardRequest);
				HttpLog.http("银行卡详情："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				BankCardRequest bankCardRequest = new BankCardRequest(1, error.getMessage());
				EventBus.getDefault().post(bankCardRequest);
				HttpLog.http("银行卡详情："+error.getMessage());
			}
		});
		String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
		apiRequest.addParam("act", "detail");
		apiRequest.addParam("uid", uid);
		// As with unBindBankCard, a null cardId is sent as the text "null".
		apiRequest.addParam("cardId", "" + cardId);
		HttpLog.http("银行卡详情："+apiRequest.getUrl()+apiRequest.getParams().toString());
		return client.addService(apiRequest);
	}

}
