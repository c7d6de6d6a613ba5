package unnamed;

/**
 * Adds nothing to BaseResult beyond its two constructors.
 */
public class EmptyRequest extends BaseResult {
    public EmptyRequest() {

    }

    public EmptyRequest(int code, String msg) {
        super(code, msg);
    }
}
