/*
 * Result type holding only BaseResult's code and message, through both of its constructors.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class ValidCodeResult extends BaseResult {

    public ValidCodeResult() {
        super();
    }

    public ValidCodeResult(int code, String msg) {
        super(code, msg);
    }

}
