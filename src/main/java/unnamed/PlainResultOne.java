package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultOne extends BaseResult {

    public PlainResultOne() {
        super();
    }

    public PlainResultOne(int code, String msg) {
        super(code, msg);
    }

}
