/*
 * Thin BaseResult subclass whose two constructors just forward to the matching BaseResult
 * constructor and add no fields.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class EditClientResult extends BaseResult {

    public EditClientResult() {
        super();
    }

    public EditClientResult(int code, String msg) {
        super(code, msg);
    }

}
