package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultTwo extends BaseResult {

    public PlainResultTwo() {
        super();
    }

    public PlainResultTwo(int code, String msg) {
        super(code, msg);
    }

}
