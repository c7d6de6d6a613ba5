/*
 * Result type that holds only BaseResult's code and message, with its two constructors.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class RegisterResult extends BaseResult {

    public RegisterResult() {
        super();
    }

    public RegisterResult(int code, String msg) {
        super(code, msg);
    }

}
