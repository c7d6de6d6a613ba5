/*
 * Result type holding only BaseResult's code and message, through its two constructors.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class UnBindBankCardRequest extends BaseResult {

    public UnBindBankCardRequest() {
        super();
    }

    public UnBindBankCardRequest(int code, String msg) {
        super(code, msg);
    }

}
