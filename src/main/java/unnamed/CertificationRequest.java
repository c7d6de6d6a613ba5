/*
 * Lets a result be built empty or from a code and a message, both kept by BaseResult.
 */
package unnamed;

/**
 * Adds nothing to BaseResult beyond its two constructors.
 */
public class CertificationRequest extends BaseResult {
    public CertificationRequest() {

    }

    public CertificationRequest(int code, String msg) {
        super(code, msg);
    }
}
