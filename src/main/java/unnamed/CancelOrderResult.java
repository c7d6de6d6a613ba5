/*
 * A BaseResult subtype; the two-argument form passes code and msg straight to BaseResult.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class CancelOrderResult extends BaseResult {

    public CancelOrderResult() {
        super();
    }

    public CancelOrderResult(int code, String msg) {
        super(code, msg);
    }

}
