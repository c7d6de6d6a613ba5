/*
 * Thin BaseResult subclass whose constructors just forward to BaseResult and add nothing.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class LogoutResult extends BaseResult {

    public LogoutResult() {
        super();
    }

    public LogoutResult(int code, String msg) {
        super(code, msg);
    }

}
