/*
 * A BaseResult subtype whose two-argument form passes code and msg on unchanged.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class ConfirmClientInfoResult extends BaseResult {

    public ConfirmClientInfoResult() {
        super();
    }

    public ConfirmClientInfoResult(int code, String msg) {
        super(code, msg);
    }

}
