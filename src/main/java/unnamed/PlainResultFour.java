package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultFour extends BaseResult {

    public PlainResultFour() {
        super();
    }

    public PlainResultFour(int code, String msg) {
        super(code, msg);
    }

}
