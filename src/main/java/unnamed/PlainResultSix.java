package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultSix extends BaseResult {

    public PlainResultSix() {
        super();
    }

    public PlainResultSix(int code, String msg) {
        super(code, msg);
    }

}
