/*
 * A BaseResult subtype; the two-argument form passes code and msg to BaseResult.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class DeleteOrderResult extends BaseResult {

    public DeleteOrderResult() {
        super();
    }

    public DeleteOrderResult(int code, String msg) {
        super(code, msg);
    }

}
