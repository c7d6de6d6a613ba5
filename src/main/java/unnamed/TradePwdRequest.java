/*
 * Result type with BaseResult's code and message. The no-arg constructor calls the implicit
 * super().
 */
package unnamed;

/**
 * Adds nothing to BaseResult beyond its two constructors.
 */
public class TradePwdRequest extends BaseResult {
    public TradePwdRequest() {

    }

    public TradePwdRequest(int code, String msg) {
        super(code, msg);
    }
}
