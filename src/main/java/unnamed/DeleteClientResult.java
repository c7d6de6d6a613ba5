/*
 * A BaseResult subtype; the two-argument form passes code and msg to BaseResult.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class DeleteClientResult extends BaseResult {

    public DeleteClientResult() {
        super();
    }

    public DeleteClientResult(int code, String msg) {
        super(code, msg);
    }

}
