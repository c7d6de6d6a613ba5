package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultSeven extends BaseResult {

    public PlainResultSeven() {
        super();
    }

    public PlainResultSeven(int code, String msg) {
        super(code, msg);
    }

}
