/*
 * Thin BaseResult subclass whose two constructors just forward to the matching BaseResult
 * constructor and add no fields.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class ForgetPwdResult extends BaseResult {

    public ForgetPwdResult() {
        super();
    }

    public ForgetPwdResult(int code, String msg) {
        super(code, msg);
    }

}
