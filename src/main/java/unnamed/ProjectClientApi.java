/*
 * Wraps project, customer and project-step endpoints in static methods. Each method fills an
 * ApiRequest with its parameters, logs the URL and parameter map, and hands the request to the
 * client inherited from HttpConfig. Each request carries its own anonymous
 * DefaultResponseListener. On success it builds the endpoint's response type from the reply text,
 * and on failure it builds the same type with code 1 and the error message, then posts it to the
 * default EventBus and logs it. Some calls read the uid from the UserManager singleton when the
 * request is built, while others take every id as an argument.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.lorravex.enumclass.HttpMethod;
import com.lorravex.http.HttpError;

/**
 * Static wrappers for the project and customer endpoints. Each call builds a POST with the shared
 * headers and queues it. It returns the int from HttpConfig.client.addService at once. The outcome
 * arrives later as an event on the default EventBus, never as the return value, so callers must
 * subscribe to the matching response type.
 */
public class ProjectClientApi extends HttpConfig {

	/**
	 * 获取项目列表
	 */
	public static int getProjects() {
		String url = ApiUrls.PROJECT_LIST_URL;
		// The listener is bound when the request is built, and parameters are added afterwards.
		// This works because nothing is sent until client.addService at the end of the method.
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        // The raw reply goes to the response constructor as text, so parsing
                        // happens there and not here.
                        ProjectListResponse response = new ProjectListResponse(data.toString());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取项目列表返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        // The same event type is posted on both paths, so subscribers can tell
                        // failure apart only by the code of 1 and the message. The failure's data
                        // argument is dropped.
                        ProjectListResponse response = new ProjectListResponse(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取项目列表返回："+error.toString());
					}
				});
        // The uid is taken from the current user at call time, so a reply that arrives later still
        // refers to the user who was current when the call was made.
        request.addParam("uid", UserManager.getInstance().getUser().getUid());
        request.addParam("appType",  "Android");
		// The request is logged before it is queued, so the log shows it even if no reply ever
		// comes.
		HttpLog.http("获取项目列表："+request.getUrl()+request.getParams().toString());
		// The returned int comes straight from addService and says nothing about the server's
		// answer.
		return client.addService(request);
	}

    /**
     * 分页的获取项目列表
     *
     * @param pageNo 页码
     */
    public static int getProject(int pageNo){
        // This differs from getProjects only in the URL, the added pageNo parameter and the
        // PagedProjectResponse event, so subscribers to the unpaged list do not receive these
        // replies.
        String url = ApiUrls.PAGE_PROJECT_LIST_URL;
        ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
                new DefaultResponseListener() {
                    @Override
                    public void success(Object data) {
                        PagedProjectResponse response = new PagedProjectResponse(data.toString());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取项目列表返回："+data);
                    }

                    @Override
                    public void fail(HttpError error, Object data) {
                        PagedProjectResponse response = new PagedProjectResponse(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取项目列表返回："+error.toString());
                    }
                });
        request.addParam("uid", UserManager.getInstance().getUser().getUid());
        // The page number is sent as its decimal text with no range check, so 3 becomes "3", and 0
        // or a negative value is sent as is.
        request.addParam("pageNo", pageNo+"");
        request.addParam("appType", "Android");
        HttpLog.http("获取项目列表："+request.getUrl()+request.getParams().toString());
        return client.addService(request);
    }

	/**
	 * 查找客户信息
	 */
	public static int findClientInfo(String projectId) {
		String url = ApiUrls.USER_PROJECT_GUIDE_INFO_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        // Only this method posts ClientInfoResponse, so its subscribers see
                        // replies to findClientInfo alone.
                        ClientInfoResponse response = new ClientInfoResponse(data.toString());
                        EventBus.getDefault().post(response);
                        HttpLog.http("查找客户信息 返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        ClientInfoResponse response = new ClientInfoResponse(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("查找客户信息 返回："+error.toString());
					}
				});
        request.addParam("uid", UserManager.getInstance().getUser().getUid());
        // The projectId argument is passed through unchanged next to the current uid.
        request.addParam("projectId", projectId);
		HttpLog.http("查找客户信息："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 * 查找客户信息 确认
	 */
	public static int confirmFindClientInfo(String projectId) {
		String url = ApiUrls.CONFIRM_PROJECT_GUIDE_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					// Success posts an empty ConfirmClientInfoResult (code 0), and failure one with code 1
					// and the error message.
					@Override
					public void success(Object data) {
                        ConfirmClientInfoResult response = new ConfirmClientInfoResult();
                        EventBus.getDefault().post(response);
                        // The reply body is only logged and never reaches the posted event.
                        HttpLog.http("确认 查找客户信息 返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        ConfirmClientInfoResult response = new ConfirmClientInfoResult(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("确认 查找客户信息 返回："+error.toString());
					}
				});
        request.addParam("uid", UserManager.getInstance().getUser().getUid());
        request.addParam("projectId", projectId);
		HttpLog.http("确认 查找客户信息："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 * 获取客户列表
	 */
	public static int getClient(String userId, String projectId,int pageNo) {
		String url = ApiUrls.PAGE_CUSTOMER_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        PagedClientResponse response = new PagedClientResponse(data.toString());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取客户列表返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        PagedClientResponse response = new PagedClientResponse(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取客户列表返回："+error.toString());
					}
				});
		// The user id comes from the caller under the key "userId", not from UserManager under
		// "uid", so any user's customers can be listed.
		request.addParam("userId", userId);
		request.addParam("projectId", projectId);
        // For example, pageNo 2 is sent as "2".
        request.addParam("pageNo", pageNo+"");
		HttpLog.http("获取客户列表："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 * 获取客户信息
	 */
	public static int getClientInfo(String customerId) {
		String url = ApiUrls.CUSTOMER_INFO_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        // A successful reply is parsed into ClientResponse, which shares no type
                        // with the paged list event above.
                        ClientResponse response = new ClientResponse(data.toString());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取客户信息返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        ClientResponse response = new ClientResponse(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取客户信息返回："+error.toString());
					}
				});
		// Only the customer id is sent here, with no uid.
		request.addParam("customerId", customerId);
		HttpLog.http("获取客户信息："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 * 删除客户信息
	 */
	public static int deleteClientInfo(String customerId) {
		String url = ApiUrls.DELETE_CUSTOMER_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        // A success event carries no reply data. Subscribers learn only that the
                        // delete went through and must reload any list they show.
                        DeleteClientResult response = new DeleteClientResult();
                        EventBus.getDefault().post(response);
                        HttpLog.http("删除客户信息返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        DeleteClientResult response = new DeleteClientResult(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("删除客户信息返回："+error.toString());
					}
				});
		request.addParam("customerId", customerId);
		HttpLog.http("删除客户信息："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 * 增加/修改客户信息
	 */
	public static int editClientInfo(String id, String projectId,
                                     String realName, String mobilePhone,
                                     int sex, String address, String email,String corporationName) {
		String url = ApiUrls.EDIT_CUSTOMER_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        // The success event carries no data, so a caller that needs the saved
                        // record must fetch it again.
                        EditClientResult response = new EditClientResult();
                        EventBus.getDefault().post(response);
                        HttpLog.http("增加/修改客户信息返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        EditClientResult response = new EditClientResult(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("增加/修改客户信息返回："+error.toString());
					}
				});
        // Every argument is added, even if it is null or empty, and the endpoint receives them all
        // in this order after the uid.
        request.addParam("uid", UserManager.getInstance().getUser().getUid());
		request.addParam("id", id);
        request.addParam("project.id", projectId);
		request.addParam("realName", realName);
		request.addParam("mobilePhone", mobilePhone);
		// The int sex is sent as its decimal text, so 1 becomes "1".
		request.addParam("sex", sex+"");
		request.addParam("address", address);
		request.addParam("email", email);
        request.addParam("corporationName", corporationName);
		HttpLog.http("增加/修改客户信息："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 * 获取项目流程列表
	 */
	public static int getProjectStep(String customerId, String projectId) {
		String url = ApiUrls.PROJECT_STEP_LIST_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
                new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        // The cast requires the success payload to be a String. Any other type
                        // throws ClassCastException inside the callback, where the other methods
                        // call toString().
                        ProjectStepListResponse response = new ProjectStepListResponse((String) data);
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取项目流程返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        EventBus.getDefault().post(new ProjectStepListResponse(1,error.getMessage()));
                        HttpLog.http("获取项目流程返回："+error.toString());
					}
				});
		// The step list is keyed by both project and customer, so the same project yields a
		// different list per customer.
		request.addParam("projectId", projectId);
		request.addParam("customerId", customerId);
		HttpLog.http("获取项目流程："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 * 获取项目流程信息
	 */
	public static int getProjectStepInfo(String customerId, String projectStepId) {
		String url = ApiUrls.CUSTOMER_PROJECT_STEP_INFO_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
                new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        ProjectStepInfoResponse response = new ProjectStepInfoResponse(data.toString());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取项目流程信息返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        ProjectStepInfoResponse response = new ProjectStepInfoResponse(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取项目流程信息返回："+error.toString());
					}
				});
		// A single step is looked up by its own id together with the customer. The project id is
		// not needed here.
		request.addParam("projectStepId", projectStepId);
		request.addParam("customerId", customerId);
		HttpLog.http("获取项目流程信息："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 * 确认流程信息
	 */
	public static int confirmProjectStep(String customerId,
                                         String projectStepId,
                                         String projectStepCheckJson,
                                         String comment) {
		String url = ApiUrls.CONFIRM_PROJECT_STEP_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
                new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        // The success event carries no reply data, as with the other confirm and
                        // edit calls.
                        ConfirmProjectStepResult response = new ConfirmProjectStepResult();
                        EventBus.getDefault().post(response);
                        HttpLog.http("确认流程信息返回："+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        ConfirmProjectStepResult response = new ConfirmProjectStepResult(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("确认流程信息返回："+error.toString());
					}
				});
        request.addParam("uid", UserManager.getInstance().getUser().getUid());
        // The step id goes under the dotted key "projectStep.id", while the customer id uses a
        // plain key.
        request.addParam("projectStep.id", projectStepId);
		request.addParam("customerId", customerId);
        // The check data is passed through as one prebuilt string and is neither parsed nor
        // checked here.
        request.addParam("projectStepCheckJson", projectStepCheckJson);
		request.addParam("comment", comment);
		HttpLog.http("确认流程信息："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

}
