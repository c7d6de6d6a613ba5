package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultNine extends BaseResult {

    public PlainResultNine() {
        super();
    }

    public PlainResultNine(int code, String msg) {
        super(code, msg);
    }

}
