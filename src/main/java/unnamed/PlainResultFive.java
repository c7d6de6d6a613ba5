package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultFive extends BaseResult {

    public PlainResultFive() {
        super();
    }

    public PlainResultFive(int code, String msg) {
        super(code, msg);
    }

}
