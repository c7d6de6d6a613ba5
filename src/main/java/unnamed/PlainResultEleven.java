package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultEleven extends BaseResult {

    public PlainResultEleven() {
        super();
    }

    public PlainResultEleven(int code, String msg) {
        super(code, msg);
    }

}
