/*
 * Response wrapper whose parseJson turns JSON text into a DataWrapper of OrderExpressInfoDTO with
 * fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.OrderExpressInfoDTO;

public class OrderExpressRequest extends JsonResponse<OrderExpressInfoDTO> {

	public OrderExpressRequest(String jsonString) {
		super(jsonString);
	}

	public OrderExpressRequest(int code, String msg) {
		super(code, msg);
	}

	@Override
	protected DataWrapper<OrderExpressInfoDTO> parseJson(String jsonString) {
		// The anonymous TypeReference subclass keeps the generic argument at runtime, which
		// erasure would otherwise drop.
		return JSON.parseObject(jsonString, new TypeReference<DataWrapper<OrderExpressInfoDTO>>() {
		});
	}

}
