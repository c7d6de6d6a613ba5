package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultThree extends BaseResult {

    public PlainResultThree() {
        super();
    }

    public PlainResultThree(int code, String msg) {
        super(code, msg);
    }

}
