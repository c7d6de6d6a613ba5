package unnamed;

/**
 * Adds nothing to BaseResult beyond its two constructors.
 */
public class SimpleRequest extends BaseResult {
    public SimpleRequest() {

    }

    public SimpleRequest(int code, String msg) {
        super(code, msg);
    }
}
