/*
 * Result type with BaseResult's code and message. The no-arg constructor calls the implicit
 * super().
 */
package unnamed;

/**
 * Adds nothing to BaseResult beyond its two constructors.
 */
public class TakeCashRequest extends BaseResult {
    public TakeCashRequest() {

    }

    public TakeCashRequest(int code, String msg) {
        super(code, msg);
    }
}
