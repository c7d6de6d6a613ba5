package unnamed;

/**
 * Adds nothing to BaseResult beyond its two constructors.
 */
public class PlainRequest extends BaseResult {
    public PlainRequest() {

    }

    public PlainRequest(int code, String msg) {
        super(code, msg);
    }
}
