package unnamed;

/**
 * Adds nothing to BaseResult beyond its two constructors.
 */
public class BareRequest extends BaseResult {
    public BareRequest() {

    }

    public BareRequest(int code, String msg) {
        super(code, msg);
    }
}
