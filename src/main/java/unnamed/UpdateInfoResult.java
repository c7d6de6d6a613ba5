/*
 * Result type holding only BaseResult's code and message, through both of its constructors.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class UpdateInfoResult extends BaseResult {

    public UpdateInfoResult() {
        super();
    }

    public UpdateInfoResult(int code, String msg) {
        super(code, msg);
    }

}
