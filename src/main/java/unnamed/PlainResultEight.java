package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultEight extends BaseResult {

    public PlainResultEight() {
        super();
    }

    public PlainResultEight(int code, String msg) {
        super(code, msg);
    }

}
