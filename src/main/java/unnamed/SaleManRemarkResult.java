/*
 * Result type that holds just BaseResult's code and message, through its two constructors.
 */
package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class SaleManRemarkResult extends BaseResult {

    public SaleManRemarkResult() {
        super();
    }

    public SaleManRemarkResult(int code, String msg) {
        super(code, msg);
    }

}
