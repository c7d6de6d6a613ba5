/*
 * Sends app-wide requests for global configuration, version information, province and city lists,
 * and guide images through the client inherited from HttpConfig. Each request posts its response
 * type to the default EventBus, with code 1 and the error message on failure. getConfig and
 * getAppVersionUrl turn ActivityStack's UI type into a platform string. getArea picks one of two
 * listing actions depending on whether a parent id is given. getGuide maps a screen density to a
 * bucket name before it builds the request.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.util.Log;

import com.lorravex.enumclass.HttpMethod;
import com.lorravex.http.HttpError;

/**
 * Holds no fields, so every method depends only on its arguments and the headers and client from
 * HttpConfig.
 */
public class SystemApi extends HttpConfig {

	/**
	 *获取全局配置
	 */
	public static int getConfig(Context context) {
		String url = ApiUrls.CONFIG_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        ConfigResponse response = new ConfigResponse(data.toString());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取全局配置返回"+data);

					}

					@Override
					public void fail(HttpError error, Object data) {
                        // The error object is appended to the log here, so its string form is what
                        // gets logged.
                        EventBus.getDefault().post(new ConfigResponse(1, error.getMessage()));
                        HttpLog.http("获取全局配置返回"+error);
					}
				});
        request.addParam("appType", "Android");
		// Platform defaults to MP. getUiType 1 maps to PAD and 2 maps to TV, and any other value
		// keeps MP. getAppVersionUrl uses the same mapping.
		String platform ="MP";
		// The second getUiType call runs only when the first one does not return 1. For example, a
		// UI type of 2 fails this check, matches the next one and gives "TV".
		if(ActivityStack.getInstance().getUiType(context)==1){
			platform ="PAD";
		}else if(ActivityStack.getInstance().getUiType(context)==2){
			platform ="TV";
		}
        request.addParam("platform", platform);
		HttpLog.http("获取全局配置"+request.getUrl()+request.getParams());
		return client.addService(request);
	}

	/**
	 *获取版本更新信息
	 */
	public static int getAppVersionUrl(Context context) {
		String url = ApiUrls.APP_VERSION_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        AppVersionResponse response = new AppVersionResponse(data.toString());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取版本信息返回"+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
                        AppVersionResponse response = new AppVersionResponse(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取版本信息返回"+error);
					}
				});
        request.addParam("appType", "Android");
        String platform ="MP";
        // The platform rule repeats the one in getConfig, so a change to either copy has to be
        // made in both.
        if(ActivityStack.getInstance().getUiType(context)==1){
            platform ="PAD";
        }else if(ActivityStack.getInstance().getUiType(context)==2){
            platform ="TV";
        }
        request.addParam("platform", platform);
		HttpLog.http("获取版本信息"+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 *地区列表
	 * @param provinceId 父类id
	 */
	public static int getArea(Long provinceId) {
		String url = ApiUrls.CITY_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
						// The cast requires a String payload. The reply is also written to logcat
						// with Log.i as well as to HttpLog.
						AreaListResponse response = new AreaListResponse((String) data);
                        Log.i("-------","getArea : "+data);
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取版本信息返回"+data);
					}

					@Override
					public void fail(HttpError error, Object data) {
						AreaListResponse response = new AreaListResponse(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("获取版本信息返回"+error);
					}
				});
        // A null provinceId sends act "listProvince" with no provinceId. Otherwise the action is
        // "listCity" and the id is added as decimal text, so 12L becomes "12".
        request.addParam("act",provinceId==null?"listProvince":"listCity");
        if(provinceId!=null){
            request.addParam("provinceId",provinceId+"");
        }
		HttpLog.http("获取版本信息"+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

	/**
	 *引导页
	 */
	public static int getGuide(int dpi) {
        // density bucket of the guide images, highest threshold checked first
        String dpiLevel = dpi > 640 ? "axxxhdpi" : dpi > 480 ? "axxhdpi" : dpi > 320 ? "axhdpi" : dpi > 240 ? "ahdpi" : "axhdpi";
		String url = ApiUrls.GUIDE_URL;
		ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(),
				new DefaultResponseListener() {
					@Override
					public void success(Object data) {
                        GuideBeansResponse response = new GuideBeansResponse(data.toString());
                        EventBus.getDefault().post(response);
                        HttpLog.http("引导页返回"+data);

					}

					@Override
					public void fail(HttpError error, Object data) {
                        GuideBeansResponse response = new GuideBeansResponse(1,error.getMessage());
                        EventBus.getDefault().post(response);
                        HttpLog.http("引导页返回"+error);
					}
				});
		request.addParam("appType",  "Android");
        // The bucket name is sent under "andModel". For example, dpi 560 passes the check for more
        // than 480 and gives "axxhdpi", while dpi 480 fails it but passes the check for more than
        // 320 and gives "axhdpi".
        request.addParam("andModel",  dpiLevel);
		HttpLog.http("引导页："+request.getUrl()+request.getParams().toString());
		return client.addService(request);
	}

}
