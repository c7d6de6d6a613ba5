/*
 * A BaseResult subtype whose two-argument form passes code and msg on unchanged.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class ConfirmProjectStepResult extends BaseResult {

    public ConfirmProjectStepResult() {
        super();
    }

    public ConfirmProjectStepResult(int code, String msg) {
        super(code, msg);
    }

}
