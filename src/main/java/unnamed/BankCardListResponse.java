/*
 * Reads a response body whose data member is a list of BankCard objects. It also carries a
 * FrontOrderState that parsing never sets; callers attach it with setOrderState.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.BankCard;
import com.lorravex.enumclass.FrontOrderState;

import java.util.List;

public class BankCardListResponse extends JsonResponse<List<BankCard>> {

    /**
     * Stays null until setOrderState is called; it is not read from the JSON body.
     */
    private FrontOrderState orderState;

    public BankCardListResponse(String json) {
        super(json);
    }

    public BankCardListResponse(int code, String msg) {
        super(code, msg);
    }

    public FrontOrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(FrontOrderState orderState) {
        this.orderState = orderState;
    }

    @Override
    protected DataWrapper<List<BankCard>> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<List<BankCard>>>() {
        });
    }
}
