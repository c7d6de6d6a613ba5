package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultTwelve extends BaseResult {

    public PlainResultTwelve() {
        super();
    }

    public PlainResultTwelve(int code, String msg) {
        super(code, msg);
    }

}
