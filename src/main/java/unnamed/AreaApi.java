/*
 * Requests the area list from ApiUrls.AREA_URL by POST; the listener wraps the reply, or the
 * failure message, in an AreaListResponse and posts it on the default EventBus, while the caller
 * only gets the int from client.addService.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.lorravex.enumclass.HttpMethod;
import com.lorravex.http.HttpError;

public class AreaApi extends HttpConfig {

	public static int getAreaList(long areaId) {
		String url = ApiUrls.AREA_URL;
		ApiRequest apiRequest = new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
			@Override
			public void success(Object responseStr) {
				AreaListResponse areaListResponse = new AreaListResponse((String)responseStr);
				EventBus.getDefault().post(areaListResponse);
				HttpLog.http("获取区域列表返回："+responseStr);
			}

			@Override
			public void fail(HttpError error, Object errorResponse) {
				AreaListResponse areaListResponse = new AreaListResponse(1, error.getMessage());
				EventBus.getDefault().post(areaListResponse);
				HttpLog.http("获取区域列表返回："+error.toString());
			}
		});
		apiRequest.addParam("act", "list");
		// Zero means no area id: getAreaList(0) sends only act=list, while getAreaList(5) also
		// sends areaId=5.
		if (areaId != 0) {
			apiRequest.addParam("areaId", String.valueOf(areaId));
		}
		HttpLog.http("获取区域列表："+apiRequest.getUrl()+apiRequest.getParams().toString());
		return client.addService(apiRequest);
	}

}
